/*
 * Starts the app and scans one item so the cart totals 2.00, then presses the bag button and picks
 * the medium bag. The chooser is taken as the latest dialog once it is a FullScreenDialog. All
 * three size views must be visible before one is clicked, and the chooser must close after the
 * pick.
 */
package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.lxj.xpopup.core.FullScreenDialog;
import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.lib.ViewIds;

/** With three bags in the shop's parameters the bag button offers them; the one picked is added. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingBagChooserTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void theBagButtonOffersTheShopsBags() throws Exception {
        new AppDriver().start();
        Activity main = AppDriver.main();
        AppDriver.scan(main, ViewIds.et_main, "6901234567892"); // water, 2.00
        TextView total = main.findViewById(ViewIds.tv_shopping_total_money);
        // Waiting for this total first keeps the later 2.3 check from racing the scan's own update
        // of the same view.
        assertTrue(AppDriver.waitFor(() -> "2".equals(total.getText().toString()), 5000));

        AppDriver.click(main, ViewIds.btShoppingBag);
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FullScreenDialog, 5000));
        Dialog chooser = ShadowDialog.getLatestDialog();
        for (int size : new int[]{ViewIds.tv_min_gwd, ViewIds.tv_mid_gwd, ViewIds.tv_max_gwd}) {
            assertEquals(View.VISIBLE, chooser.findViewById(size).getVisibility());
        }
        chooser.findViewById(ViewIds.tv_mid_gwd).performClick(); // the medium bag, 0.30
        // 2.00 plus the 0.30 bag gives 2.3; the total drops trailing zeros, as 2.00 showed as "2".
        assertTrue(AppDriver.waitFor(() -> "2.3".equals(total.getText().toString()), 5000));
        assertFalse(chooser.isShowing());
    }
}
