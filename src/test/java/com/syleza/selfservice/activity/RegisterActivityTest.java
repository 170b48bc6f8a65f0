/*
 * Starts registration with a wrong shop code and checks that no screen follows. It also checks the
 * server's refusal text shows as the last tip and no data download dialog was opened. Then it
 * types the right code into the same form and commits, which must lead to the login screen.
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

/** A fresh install opens registration; the shop's verification code decides, a wrong one leaves the form usable. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void theShopCodeRegistersAndOpensLogin() throws Exception {
        AppDriver app = new AppDriver().start();
        // register starts the registration screen and submits the given code, here a wrong one.
        Activity screen = AppDriver.register("135790");
        assertTrue(screen instanceof RegisterActivity);
        assertNull(AppDriver.follow(screen, 3000));
        assertEquals("主用户或验证码不正确", AppDriver.lastTip()); // the server's refusal of the code (A0008)
        // No download dialog after a refusal, so the form stays free for a new code.
        assertNull(((RegisterActivity) screen).getSupportFragmentManager().findFragmentByTag("DataDownloadDialogFragment"));
        // The same activity is reused, which shows the form still accepts input after the refusal.
        AppDriver.type(screen, ViewIds.et_register_pass, "246810");
        AppDriver.click(screen, ViewIds.bt_register_commit);
        assertTrue(AppDriver.follow(screen, 10000) instanceof LoginActivity);
        app.server.stop();
    }
}
