/*
 * Registers the device in two steps: a store login with the username and the digested verification
 * code, then a terminal bind against the app-service address that the login returns. The login
 * response's ticket replaces the inherited one, so the bind parameters are signed with it. The
 * returned address becomes the global app-service and base address and is persisted. Each step
 * retries itself on one exact server error message, and the caller's CloudSubscriber finally
 * receives the bound store with id_terminal set, or the failure message.
 */
package syleza.cloudpos.presenter.mvp.model;

import android.content.Context;
import android.os.Build;

import syleza.cloudpos.presenter.api.DeviceRegisterApi;
import syleza.cloudpos.presenter.bean.server.cloud.CloudDevice;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.CryptoUtil;
import syleza.cloudpos.presenter.utils.DeviceInfo;
import syleza.cloudpos.presenter.utils.UrlUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.TreeMap;

//注册提交model
public class RegisterModel extends BaseCloudModel {

    /**
     * Stored by login so that bindTerminal, which takes no callback parameter, can report the
     * final result.
     */
    private CloudSubscriber<CloudStore> callback = null;
    private CloudStore boundStore = null;

    //登录接口返回系统错误时剩余的自动重试次数
    private int loginRetries = 5;
    //绑定终端接口返回系统错误时剩余的自动重试次数
    private int bindRetries = 5;

    public RegisterModel(Context context) {
        super(context);
    }

    public RegisterModel() {
        super(AppContextHolder.getAppContext());
    }

    /**
     * The store passed in is changed: buildLoginParams writes the digested code into its yzm
     * field.
     */
    public void login(final String code,
                       final String screen,
                       final CloudStore store,
                       final CloudSubscriber<CloudStore> callback) {

        this.callback = callback;

        ApiWrapper.getInstance()
                .createLocalService(DeviceRegisterApi.class)
                .registerStore(buildLoginParams(code, store))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloudSubscriber<CloudStore>() {
                    @Override
                    public void onFailure(String message) {
                        // A retry happens only on an exact match of this message. The counter is
                        // not reset on success and is shared by all calls on this instance, so
                        // starting from 5 there are at most six attempts before the failure
                        // reaches the callback.
                        if ("系统错误||未将对象引用设置到对象的实例。".equals(message) && loginRetries > 0) {
                            loginRetries--;
                            login(code, screen, store, callback);
                            return;
                        }

                        if (RegisterModel.this.callback != null) {
                            RegisterModel.this.callback.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(CloudStore data) {
                        AppLogger.logDebug("data : " + data);
                        // Set before bindTerminal because sign, called in buildDeviceParams, reads
                        // this field.
                        ticket = data.ticket;
                        bindTerminal(data, screen);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void bindTerminal(final CloudStore store, final String screen) {
        boundStore = store;
        String address = store.appserviceadress;
        if (!UrlUtils.isValidUrl(address)) {
            address = "http://" + store.appserviceadress + "/";
        }
        // Saved before the request, so the new address is global even if the bind fails.
        // saveServerAddress also sets NetworkConfig.baseUrl.
        NetworkConfig.appServiceAddress = address;
        ServerAddressStore.saveServerAddress(address);
        ApiWrapper.getInstanceForUrl(address)
                .createMainService(DeviceRegisterApi.class)
                .registerDevice(buildDeviceParams(store, screen))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloudSubscriber<CloudDevice>() {
                    @Override
                    public void onFailure(String message) {
                        if ("系统错误||未将对象引用设置到对象的实例。".equals(message) && bindRetries > 0) {
                            bindRetries--;
                            bindTerminal(store, screen);
                            return;
                        }

                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(CloudDevice data) {
                        // Saves the terminal id and copies it into the store that login returned,
                        // which is the object the caller receives.
                        UserHelper.saveDevice(context, data.id);
                        if (boundStore != null) {
                            boundStore.id_terminal = data.id;
                        }
                        if (callback != null) {
                            callback.onSuccess(boundStore);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private Map<String, String> buildLoginParams(String code, CloudStore store) {
        Map<String, String> maps = new TreeMap<String, String>();
        // The digest is written into the caller's store as well as into the map. signWithKey is
        // used with a fixed key because sign returns null while no ticket is held.
        store.yzm = CryptoUtil.digest(code);
        maps.put("username", store.username);
        maps.put("yzm", store.yzm);
        maps.put("sign", signWithKey(maps, "SIGN_KEY_PLACEHOLDER"));
        return maps;
    }

    private Map<String, String> buildDeviceParams(CloudStore store, String screen) {
        Map<String, String> maps = new TreeMap<String, String>();
        maps.put("id_shop", store.id_shop);
        maps.put("id_masteruser", store.id_masteruser);
        maps.put("os", "Android");
        // app_type is sent only when the edition string contains "A". Both mac and computer carry
        // the same device id.
        if(DeviceInfo.getEdition().contains("A")) maps.put("app_type", "mobile_phone");
        maps.put("osversion", "Android " + Build.VERSION.RELEASE);
        maps.put("mac", DeviceInfo.getDeviceId(context));
        maps.put("computer", DeviceInfo.getDeviceId(context));
        maps.put("screen", screen);
        maps.put("sign", sign(maps));
        return maps;
    }

}
