/*
 * Finds each receiver in this package that the manifest registers for BOOT_COMPLETED. It builds
 * each one through its no-argument constructor and calls onReceive with the application. Only the
 * first activity started on the application shadow is read, so that one must be SplashActivity.
 */
package com.syleza.selfservice.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class BootBroadcastReceiverTest {
    @Rule public final AppHost host = new AppHost();

    /** Delivers BOOT_COMPLETED as the system does at boot: to each receiver the manifest declares for it. */
    @Test
    public void bootCompletedStartsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
        // If no receiver matches, the loop does nothing and getNextStartedActivity returns null,
        // so the assertion fails on getComponent.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(boot, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, boot);
        }
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
