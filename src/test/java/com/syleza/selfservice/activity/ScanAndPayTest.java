package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.lib.ViewIds;
import syleza.cloudpos.presenter.StringIds;
import syleza.cloudpos.presenter.bean.entity.SoundPay;
import syleza.cloudpos.presenter.utils.PaySoundPlayer;

/**
 * A customer scans goods (the scan-ok sound plays) and pays with a WeChat payment code; the bill
 * and its payment reach the server and the receipt is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAndPayTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void scannedGoodsArePaidByCodeAndTheBillUploaded() throws Exception {
        AppDriver app = new AppDriver().start();
        ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")); // a network receipt printer
        Future<byte[]> printed = AppDriver.networkPrinter(printer);
        Activity main = AppDriver.main();
        AppDriver.startServices();

        AppDriver.scan(main, ViewIds.et_main, "6901234567892"); // water, 2.00
        TextView total = main.findViewById(ViewIds.tv_shopping_total_money);
        // The total drops trailing zeros: 2.00 shows as "2".
        assertTrue(AppDriver.waitFor(() -> "2".equals(total.getText().toString()), 5000));
        ShadowSoundPool sounds = shadowOf(PaySoundPlayer.INSTANCE.getMSoundPool()); // the scan-ok sound plays once loaded
        assertTrue(AppDriver.waitFor(() -> {
            // Reported loaded on every poll, since the clip may reach the pool only after the
            // first try.
            sounds.notifyResourceLoaded(StringIds.smspok, true);
            return sounds.wasResourcePlayed(StringIds.smspok);
        }, 5000));
        Field clips = PaySoundPlayer.class.getDeclaredField("soundPays"); // every sound the player names is a sound file
        clips.setAccessible(true);
        // The four fixed clips plus every payment sound in the player's map.
        List<Integer> named = new ArrayList<>(List.of(StringIds.smspok, StringIds.smspfail, StringIds.delsp, StringIds.delspall));
        // The field is static, so it is read with a null receiver.
        for (Object clip : ((Map<?, ?>) clips.get(null)).values()) named.add(((SoundPay) clip).getResourceId());
        // A missing raw resource makes openRawResourceFd throw, failing the test.
        for (int id : named) main.getResources().openRawResourceFd(id).close();
        AppDriver.waitFor(() -> false, 700); // the scanner's input is taken at most every 600 ms
        AppDriver.scan(main, ViewIds.et_main, "134567890123456789"); // a WeChat payment code

        // The server's payment rows mark the end of the upload; the other tables are read after
        // them.
        assertTrue(AppDriver.waitFor(() -> !app.server.table("td_ls_sk").isEmpty(), 20000));
        Map<String, Object> paid = app.server.table("pay_orders").get(0);
        assertEquals("WECHAT", paid.get("paytype"));
        // The fee is in cents as a string: 2.00 is "200".
        assertEquals("200", paid.get("total_fee"));
        assertEquals("134567890123456789", paid.get("auth_code"));
        // Exactly one bill header: the upload is not repeated.
        assertEquals(1, app.server.table("td_ls_1").size());
        TextView count = main.findViewById(ViewIds.tv_shopping_total_count);
        assertTrue(AppDriver.waitFor(() -> "0".equals(count.getText().toString()), 5000)); // paid: the cart is cleared
        // The print may come after the cart clears, so it is awaited on its own.
        assertTrue(AppDriver.waitFor(printed::isDone, 10000));
        String receipt = new String(printed.get(), "GBK");
        assertTrue(receipt, receipt.contains("矿泉水 550ml"));
        assertTrue(app.server.table("door_openings").isEmpty()); // the shop's iskt_self_opendoor is not on
        printer.close();
        app.server.stop();
    }
}
