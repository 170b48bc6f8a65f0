/*
 * Re-uploads sales in a date range through UpdateExchange's copy and upload flow, but when
 * finished posts a ReUploadFinishEvent instead of starting the upload task.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import syleza.cloudpos.presenter.event.ReUploadFinishEvent;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.LogUtils;

/**
 *  再次上传服务器报文处理
 */
class ReUploadExchange extends UpdateExchange {


    ReUploadExchange(Context context, String begin, String end) {
        super(context, begin, end);
    }

    @Override
    void onExchangeDone() {
        EventBusUtils.post(new ReUploadFinishEvent());
        LogUtils.logError("re upload exchange finish !");
    }
}
