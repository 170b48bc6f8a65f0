package com.syleza.selfservice.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;

/** The splash asks the upgrade service; a newer version is offered, and 取消 goes on to registration. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void aNewerVersionIsOfferedAndCancelGoesOn() throws Exception {
        AppDriver app = new AppDriver().start();
        // The first row is copied so the stored row keeps its version. The copy, marked 2.0, is
        // appended as a second row.
        Map<String, Object> newer = new LinkedHashMap<>(app.server.table("upgrade").get(0));
        newer.put("version", "2.0");
        app.server.table("upgrade").add(newer);
        Activity splash = AppDriver.launch(SplashActivity.class, null);
        // Polls the main looper for up to 10 s until the latest dialog is an AlertDialog.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message is passed as the assertion text, so a failure shows what the dialog said.
        assertTrue(message, message.contains("当前版本为 : 1.0") && message.contains("最新版本为 : 2.0"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // follow() launches the next activity the splash started, waiting up to 10 s.
        assertTrue(AppDriver.follow(splash, 10000) instanceof RegisterActivity);
        app.server.stop();
    }
}
