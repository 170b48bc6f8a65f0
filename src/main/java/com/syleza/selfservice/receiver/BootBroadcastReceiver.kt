/*
 * Launches SplashActivity once the device finishes booting, but only while
 * AppSettings.selfRebootAutoRun is on.
 */
package com.syleza.selfservice.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.syleza.selfservice.activity.SplashActivity
import syleza.cloudpos.presenter.utils.AppSettings

/**
 * 开机自动启动
 */
class BootBroadcastReceiver : BroadcastReceiver() {
    companion object {}
    
    override fun onReceive(context: Context, intent: Intent) {
        if (AppSettings.selfRebootAutoRun && intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val intent1 = Intent(context, SplashActivity::class.java)
            // A receiver context is not an Activity, so the new task flag is needed to start an
            // activity from it.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent1)
        }
    }
}
