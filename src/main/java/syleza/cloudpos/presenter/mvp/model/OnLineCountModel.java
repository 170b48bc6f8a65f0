/*
 * Sends two online-order requests through the local service built from OnLineOrderApi, passing
 * each parameter map through addUserShopSign and handing the response to the caller's observer.
 */
package syleza.cloudpos.presenter.mvp.model;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.OnLineCountBean;
import syleza.cloudpos.presenter.api.OnLineOrderApi;
import syleza.cloudpos.presenter.utils.AppContextHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class OnLineCountModel extends BaseCloudModel {
	
	public OnLineCountModel() {
		super(AppContextHolder.getAppContext());
	}


	/**
	 * Writes order_type "1" into the caller's own map, so the map is changed for later use; the
	 * request runs on the io scheduler and results arrive on the Android main thread.
	 */
	public void queryOnLineCount(Map<String, String> params, Observer<CloudResult<OnLineCountBean>> subscriber) {
		String order_tpye = "1";
		params.put("order_type", order_tpye);
		ApiWrapper.getInstance().createLocalService(OnLineOrderApi.class)
				.queryOnlineOrderCount(addUserShopSign(params))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	/**
	 * No schedulers are set, so the observer gets the result on whichever thread the returned
	 * Observable emits.
	 */
	public void queryOrderStatus(Map<String, String> params, Observer<CloudResult> subscriber){
		ApiWrapper.getInstance().createLocalService(OnLineOrderApi.class)
				.changeOnlineOrderState(addUserShopSign(params))
				.subscribe(subscriber);
	}
}
