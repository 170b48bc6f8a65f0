/*
 * Starts the app through AppDriver, opens the SQL dialog from the main screen's fragment tagged
 * AdFragment, runs a select over tb_shopsp and compares the list with the server's table. The
 * dialog is a child fragment of that fragment, so it is looked up through getChildFragmentManager
 * and only after the looper has run. The first row's cells are then scanned for one with no text.
 */
package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.lib.ViewIds;

/** The hidden SQL tool (three quick taps on the main screen) shows a result's NULL cells as empty ones. */
@RunWith(RobolectricTestRunner.class)
public class SQLDialogTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void aResultWithNullCellsIsShown() throws Exception {
        AppDriver app = new AppDriver().start();
        FragmentActivity main = AppDriver.main();
        Fragment ad = main.getSupportFragmentManager().findFragmentByTag("AdFragment");
        for (int i = 0; i < 3; i++) ad.requireView().findViewById(ViewIds.view_sql).performClick();
        // Runs pending main-looper work so the dialog fragment added by the taps exists before the
        // lookup below.
        AppDriver.idle();
        View dialog = ad.getChildFragmentManager().findFragmentByTag("SQLDialog").requireView();
        ((TextView) dialog.findViewById(ViewIds.et_sql)).setText("select * from tb_shopsp");
        dialog.findViewById(ViewIds.bt_query).performClick();
        RecyclerView rows = dialog.findViewById(ViewIds.rv);
        assertTrue(AppDriver.waitFor(() -> rows.getChildCount() > 0, 3000));
        // getItemCount counts every result row, not only the views laid out on screen, so it
        // should equal the number of rows the server holds in tb_shopsp.
        assertEquals(app.server.table("tb_shopsp").size(), rows.getAdapter().getItemCount());
        ViewGroup cells = rows.getChildAt(0).findViewById(ViewIds.ll_container);
        boolean empty = false;
        // Only children at even indices (0, 2, 4, …) are cast to TextView and read. The |= keeps
        // empty true once any one of them is blank, so one empty cell in the first row passes.
        for (int i = 0; i < cells.getChildCount(); i += 2) empty |= ((TextView) cells.getChildAt(i)).getText().length() == 0;
        assertTrue(empty);
        app.server.stop();
    }
}
