/*
 * Submits a check request to the member service's queryJeCl endpoint after adding app info and the
 * shop sign to the caller's parameters.
 */
package syleza.cloudpos.presenter.mvp.model.sysinfo;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.mvp.model.ApiWrapper;
import syleza.cloudpos.presenter.mvp.model.BaseCloudModel;
import syleza.cloudpos.presenter.api.MemberApi;
import syleza.cloudpos.presenter.utils.AppContextHolder;

import io.reactivex.Observer;

import java.util.Map;

public class CloudCheckModel extends BaseCloudModel {
	
	private Callback listener = null;

	public interface Callback {

	}

	public CloudCheckModel() {
		super(AppContextHolder.getAppContext());
	}

	public void submitCheck(Map<String, String> params, Observer<CloudResult> subscriber) {
		// App info is added before addShopSignAndAppKey so the signing step receives those fields
		// too; no schedulers are set on the request.
		params = addAppInfo(params);
		ApiWrapper.getInstance().createMemberService(MemberApi.class)
				.queryJeCl(addShopSignAndAppKey(params, null))
				.subscribe(subscriber);
	}

}
