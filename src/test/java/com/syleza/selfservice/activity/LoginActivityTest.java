/*
 * Registers with the shop's code, then logs in with a wrong cashier password and then the right
 * one. After each attempt it asks follow for the next screen. A null there is read as no new
 * screen, so the same login activity is used throughout.
 */
package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** The cashier's first login downloads the shop's data and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void loginDownloadsTheShopDataAndOpensMain() throws Exception {
        AppDriver app = new AppDriver().start();
        Activity screen = AppDriver.follow(AppDriver.register("246810"), 10000);
        AppDriver.login(screen, "654321");
        // A three-second wait with no new screen shows that the wrong password kept the cashier on
        // the login screen.
        assertNull(AppDriver.follow(screen, 3000));
        assertEquals("密码错误", AppDriver.lastTip());
        AppDriver.login(screen, "123456");
        assertTrue(AppDriver.follow(screen, 30000) instanceof MainActivity);
        // A second follow on the same login screen finds nothing more, so the login screen started
        // only the main screen.
        assertNull(AppDriver.follow(screen, 3000)); // registration opened the login screen once
        // The local goods count must equal the server's tb_shopsp rows, so every row was
        // downloaded.
        assertEquals(app.server.table("tb_shopsp").size(), DbHolder.getDb().count(Tb_shopspBean.class));
        app.server.stop();
    }
}
