package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.Future;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.dialog.MemberDialogFragment;
import com.syleza.selfservice.dialog.PaymentSelectedDialogFragment;
import com.syleza.selfservice.lib.ViewIds;
import syleza.cloudpos.presenter.utils.DecimalUtils;

/**
 * A customer logs in as a member by phone in the cart (the cart is priced at the member price) and
 * pays with the member's stored-value card after the card's password is checked; the receipt shows the new
 * balance. A member stays the sale's when the payment choice is closed and the cart paid by code.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPayTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void memberPricesTheCartAndPaysWithStoredValue() throws Exception {
        AppDriver app = new AppDriver().start();
        // Port 0 takes any free loopback port; a backlog of 1 is enough for the one receipt.
        ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")); // a network receipt printer
        // Collects the bytes the app prints to that socket.
        Future<byte[]> printed = AppDriver.networkPrinter(printer);
        Activity main = AppDriver.main();
        AppDriver.startServices();
        Fragment shopping = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ShoppingFragment");

        AppDriver.scan(main, ViewIds.et_main, "6902345678903"); // bread, 8.50, member price 7.50
        TextView total = main.findViewById(ViewIds.tv_shopping_total_money);
        // Before a member logs in, the bread is at its normal 8.50.
        assertTrue(AppDriver.waitFor(() -> shown(8.5).equals(total.getText().toString()), 5000));
        AppDriver.click(main, ViewIds.llShoppingMember);
        View lookup = dialog(shopping, MemberDialogFragment.TAG);
        // An unknown phone fails the lookup; the dialog stays open for the next try.
        confirm(lookup, "13700000000", "");
        assertTrue(AppDriver.waitFor(() -> "查询会员信息失败，请重试".equals(AppDriver.lastTip()), 5000));
        confirm(lookup, "13800138000", "");
        TextView member = main.findViewById(ViewIds.tvShoppingMember);
        // The known phone's member is shown and the cart is repriced to the member price.
        assertTrue(AppDriver.waitFor(() -> "会员张三".equals(member.getText().toString()), 5000));
        assertEquals(shown(7.5), total.getText().toString());
        // The member total is the bill the balance checks below rest on.
        double bill = Double.parseDouble(total.getText().toString());

        AppDriver.click(main, ViewIds.btShoppingPay); // payment choice -> member card
        View choice = dialog(shopping, PaymentSelectedDialogFragment.TAG);
        choice.findViewById(ViewIds.ll_payment_selected_dialog_frag_member_card).performClick();
        View card = dialog(shopping.getChildFragmentManager().findFragmentByTag(PaymentSelectedDialogFragment.TAG), MemberDialogFragment.TAG_CARD);
        // A wrong card password is refused, so the balance still reads 100 below.
        confirm(card, "13800138000", "123456");
        assertTrue(AppDriver.waitFor(() -> "密码错误".equals(AppDriver.lastTip()), 5000));
        Map<String, Object> account = app.server.table("tb_hy").get(0);
        assertEquals(100.0, ((Number) account.get("je_qm")).doubleValue(), 0.001);
        confirm(card, "13800138000", "888888");

        assertTrue(AppDriver.waitFor(() -> !app.server.table("td_ls_sk").isEmpty(), 20000));
        // The card is charged exactly the bill: 100.00 − 7.50 = 92.50.
        assertEquals(100.0 - bill, ((Number) account.get("je_qm")).doubleValue(), 0.001);
        assertEquals(1, app.server.table("hy_je_consume").size());
        assertEquals(1, app.server.table("td_ls_1").size());
        // The member's id is carried into the uploaded payment.
        assertEquals("HY1", app.server.table("td_ls_sk").get(0).get("id_hy"));
        TextView count = main.findViewById(ViewIds.tv_shopping_total_count);
        assertTrue(AppDriver.waitFor(() -> "0".equals(count.getText().toString()), 5000)); // paid: the cart is cleared
        assertTrue(AppDriver.waitFor(printed::isDone, 10000));
        // The receipt is decoded as GBK to find its balance line.
        String receipt = new String(printed.get(), "GBK");
        assertTrue(receipt, receipt.contains("余额：" + DecimalUtils.roundDefaultDouble(100.0 - bill) + " 元")); // the new balance

        AppDriver.scan(main, ViewIds.et_main, "6902345678903"); // the member stays the sale's after the payment choice is closed
        AppDriver.click(main, ViewIds.llShoppingMember);
        // The member logs in again for this new sale.
        confirm(dialog(shopping, MemberDialogFragment.TAG), "13800138000", "");
        assertTrue(AppDriver.waitFor(() -> shown(7.5).equals(total.getText().toString()), 5000));
        AppDriver.click(main, ViewIds.btShoppingPay);
        // Closing the payment choice must not drop the member from the sale.
        dialog(shopping, PaymentSelectedDialogFragment.TAG).findViewById(ViewIds.iv_payment_selected_dialog_frag_close).performClick();
        AppDriver.waitFor(() -> false, 700); // the scanner's input is taken at most every 600 ms
        AppDriver.scan(main, ViewIds.et_main, "134567890123456789"); // a WeChat payment code
        assertTrue(AppDriver.waitFor(() -> app.server.table("td_ls_sk").size() == 2, 20000));
        // The sale paid by code still carries the member in its payment and its bill.
        assertEquals("HY1", app.server.table("td_ls_sk").get(1).get("id_hy"));
        assertEquals("HY1", app.server.table("td_ls_1").get(1).get("id_hy"));
        printer.close();
        app.server.stop();
    }

    /** A price as the cart shows it (rounded to the shop's money digits). */
    private static String shown(double price) {
        // Rounds before formatting, so 7.5 and 8.5 come out as the cart text.
        return DecimalUtils.formatDouble(DecimalUtils.roundDefaultDouble(price));
    }

    /** The view of the dialog the fragment shows under the tag, once it is shown. */
    private static View dialog(Fragment parent, String tag) throws InterruptedException {
        // Waits up to 5 s; if the dialog never shows, the line after fails on null.
        AppDriver.waitFor(() -> parent.getChildFragmentManager().findFragmentByTag(tag) != null, 5000);
        return parent.getChildFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** Types the phone and password into the member dialog and confirms (a click is taken at most every 500 ms). */
    private static void confirm(View dialog, String phone, String password) throws InterruptedException {
        // Lets 500 ms pass since the last click, or the confirm click is ignored.
        AppDriver.waitFor(() -> false, 600);
        ((TextView) dialog.findViewById(ViewIds.etMemberDialogFragAccount)).setText(phone);
        ((TextView) dialog.findViewById(ViewIds.etMemberDialogFragPass)).setText(password);
        dialog.findViewById(ViewIds.btExitPassDialogFrag).performClick();
        AppDriver.idle();
    }
}
