/*
 * Repeats the first login with ExchangeConfig set to mode 1 after registration. It checks the
 * local goods count against the server's. It also checks that the server's received log holds a
 * call naming the tb_shopsp table.
 */
package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.lib.ViewIds;

import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;
import syleza.cloudpos.presenter.dao.DbHolder;
import syleza.cloudpos.presenter.exchange.ExchangeConfig;

/** With the network data mode chosen in settings, the first login downloads the tables one by one. */
@RunWith(RobolectricTestRunner.class)
public class NetworkModeLoginTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void loginDownloadsEachTableAndOpensMain() throws Exception {
        AppDriver app = new AppDriver().start();
        Activity screen = AppDriver.follow(AppDriver.register("246810"), 10000);
        // The mode is set after registration but before the login button, so the download that
        // login starts runs in mode 1.
        ExchangeConfig.setExchangeMode(1);
        AppDriver.login(screen, "123456");
        assertTrue(AppDriver.follow(screen, 30000) instanceof MainActivity);
        assertEquals(app.server.table("tb_shopsp").size(), DbHolder.getDb().count(Tb_shopspBean.class));
        // received keeps each incoming call as a map; a "table" entry of tb_shopsp shows that the
        // goods table was asked for by name.
        assertTrue(app.server.received.stream().anyMatch(call -> "tb_shopsp".equals(call.get("table"))));
        app.server.stop();
    }
}
