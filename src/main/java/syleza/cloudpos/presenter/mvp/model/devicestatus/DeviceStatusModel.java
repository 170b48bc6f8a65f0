/*
 * Asks the server for a device's status record, keyed by the device id sent as "mac", and hands
 * the result to a CloudSubscriber on the Android main thread. Both query methods build a sorted
 * parameter map, add app_type for some editions, sign it and issue the same getPosLszd request.
 * One signs through addShopSign; the other adds master-user and shop ids and signs with a key the
 * caller supplies.
 */
package syleza.cloudpos.presenter.mvp.model.devicestatus;

import syleza.cloudpos.presenter.bean.entity.Ts_lszdEntity;
import syleza.cloudpos.presenter.api.PosLszdApi;
import syleza.cloudpos.presenter.mvp.model.ApiWrapper;
import syleza.cloudpos.presenter.mvp.model.BaseCloudModel;
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.DeviceInfo;

import java.util.TreeMap;

public class DeviceStatusModel extends BaseCloudModel {
    public DeviceStatusModel() {
        super(AppContextHolder.getAppContext());
    }

    public void queryDeviceStatus(String deviceId, CloudSubscriber<Ts_lszdEntity> callback) {
        // TreeMap keeps the keys in alphabetical order, and the signing helper receives the map in
        // that order.
        TreeMap<String, String> params = new TreeMap();
        params.put("mac", deviceId);
        // Only editions whose name contains "A" send app_type=mobile_phone; every other edition
        // sends no app_type key at all.
        if (DeviceInfo.getEdition().contains("A"))
            params.put("app_type", "mobile_phone");
        // The request runs on the RxJava io scheduler and is observed on the Android main thread,
        // so the callback may update views directly.
        ApiWrapper.getInstance().createLocalService(PosLszdApi.class).getPosLszd(addShopSign(params)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                callback);

    }

    /**
     * Use this when the shop identity is known from a fresh login rather than stored state: the
     * master-user and shop ids go into the params, and the given key signs them.
     */
    public void queryDeviceStatusInShop(String deviceId, String master_id, String branch_id, String key,
                                        CloudSubscriber<Ts_lszdEntity> callback) {
        TreeMap<String, String> params = new TreeMap();
        params.put("mac", deviceId);
        params.put("id_masteruser", master_id);
        params.put("id_shop", branch_id);
        if (DeviceInfo.getEdition().contains("A"))
            params.put("app_type", "mobile_phone");
        ApiWrapper.getInstance().createLocalService(PosLszdApi.class).getPosLszd(addSignWithKey(params, key)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                callback);

    }

}
