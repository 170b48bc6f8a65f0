package com.syleza.selfservice;

import org.junit.Rule;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.syleza.selfservice.activity.LoginActivity;
import com.syleza.selfservice.activity.MainActivity;
import com.syleza.selfservice.activity.RegisterActivity;
import com.syleza.selfservice.activity.SplashActivity;
import com.syleza.selfservice.lib.ViewIds;

/**
 * The start command (README): starts the cloud server's stand-in, stores its address as the app's
 * server address, launches the app and lets it route itself, filling the register and login forms
 * with the stand-in's shop account and cashier; prints each screen and saves a screenshot of it.
 * Run: mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dlaunch=true
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Restores the host's Instrumentation after the test.
     */
    @Rule public final AppHost host = new AppHost();

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver().start();
        try {
            Activity screen = AppDriver.launch(SplashActivity.class, null);
            // Capped at 8 screens, so two screens opening each other cannot loop forever.
            for (int step = 0; screen != null && step < 8; step++) {
                String name = screen.getClass().getSimpleName();
                // Files are named by step, for example "0-SplashActivity".
                System.out.println("screen: " + name + "  " + AppDriver.screenshot(screen, step + "-" + name));
                if (screen instanceof MainActivity) break;
                if (screen instanceof RegisterActivity) {
                    AppDriver.type(screen, ViewIds.et_register_account, "shop001");
                    AppDriver.type(screen, ViewIds.et_register_pass, "246810");
                    AppDriver.click(screen, ViewIds.bt_register_commit);
                } else if (screen instanceof LoginActivity) {
                    AppDriver.type(screen, ViewIds.et_login_account, "1001");
                    AppDriver.type(screen, ViewIds.et_login_pass, "123456");
                    AppDriver.click(screen, ViewIds.bt_login_commit);
                }
                // A null screen, meaning nothing opened within 30 s, ends the loop.
                screen = AppDriver.follow(screen, 30000);
            }
        } finally {
            // Printed and stopped even when a step throws.
            System.out.println("server calls: " + app.server.received);
            app.server.stop();
        }
    }
}
