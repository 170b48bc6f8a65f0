package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.dialog.PaymentSelectedDialogFragment;
import com.syleza.selfservice.lib.ViewIds;
import syleza.cloudpos.presenter.bean.db.Td_ls_skcBean;
import syleza.cloudpos.presenter.dao.DbHolder;

/**
 * A customer picks face pay for the cart: the device's face service and the gateway authorise it,
 * the face payment and the bill reach the server. A face pay the gateway declines pays nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FacePayTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void faceTilePaysTheCart() throws Exception {
        AppDriver app = new AppDriver().start();
        Activity main = AppDriver.main();
        AppDriver.startServices();

        AppDriver.scan(main, ViewIds.et_main, "6901234567892"); // water, 2.00
        TextView total = main.findViewById(ViewIds.tv_shopping_total_money);
        assertTrue(AppDriver.waitFor(() -> "2".equals(total.getText().toString()), 5000));
        AppDriver.click(main, ViewIds.btShoppingPay);
        Fragment shopping = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ShoppingFragment");
        // Face pay needs no code: the tile alone starts the device's face service and the gateway
        // call.
        dialog(shopping, PaymentSelectedDialogFragment.TAG, 5000).findViewById(ViewIds.ll_payment_selected_dialog_frag_face).performClick();

        assertTrue(AppDriver.waitFor(() -> !app.server.table("td_ls_sk").isEmpty(), 20000));
        // The face service's authorisation reached the server once for this payment.
        assertEquals(1, app.server.table("face_auths").size());
        Map<String, Object> paid = app.server.table("pay_orders").get(0);
        assertEquals("facepay", paid.get("method"));
        assertEquals("WXFACE2001", paid.get("mch_id"));
        // The gateway takes the amount in cents: 2.00 is 200.
        assertEquals("200", paid.get("total_fee"));
        assertEquals(1, app.server.table("td_ls_1").size());
        // The uploaded payment carries the face pay's payment id.
        assertEquals("P11", app.server.table("td_ls_sk").get(0).get("id_pay"));
        TextView count = main.findViewById(ViewIds.tv_shopping_total_count);
        assertTrue(AppDriver.waitFor(() -> "0".equals(count.getText().toString()), 5000)); // paid: the cart is cleared

        app.server.table("face_auths").clear(); // the gateway no longer knows the device: it declines the next face pay
        AppDriver.scan(main, ViewIds.et_main, "6901234567892");
        assertTrue(AppDriver.waitFor(() -> "1".equals(count.getText().toString()), 5000));
        AppDriver.waitFor(() -> false, 600); // a button takes one click each 500 ms
        AppDriver.click(main, ViewIds.btShoppingPay);
        dialog(shopping, PaymentSelectedDialogFragment.TAG, 5000).findViewById(ViewIds.ll_payment_selected_dialog_frag_face).performClick();
        // The decline comes in a confirm dialog on the shopping fragment, carrying the gateway's
        // message.
        TextView message = dialog(shopping, "SelfServiceConfirmDialogFragment", 20000).findViewById(ViewIds.tv_confirm_dialog_self_service_content_goods);
        assertTrue(message.getText().toString(), message.getText().toString().contains("刷脸支付数据不正确")); // the gateway's msg
        assertEquals("1", count.getText().toString()); // the cart is kept
        // Only the first sale's payment is in the local payment table.
        assertEquals(1, DbHolder.getDb().count(Td_ls_skcBean.class)); // no payment saved
        assertEquals(1, app.server.table("td_ls_sk").size()); // nor uploaded
        app.server.stop();
    }

    /** The view of the dialog the fragment shows under the tag, once it is shown within the time. */
    private static View dialog(Fragment parent, String tag, long millis) throws InterruptedException {
        // A one-element array lets the lambda keep the fragment it found.
        Fragment[] dialog = new Fragment[1];
        // The view is waited for too, since a fragment is added before its view is created.
        assertTrue(AppDriver.waitFor(() -> (dialog[0] = parent.getChildFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getView() != null, millis));
        return dialog[0].getView();
    }
}
