/*
 * Logs in with ExchangeConfig mode 1, then marks the server's shop expired so the sale's upload is
 * refused. It checks the paid sale is kept as one local Ts_exceptionBean row and nothing reaches
 * td_ls_1. After clearing the flag, a time-tick broadcast must empty the pending rows and land the
 * bill once on the server.
 */
package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.lib.ViewIds;

import syleza.cloudpos.presenter.bean.db.Ts_exceptionBean;
import syleza.cloudpos.presenter.dao.DbHolder;
import syleza.cloudpos.presenter.exchange.ExchangeConfig;

/** In the network data mode, a sale paid while the server refused its upload is sent on the next minute's tick. */
@RunWith(RobolectricTestRunner.class)
public class PendingBillUploadTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void saleLeftPendingIsUploadedOnTheNextTick() throws Exception {
        AppDriver app = new AppDriver().start();
        Activity screen = AppDriver.follow(AppDriver.register("246810"), 10000);
        // The mode must be set before login, because the main screen and its upload path start
        // from this login.
        ExchangeConfig.setExchangeMode(1);
        AppDriver.login(screen, "123456");
        Activity main = AppDriver.follow(screen, 30000);
        // Started here so the tick broadcast later has a listener to reach.
        AppDriver.startServices();

        // Only the server's shop record changes; the kiosk still pays and clears the cart locally.
        app.server.shops.get(0).put("expired", true); // the server refuses the shop's calls
        AppDriver.buyWaterByCode(main);
        TextView count = main.findViewById(ViewIds.tv_shopping_total_count);
        assertTrue(AppDriver.waitFor(() -> "0".equals(count.getText().toString()), 20000)); // paid
        // One pending row means the refused upload was kept for a later try.
        assertTrue(AppDriver.waitFor(() -> pending() == 1, 5000));
        assertTrue(app.server.table("td_ls_1").isEmpty());

        app.server.shops.get(0).put("expired", false);
        // ACTION_TIME_TICK stands in for the minute tick the pending upload waits on.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertTrue(AppDriver.waitFor(() -> pending() == 0, 10000));
        assertEquals(1, app.server.table("td_ls_1").size());
        assertEquals(1, app.server.table("td_ls_sk").size());
        // Exactly one AddPos call in the received log, so the bill was not sent twice.
        assertEquals(1, app.server.received.stream().filter(call -> call.get("path").endsWith("LsService/AddPos")).count());
        app.server.stop();
    }

    /**
     * The checked exception from count is rethrown unchecked so the method can be called inside
     * waitFor lambdas.
     */
    private static long pending() {
        try {
            return DbHolder.getDb().count(Ts_exceptionBean.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
