/*
 * Start requests queue up and run one at a time on the service's worker thread, and each one calls
 * ExchangeLauncher.startHandshake with the service as its context.
 */
package syleza.cloudpos.presenter.services;

import android.app.IntentService;
import android.content.Intent;

import syleza.cloudpos.presenter.exchange.ExchangeLauncher;

/**
 * 数据交换服务：每次启动开始一轮交换（上传异常单据、获取远端更新、查询上传，最后清除运行标志）。
 */
public class ExchangeIntentService extends IntentService {

    public ExchangeIntentService() {
        super("ExchangeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ExchangeLauncher.startHandshake(this);
    }
}
