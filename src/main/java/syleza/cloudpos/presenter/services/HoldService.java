/*
 * Keeps a HoldReceiver registered for TIME_TICK while the service runs; that broadcast reaches
 * only receivers registered in code. Each start command replaces the receiver, destruction
 * unregisters it, and binding returns null.
 */
package syleza.cloudpos.presenter.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import syleza.cloudpos.presenter.receiver.HoldReceiver;

public class HoldService extends Service {
    private final String TAG = HoldService.class.getSimpleName();
    private HoldReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(receiver);
        } catch (Exception ex) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int i, int startid) {
        // 先注销
        try {
            // Unregistering first stops a repeated start from leaving the old receiver registered
            // as well. Any exception, such as on the first start, is ignored.
            unregisterReceiver(receiver);
        } catch (Exception ex) {

        }
        IntentFilter intentFilter = new IntentFilter("android.intent.action.TIME_TICK");
        receiver = new HoldReceiver();
        registerReceiver(receiver, intentFilter);
        int result = super.onStartCommand(intent, Service.START_NOT_STICKY, startid);
        return result;
    }

}
