package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/**
 * A customer picks face pay for the cart: the device's face service and the gateway authorise it,
 * the face payment and the bill reach the server.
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
        Fragment[] choice = new Fragment[1];
        assertTrue(AppDriver.waitFor(() -> (choice[0] = shopping.getChildFragmentManager()
                .findFragmentByTag(PaymentSelectedDialogFragment.TAG)) != null && choice[0].getView() != null, 5000));
        choice[0].getView().findViewById(ViewIds.ll_payment_selected_dialog_frag_face).performClick();

        assertTrue(AppDriver.waitFor(() -> !app.server.table("td_ls_sk").isEmpty(), 20000));
        assertEquals(1, app.server.table("face_auths").size());
        Map<String, Object> paid = app.server.table("pay_orders").get(0);
        assertEquals("facepay", paid.get("method"));
        assertEquals("WXFACE2001", paid.get("mch_id"));
        assertEquals("200", paid.get("total_fee"));
        assertEquals(1, app.server.table("td_ls_1").size());
        assertEquals("P11", app.server.table("td_ls_sk").get(0).get("id_pay"));
        TextView count = main.findViewById(ViewIds.tv_shopping_total_count);
        assertTrue(AppDriver.waitFor(() -> "0".equals(count.getText().toString()), 5000)); // paid: the cart is cleared
        app.server.stop();
    }
}
