/*
 * Thin wrappers that sign a caller-built parameter map with addShopSign and send it to the local
 * payment service, either to create a payment order or to ask whether one succeeded. The plain
 * variants set no scheduler here, so they run on whatever threads the service observable uses. The
 * Async variants run on an io thread and deliver results to the main thread.
 */
package syleza.cloudpos.presenter.mvp.model.payment;

import android.content.Context;

import syleza.cloudpos.presenter.bean.server.cloud.OnLinePayBean;
import syleza.cloudpos.presenter.mvp.model.ApiWrapper;
import syleza.cloudpos.presenter.mvp.model.BaseCloudModel;
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber;
import syleza.cloudpos.presenter.api.OnLinePayApi;
import syleza.cloudpos.presenter.utils.AppContextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OnLinePayRequester extends BaseCloudModel {

    public OnLinePayRequester(Context context) {
        super(context);
    }

    /**
     * 创建支付订单
     */
    public void pay(Map<String, String> map, CloudSubscriber<OnLinePayBean> subscriber) {
        ApiWrapper.getInstance()
                .createLocalService(OnLinePayApi.class)
                .addPos(addShopSign(map))
                .subscribe(subscriber);
    }

    /**
     * 异步，创建支付订单
     */
    public void payAsync(Map<String, String> map, CloudSubscriber<OnLinePayBean> subscriber) {
        // Creates the order through addPosLs, a different endpoint from the one pay uses.
        ApiWrapper.getInstance()
                .createLocalService(OnLinePayApi.class)
                .addPosLs(addShopSign(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 查询订单是否成功
     */
    public void queryPay(Map<String, String> map, CloudSubscriber<OnLinePayBean> subscriber) {
        ApiWrapper.getInstance()
                .createLocalService(OnLinePayApi.class)
                .addPosSk(addShopSign(map))
                .subscribe(subscriber);
    }

    /**
     * 异步，查询订单是否成功
     */
    public void queryPayAsync(Map<String, String> map, CloudSubscriber<OnLinePayBean> subscriber) {
        // Queries the same addPosSk endpoint as queryPay; only the threading differs.
        ApiWrapper.getInstance()
                .createLocalService(OnLinePayApi.class)
                .addPosSk(addShopSign(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The no-argument form uses the application context from AppContextHolder.
     */
    public OnLinePayRequester() {
        super(AppContextHolder.getAppContext());
    }
}
