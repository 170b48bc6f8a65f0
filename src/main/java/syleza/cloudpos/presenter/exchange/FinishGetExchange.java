/*
 * Handles an empty Get reply by posting a ClearEvent and marking ExchangeLauncher as no longer
 * running, which closes the current exchange cycle.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import syleza.cloudpos.presenter.event.ClearEvent;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.LogUtils;

class FinishGetExchange extends GetUpdateExchange {
    FinishGetExchange(Context context) {
        super(context);
    }

    @Override
    void onGetFinished() {
        EventBusUtils.post(new ClearEvent());
        ExchangeLauncher.setRunning(false);
        LogUtils.logError("本次数据交换执行完毕！");
    }
}
