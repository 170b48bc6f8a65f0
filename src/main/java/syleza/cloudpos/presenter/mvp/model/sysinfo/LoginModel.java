/*
 * Verifies a member's id and password against the member service. The password is encrypted and
 * put with the store's shop ids into a sorted map, which gets app info and a sign before it is
 * sent; results come back on the main thread.
 */
package syleza.cloudpos.presenter.mvp.model.sysinfo;

import android.text.TextUtils;

import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.bean.server.cloud.VerificationBean;
import syleza.cloudpos.presenter.mvp.model.ApiWrapper;
import syleza.cloudpos.presenter.mvp.model.BaseCloudModel;
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber;
import syleza.cloudpos.presenter.mvp.model.ParamStore;
import syleza.cloudpos.presenter.api.MemberApi;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.CryptoUtil;

import java.util.Map;
import java.util.TreeMap;

public class LoginModel extends BaseCloudModel {

	/**
	 * A non-empty sub-password from ParamStore is appended before encryption: "1234" with "ab"
	 * encrypts "1234ab", and an empty password encrypts just "ab". With no sub-password the
	 * password is encrypted unchanged.
	 */
	public static String encryptPassword(String password) {
		String code = ParamStore.getHySubPwd();
		if (!TextUtils.isEmpty(code)) {
			if (TextUtils.isEmpty(password)) {
				password = code;
			} else {
				password += code;
			}
		}
		return CryptoUtil.encrypt(password);
	}

	public LoginModel() {
		super(AppContextHolder.getAppContext());
	}

	private Map<String, String> buildLoginParams(String id_hy, String password) {
		CloudStore store = this.store;
		password = encryptPassword(password);

		Map<String, String> params = new TreeMap<>();
		params.put("id_shop", store.id_shop);
		params.put("id_masteruser", store.id_masteruser);
		params.put("id_shop_master", store.id_shop_master);
		params.put("id_hy", id_hy);
		params.put("password", password);

		params = addAppInfo(params);
		// The sign is computed from the map after addAppInfo and is put in only afterwards, so it
		// is not part of its own input; the TreeMap fixes key order for that step.
		params.put("sign", signWithAppKey(params, null));

		return params;
	}

	public void login(String id_hy, String password, CloudSubscriber<VerificationBean> subscriber) {
		ApiWrapper.getInstance()
				.createMemberService(MemberApi.class)
				.checkMemberVerification(buildLoginParams(id_hy, password))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}


}
