/*
 * Builds and sends stored-value card requests to the member service. payRepaidCard turns a member,
 * bill id, bill number and amount into a signed parameter map and calls memberConsume.
 * submitRepaid adds the member sign to a caller's map and sends it to sendTemplateMessage.
 */
package syleza.cloudpos.presenter.mvp.model.sysinfo;

import syleza.cloudpos.presenter.bean.entity.Member;
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.bean.server.cloud.RepaidCardPaymentBean;
import syleza.cloudpos.presenter.mvp.model.ApiWrapper;
import syleza.cloudpos.presenter.mvp.model.BaseCloudModel;
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber;
import syleza.cloudpos.presenter.api.MemberApi;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.DateUtils;

import io.reactivex.Observer;

import java.util.Map;
import java.util.TreeMap;

public class RepaidCardPaymentModel extends BaseCloudModel {

	public RepaidCardPaymentModel() {
		super(AppContextHolder.getAppContext());
	}

	protected Map<String, String> buildPaymentParams(
			String id_hy,
			String password,
			String id_bill,
			String dh,
			String je
	) {
		CloudStore store = this.store;

		Map<String, String> params = new TreeMap<>();
		params.put("id_shop", store.id_shop);
		params.put("id_masteruser", store.id_masteruser);
		params.put("id_shop_master", store.id_shop_master);
		params.put("id_hy", id_hy);
		params.put("id_bill", id_bill);
		params.put("dh", dh);
		// The document type follows the sign of the amount text: "-12.50" gives LS020 and "12.50"
		// gives LS010. A null je throws here.
		if (je.contains("-")) {
			params.put("bm_djlx", "LS020");
		} else {
			params.put("bm_djlx", "LS010");
		}
		params.put("rq", DateUtils.currentDateTimeText());
		params.put("je", je);
		// Uses the same sub-password suffix and encryption as login, so both requests carry the
		// password in the same form.
		password = LoginModel.encryptPassword(password);

		params.put("password", password);
		params.put("bz", "");

		params = addAppInfo(params);
		// The sign is computed once every other field, including rq and the app info, is already
		// in the map.
		params.put("sign", signWithAppKey(params, null));

		return params;
	}

	public void submitRepaid(Map<String, String> params, Observer<CloudResult> subscriber) {
		params = addMemberSign(params);
		ApiWrapper.getInstance().createMemberService(MemberApi.class)
				.sendTemplateMessage(params)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(subscriber);
	}

	public void payRepaidCard(Member member, String id_bill, String dh, String je, CloudSubscriber<RepaidCardPaymentBean> subscriber) {
		ApiWrapper.getInstance().createMemberService(MemberApi.class).
				memberConsume(buildPaymentParams(member.id, member.password,
				id_bill, dh, je))
				.subscribe(subscriber);
	}

}
