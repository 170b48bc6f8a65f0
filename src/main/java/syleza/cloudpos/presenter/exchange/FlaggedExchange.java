/*
 * Applies a database package received from the server sync with the progress display on, then
 * marks the session registered and posts a refresh event so the screen reloads.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import syleza.cloudpos.presenter.event.RefreshEvent;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.EventBusUtils;

/**
 * 服务器同步接口的数据库压缩包处理
 */
class FlaggedExchange extends DbUpdateExchange {

    FlaggedExchange(Context context, String dbZipFile) {
        super(context);
        showProgress = true;    //显示进度
        applyUpdatePackage(dbZipFile);
    }

    @Override
    protected void onExchangeFinished() {
        SessionStore.setRegistered(true);
        EventBusUtils.post(new RefreshEvent());//刷新界面
    }
}
