/*
 * Applies a database upgrade package. It then posts a clear event and a network-error event
 * carrying false and an empty message, and marks the launcher as no longer running.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import syleza.cloudpos.presenter.event.ClearEvent;
import syleza.cloudpos.presenter.event.NetworkErrorEvent;
import syleza.cloudpos.presenter.utils.EventBusUtils;

/**
 *  对数据库升级包的处理
 */
class SimpleExchange extends DbUpdateExchange {

    SimpleExchange(Context context, String dbZipFile) {
        super(context);
        applyUpdatePackage(dbZipFile);
    }

    @Override
    protected void onExchangeFinished() {
        EventBusUtils.post(new ClearEvent());
        EventBusUtils.post(new NetworkErrorEvent(false, ""));
        ExchangeLauncher.setRunning(false);
    }

}
