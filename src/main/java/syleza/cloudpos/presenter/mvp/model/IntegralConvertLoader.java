/*
 * Sends a member base-info query. It adds the APPID and shop master id when member system info is
 * cached, always adds the app version, and then passes the map and optional APPKEY through
 * addShopSignAndAppKey. The request runs through MemberQueryApi.queryBaseInfo on a new thread, and
 * results reach the CloudSubscriber on the Android main thread.
 */
package syleza.cloudpos.presenter.mvp.model;

import syleza.cloudpos.presenter.bean.server.cloud.MemberInfoBean;
import syleza.cloudpos.presenter.bean.server.cloud.MemberSysInfoBean;
import syleza.cloudpos.presenter.api.MemberQueryApi;
import syleza.cloudpos.presenter.dao.MemberDao;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.DeviceInfo;
import syleza.cloudpos.presenter.utils.SysInfoCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 积分兑换的接口
 */
public class IntegralConvertLoader extends BaseCloudModel {
    private final MemberDao dao = new MemberDao();

    public IntegralConvertLoader() {
        super(AppContextHolder.getAppContext());
    }


    /**
     * The caller's map is changed in place, so it must be a mutable map.
     */
    public void loadIntegralConvert(Map<String, String> params, CloudSubscriber<MemberInfoBean> subscriber) {

        // When no member system info is cached, APPID and id_shop_master are left out and a null
        // APPKEY is passed on for signing.
        MemberSysInfoBean memberSysInfo = SysInfoCache.instance.getMemberSysInfo();
        if (memberSysInfo != null) {
            params.put("APPID", memberSysInfo.getAPPID());
            params.put("id_shop_master", store.getId_shop_master());
        }
        // The version is added in both cases.
        params.put("version", DeviceInfo.getEdition());
        // subscribeOn moves the network call off the caller's thread, and observeOn delivers every
        // subscriber callback on the main thread for UI updates.
        ApiWrapper.getInstance().createMemberService(MemberQueryApi.class)
                .queryBaseInfo(addShopSignAndAppKey(params, memberSysInfo != null ? memberSysInfo.getAPPKEY() : null))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * The text is kept in the public msg field, not passed to Exception, so getMessage() returns
     * null.
     */
    public static class ConvertException extends Exception {
        public String msg;

        public ConvertException(String msg) {
            this.msg = msg;
        }

    }
}
