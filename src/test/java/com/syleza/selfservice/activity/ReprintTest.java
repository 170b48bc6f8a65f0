/*
 * Opens a local socket as a network receipt printer and pays one water sale by code. It waits for
 * the first printout, then counts the local bills and reprints. The reprinted bytes are decoded as
 * GBK and must name the water once and the WeChat amount.
 */
package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Future;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.lib.ViewIds;
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean;
import syleza.cloudpos.presenter.dao.DbHolder;

/** After a paid sale the home tab's reprint prints that sale, which is saved once. */
@RunWith(RobolectricTestRunner.class)
public class ReprintTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void reprintPrintsTheLastPaidSale() throws Exception {
        AppDriver app = new AppDriver().start();
        // Port 0 lets the system pick a free port; the backlog of 1 and loopback address keep it
        // to the one local printer connection.
        ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // networkPrinter gives a Future that finishes with the bytes of one print job on the
        // socket.
        Future<byte[]> printed = AppDriver.networkPrinter(printer);
        Activity main = AppDriver.main();
        AppDriver.startServices();
        AppDriver.buyWaterByCode(main);
        assertTrue(AppDriver.waitFor(printed::isDone, 30000)); // printed after payment

        assertEquals(1, DbHolder.getDb().count(Td_ls_1cBean.class)); // one bill, as retransmit counts them
        // A new Future is needed for the reprint, since the first one already finished with the
        // first job.
        Future<byte[]> reprinted = AppDriver.networkPrinter(printer);
        AppDriver.click(main, ViewIds.tv_reprint);
        assertTrue(AppDriver.waitFor(reprinted::isDone, 10000));
        String receipt = new String(reprinted.get(), "GBK");
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
        // matches: one match gives two pieces.
        assertEquals(receipt, 1, receipt.split("矿泉水 550ml", -1).length - 1);
        assertTrue(receipt, receipt.contains("微信：2.0"));
        printer.close();
        app.server.stop();
    }
}
