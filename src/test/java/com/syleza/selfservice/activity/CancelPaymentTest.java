/*
 * Drives one kiosk sale whose WeChat pay request is held on the in-process server while the
 * customer backs out. The test holds the server's payGate before sending the pay code, so the
 * server's pay answer is blocked. It waits until a thread is queued on the gate, cancels through
 * the grant dialog and its confirmation, then releases the gate and checks the late answer. Each
 * dialog is a child fragment of the one that opened it, so lookups walk shopping, choice, scan
 * tips and grant in that order.
 */
package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.dialog.PaymentSelectedDialogFragment;
import com.syleza.selfservice.dialog.ScanTipsDialogFragment;
import com.syleza.selfservice.dialog.ShoppingGrantFragment;
import com.syleza.selfservice.fragment.ShoppingFragment;
import com.syleza.selfservice.lib.ViewIds;

/**
 * A customer picks WeChat, scans a pay code and, while the gateway has not answered, cancels with
 * the operator's grant code: the kiosk is back at the cart, and a second try pays.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelPaymentTest {
    /**
     * As a JUnit rule, a new AppHost wraps each test method.
     */
    @Rule public final AppHost host = new AppHost();

    @Test
    public void aPaymentCancelledWhileTheGatewayHoldsItsAnswerLeavesTheCartForASecondTry() throws Exception {
        // start() returns the driver itself, so app.server is reachable for the whole test.
        AppDriver app = new AppDriver().start();
        FragmentActivity main = AppDriver.main();
        AppDriver.startServices();
        AppDriver.scan(main, ViewIds.et_main, "6901234567892");
        TextView count = main.findViewById(ViewIds.tv_shopping_total_count);
        // waitFor polls the condition for up to 5000 ms and returns whether it came true, so the
        // assert fails if the count never shows 1.
        assertTrue(AppDriver.waitFor(() -> "1".equals(count.getText().toString()), 5000));

        // get() throws if no ShoppingFragment is attached, which stops the test before any payment
        // step.
        Fragment shopping = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingFragment).findFirst().get();
        AppDriver.click(main, ViewIds.btShoppingPay);
        assertTrue(AppDriver.waitFor(() -> dialog(shopping, PaymentSelectedDialogFragment.TAG) != null, 5000));
        Fragment choice = dialog(shopping, PaymentSelectedDialogFragment.TAG);
        click(choice, ViewIds.ll_payment_selected_dialog_frag_wx);
        // There is no wait here: the click helper has already idled, so the scan-tips dialog must
        // be attached or requireView below throws.
        Fragment scanTips = dialog(choice, ScanTipsDialogFragment.TAG);
        // The gate has to be taken before ENTER; otherwise the server could answer the pay call
        // before it is held.
        app.server.payGate.acquire(); // the gateway holds its pay answers back
        TextView code = scanTips.requireView().findViewById(ViewIds.et_dialog_frag_scan_tips);
        code.setText("134567890123456789");
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // hasQueuedThreads turns true only once a server thread blocks on the held gate, which
        // proves the pay request arrived.
        assertTrue(AppDriver.waitFor(app.server.payGate::hasQueuedThreads, 20000)); // the pay call is in flight

        // Closing the scan tips while the pay call is pending opens the grant dialog instead of
        // dismissing at once.
        click(scanTips, ViewIds.iv_dialog_frag_scan_tips_close);
        Fragment grant = dialog(scanTips, ShoppingGrantFragment.TAG);
        TextView grantCode = grant.requireView().findViewById(ViewIds.etAuthCode);
        grantCode.setText("1234");
        click(grant, ViewIds.btExitPassDialogFrag);
        assertEquals("", grantCode.getText().toString()); // a wrong code is refused
        AppDriver.waitFor(() -> false, 600); // a button takes one click each 500 ms
        grantCode.setText("135790"); // the shop's zzjgrant
        click(grant, ViewIds.btExitPassDialogFrag);
        click(dialog(scanTips, "SelfServiceConfirmDialogFragment"), ViewIds.bt_confirm_dialog_self_service_confirm);

        // These checks run while the gate is still held, so the kiosk has left the payment before
        // any gateway answer.
        assertFalse(((ShoppingFragment) shopping).isLoadingDialogVisible());
        assertNull(dialog(shopping, PaymentSelectedDialogFragment.TAG));
        app.server.payGate.release();
        // Waits for the held answer to be stored as one td_ls_sk row.
        assertTrue(AppDriver.waitFor(() -> app.server.table("td_ls_sk").size() == 1, 20000)); // the cancelled pay ends off screen
        // The one-second pause gives any screen reaction to the late answer time to happen before
        // the cart count is read.
        AppDriver.waitFor(() -> false, 1000);
        assertEquals("1", count.getText().toString()); // the cart is kept
        AppDriver.scan(main, ViewIds.et_main, "134567890123456780");
        assertTrue(AppDriver.waitFor(() -> "0".equals(count.getText().toString()), 20000)); // paid
        // Two pay orders are recorded: the cancelled one and the paid one.
        assertEquals(2, app.server.table("pay_orders").size());
        app.server.stop();
    }

    /**
     * Idles first so pending fragment transactions commit; returns null when nothing is shown
     * under the tag.
     */
    private static Fragment dialog(Fragment parent, String tag) {
        AppDriver.idle();
        return parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Idles after the click so any dialog it opens or closes is in place for the next lookup.
     */
    private static void click(Fragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        AppDriver.idle();
    }
}
