/*
 * Reacts to the system's once-a-minute TIME_TICK broadcast and, on minutes of the day that divide
 * evenly by a configured scale, restarts background data work for a registered device. Depending
 * on ExchangeConfig it either starts the exchange service, or uploads payments and restarts the
 * data loader, and then schedules log cleanup. The log queue is flushed on every scheduled check,
 * whether or not a sync starts.
 */
package syleza.cloudpos.presenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import syleza.cloudpos.presenter.PConstants;
import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.exchange.ExchangeConfig;
import syleza.cloudpos.presenter.exchange.ExchangeLauncher;
import syleza.cloudpos.presenter.mvp.model.DataLoader;
import syleza.cloudpos.presenter.mvp.model.PayUploader;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.AppSettings;
import syleza.cloudpos.presenter.utils.cleanup.LogCleaner;

import java.util.Date;

public class HoldReceiver extends BroadcastReceiver {
    private final String TAG = HoldReceiver.class.getSimpleName();
    /**
     * Starts at construction time, so the five-minute fallback in syncData counts from when this
     * receiver instance was created.
     */
    private long lastSyncTime = System.currentTimeMillis();
    private long syncIntervalHours = 24;
    private Context context;
    private int tickCount = 0;

    private void checkSyncSchedule() {
        // Nothing happens until the app settings are initialised.
        if (!AppSettings.isInit())
            return;
        // 当天分钟数能被该间隔整除时触发同步
        float scale = PConstants.DisplayScale.fontScale;
        Date now = new Date(System.currentTimeMillis());
        // Minute of the day, from 0 to 1439. For example, 14:30 gives 870, which passes with a
        // scale of 30 (870 % 30 = 0) and fails with 60 (remainder 30).
        int minute = now.getHours() * 60 + now.getMinutes();
        if (minute % scale == 0)
            syncData();
    }

    /**
     * 已注册且数据加载完成或距上次同步超过五分钟时，重新启动数据同步
     */
    private void syncData() {
        RegisterClient client = SessionStore.getRegisterClient();
        boolean isReg = SessionStore.isRegistered();
        boolean toload = false;
        if (client != null && isReg) {
            // Sync runs when the previous download has finished, or when more than 300000 ms (five
            // minutes) have passed since the last sync even if a download is still running.
            if (DataLoader.isDownloadFinished() || System.currentTimeMillis() - lastSyncTime > 300000L)
                toload = true;
        }
        AppLogger.flushQueue();
        if (toload) {
            // Set before launching, so the five-minute window restarts from this attempt.
            lastSyncTime = System.currentTimeMillis();
            if (ExchangeConfig.isExchangeMode()) {
                ExchangeLauncher.setRunning(true);
                ExchangeLauncher.startExchangeService(context);
            } else {
                PayUploader.startUpload();
                DataLoader.restart();
            }
            LogCleaner.schedule();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Keeps the context for syncData, which needs it to start the exchange service.
        this.context = context;
        if (intent.getAction().equals("android.intent.action.TIME_TICK")) {
            checkSyncSchedule();
        }
    }

}
