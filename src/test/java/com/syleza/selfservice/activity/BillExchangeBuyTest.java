package com.syleza.selfservice.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.lib.ViewIds;

/**
 * A cart over the shop's bill promotion (10.00 or more buys milk for 1.00) offers the exchange-buy
 * before payment; the chosen gift is charged in the total.
 */
@RunWith(RobolectricTestRunner.class)
public class BillExchangeBuyTest {
    /**
     * The rule sets up the app host this test drives.
     */
    @Rule public final AppHost host = new AppHost();

    @Test
    public void theExchangeBuyGiftIsOfferedAndCharged() throws Exception {
        new AppDriver().start();
        Activity main = AppDriver.main();
        AppDriver.scan(main, ViewIds.et_main, "6902345678903"); // bread, 8.50
        AppDriver.waitFor(() -> false, 700); // the scanner's input is taken at most every 600 ms
        AppDriver.scan(main, ViewIds.et_main, "6901234567892"); // water, 2.00
        TextView total = main.findViewById(ViewIds.tv_shopping_total_money);
        // 8.50 + 2.00 = 10.50 reaches the 10.00 bill threshold, so the exchange-buy is offered at
        // payment; the total shows without a trailing zero.
        assertTrue(AppDriver.waitFor(() -> "10.5".equals(total.getText().toString()), 5000));

        AppDriver.click(main, ViewIds.btShoppingPay);
        // The offer comes in a dialog, so the gift's row is looked up in the latest shown dialog,
        // not in the activity.
        assertTrue(AppDriver.waitFor(() -> shown(ViewIds.tv_add) != null, 10000)); // the gift's row
        shown(ViewIds.tv_add).performClick(); // one milk
        shown(ViewIds.bt_buy).performClick();
        // the payment choice: 8.50 + 2.00 + 1.00
        assertTrue(AppDriver.waitFor(() -> shown(ViewIds.tv_payment_selected_dialog_frag_total) instanceof TextView
                && "11.5".equals(((TextView) shown(ViewIds.tv_payment_selected_dialog_frag_total)).getText().toString()), 10000));
    }

    /** The view of the last dialog shown, or null. */
    private static android.view.View shown(int id) {
        // A dismissed dialog still counts as latest, so it is treated as absent to avoid reading
        // its stale views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }
}
