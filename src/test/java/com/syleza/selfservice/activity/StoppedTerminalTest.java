/*
 * Adds a ts_lszd row on the server for this device, with flag_stop set to 1. The device then
 * registers with a code, and the test expects no screen to follow within 5000 ms. The row's mac is
 * the id DeviceInfo gives for this application, which links the stopped row to the registering
 * device.
 */
package com.syleza.selfservice.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;

import syleza.cloudpos.presenter.utils.DeviceInfo;

/** A terminal the server has stopped stays locked out. */
@RunWith(RobolectricTestRunner.class)
public class StoppedTerminalTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void aStoppedTerminalIsNotLetIn() throws Exception {
        AppDriver app = new AppDriver().start();
        Map<String, Object> terminal = new HashMap<>();
        terminal.put("id", "T9");
        terminal.put("mac", DeviceInfo.getDeviceId(RuntimeEnvironment.getApplication()));
        terminal.put("flag_stop", 1);
        app.server.table("ts_lszd").add(terminal);
        Activity screen = AppDriver.register("246810");
        assertNull(AppDriver.follow(screen, 5000));
        // The check matches only the start of the tip, so text that follows it may vary.
        assertTrue(AppDriver.lastTip().startsWith("设备已被禁用"));
        app.server.stop();
    }
}
