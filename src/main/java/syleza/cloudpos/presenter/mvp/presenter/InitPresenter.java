/*
 * Drives device registration from the welcome screen. It validates the user name and verification
 * code, checks the cloud base URL, logs in to the store, checks whether the device is disabled for
 * that shop, then records the registration in SessionStore and navigates. Control runs
 * showUpdateDialog, buildStore, startRegister, checkNetworkAndRegister, downloadStoreInfo,
 * checkDevice and handleRegisterSuccess, and failures on the validation, login and device-check
 * paths are reported through view.tips. The presenter joins the event bus when constructed and
 * leaves it in onComplete. The NetworkErrorEvent and RefreshEvent handlers share the
 * shouldNavigate flag, which decides whether the delayed timeout opens the login screen.
 */
package syleza.cloudpos.presenter.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.syleza.commonui.event.RegisterProgressEvent;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.bean.db.Tb_userBean;
import syleza.cloudpos.presenter.bean.entity.Ts_lszdEntity;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.mvp.contract.UpdateView;
import syleza.cloudpos.presenter.mvp.contract.WelcomeView;
import syleza.cloudpos.presenter.dao.DBManager;
import syleza.cloudpos.presenter.dao.DbHolder;
import syleza.cloudpos.presenter.dao.UserAccountDao;
import syleza.cloudpos.presenter.event.NetworkErrorEvent;
import syleza.cloudpos.presenter.event.RefreshEvent;
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber;
import syleza.cloudpos.presenter.mvp.model.NetworkConfig;
import syleza.cloudpos.presenter.mvp.model.RegisterModel;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.mvp.model.UserHelper;
import syleza.cloudpos.presenter.mvp.model.devicestatus.DeviceStatusModel;
import syleza.cloudpos.presenter.utils.DateUtils;
import syleza.cloudpos.presenter.utils.DeviceInfo;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.FileUtils2;
import syleza.cloudpos.presenter.utils.KeyValueStore;
import syleza.cloudpos.presenter.utils.UrlUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InitPresenter implements UpdateView {
    /**
     * A network error event clears this so that the next scheduled timeout does not navigate;
     * onTimeout sets it back to true after each run.
     */
    private boolean shouldNavigate = true;
    WelcomeView view;
    protected Context context;

    public InitPresenter(WelcomeView view) {
        this.view = view;
        // The context comes from the view, either a Fragment's host Activity or the Activity
        // itself. Any other view type leaves context null, so the view must be one of these two
        // types.
        if (view instanceof Fragment) {
            this.context = ((Fragment) view).getActivity();
        } else if (view instanceof Activity)
            this.context = (Context) view;

        // While registered, dataExError and onInitFinish receive events; the registration lasts
        // until onComplete.
        EventBusUtils.registerIfNotRegistered(this);
    }


    @Override
    public void onComplete() {
        EventBusUtils.unregisterIfRegistered(this);
    }


    /**
     * Entry point for the registration form. buildStore returns null on invalid input, and
     * startRegister then returns without doing anything.
     */
    @Override
    public void showUpdateDialog(String UserName, String yzm, String Key) {
        CloudStore store = buildStore(UserName, yzm);
        startRegister(store, Key);
    }


    /**
     * 监听网络数据错误事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataExError(NetworkErrorEvent event) {
        // The dialog is closed on every NetworkErrorEvent, but only an error event shows its
        // message and blocks the pending navigation.
        view.closeDialog();
        if (event.isError()) {
            shouldNavigate = false;
            view.tips(event.getErrorMsg());
        }
    }

    /**
     * Checks the user name first and returns null on an empty one without looking at the code; an
     * empty verification code returns null only after the name has been accepted. Each branch
     * clears the error on the other field, so only one input shows an error at a time.
     */
    private CloudStore buildStore(String UserName, String yzm) {
        CloudStore store = new CloudStore();
        if (FileUtils2.isNullOrEmpty(UserName)) {
            view.tipsUserName(context.getString(ErrorMessages.username_cannot_be_null));
            view.cleansPasswordInputError();
            return null;
        }
        store.username = UserName;
        view.cleanUserInputError();
        if (FileUtils2.isNullOrEmpty(yzm)) {
            view.tipsPassword("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            view.cleanUserInputError();
            return null;
        }
        store.yzm = yzm;
        view.cleansPasswordInputError();
        return store;
    }

    public void startRegister(CloudStore store, String key) {
        if (store == null)
            return;
        // Closes the current database handle and sets the database name to yunpos.db before the
        // login starts.
        DbHolder.close();
        DbHolder.setDbName("yunpos.db");
        // With the demo flag cleared here, handleRegisterSuccess takes the normal path unless
        // something sets the flag again in between.
        SessionStore.setDemoRegistered(false);
        checkNetworkAndRegister(store, key);
    }

    /**
     * 进入试用帐号
     *
     * @param client
     */
    private void enterDemoAccount(RegisterClient client) {
        // Looks up one fixed cashier account. A DbException is only printed and leaves user null,
        // which leads to the missing-account tip below.
        UserAccountDao dao = new UserAccountDao(context);
        Tb_userBean user = null;
        try {
            user = dao.findByUsername("18620200907");
        } catch (DbException e) {
            e.printStackTrace();
        }

        if (user == null) {
            view.tips("\u8be5\u95e8\u5e97\u6ca1\u6536\u94f6\u5458\u8d26\u53f7\uff01");
            view.closeDialog();
            return;
        }

        //save a demo user account
        UserHelper.saveUser(user, client.BranchID);
        // The user is saved under the client's branch, and the client, registered flag and demo
        // flag are all set before the post-upgrade database step and before the demo main screen
        // opens.
        SessionStore.setRegisterClient(client);
        SessionStore.setRegistered(true);
        //set demo flag
        SessionStore.setDemoRegistered(true);

        DBManager dbManager = new DBManager(context);
        dbManager.runPostUpgrade();

        view.closeDialog();
        view.openDemoAccountMainActivity();
    }

    /**
     * 登录门店，成功后验证设备
     *
     * @param store
     * @param key
     */
    protected void downloadStoreInfo(final CloudStore store, String key) {
        // The download dialog is shown first; the login-failure and device-check paths below close
        // it.
        view.showDownloadDialog();
        RegisterModel model = new RegisterModel(context);
        // The store returned by a successful login, not the one entered, carries the master-user
        // id, shop id and ticket that checkDevice uses.
        model.login(store.yzm, key, store, new CloudSubscriber<CloudStore>() {
            @Override
            public void onFailure(String err) {
                view.tips(err);
                view.closeDialog();
            }

            @Override
            public void onSuccess(CloudStore newStore) {
                checkDevice(newStore);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void checkDevice(CloudStore newStore) {
        // Asks the server about this device within the logged-in shop, signing the request with
        // the store's ticket.
        String deviceId = DeviceInfo.getDeviceId();
        DeviceStatusModel model = new DeviceStatusModel();
        model.queryDeviceStatusInShop(deviceId, newStore.id_masteruser, newStore.id_shop,
                newStore.getTicket(),
                new CloudSubscriber<Ts_lszdEntity>() {
                    @Override
                    public void onFailure(String err) {
                        // The server's error text goes into the tip only when it is non-empty.
                        if (!TextUtils.isEmpty(err))
                            view.tips("\u68c0\u67e5\u8bbe\u5907\u662f\u5426\u542f\u7528\u5f02\u5e38\uff0c\u5f02\u5e38\u539f\u56e0\uff08" + err + "\uff09\u8bf7\u91cd\u8bd5\uff01");
                        else
                            view.tips("\u68c0\u67e5\u8bbe\u5907\u662f\u5426\u542f\u7528\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5\uff01");
                        view.closeDialog();
                    }

                    @Override
                    public void onSuccess(Ts_lszdEntity posLszd) {
                        int enble = 1;
                        // A flag_stop of 1 means the device is disabled: registration stops with a
                        // tip that includes newStore.mc. A null record, a null flag or any other
                        // value counts as enabled and registration goes on.
                        if (posLszd != null && posLszd.getFlag_stop() != null && posLszd.getFlag_stop().intValue() == enble) {
                            view.tips("\u8bbe\u5907\u5df2\u88ab\u7981\u7528\uff0c\u5f53\u524d\u6ce8\u518c\u95e8\u5e97\u540d\u79f0\uff1a" + newStore.mc);
                            view.closeDialog();
                        } else {
                            String msg = context.getString(ErrorMessages.initing_db_data);
                            //通知注册进度
                            EventBusUtils.post(new RegisterProgressEvent(msg, true, -1, "", ""));
                            handleRegisterSuccess(newStore);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    protected void checkNetworkAndRegister(CloudStore store, String key) {
        if (store == null)
            return;

        // 检查云平台连接地址是否有效
        if (!UrlUtils.isValidUrl(NetworkConfig.baseUrl)) {
            view.openSetServerAddressDialog();
        } else {
            downloadStoreInfo(store, key);
        }
    }

    private void handleRegisterSuccess(CloudStore store) {
        SessionStore.setCloudStore(store);
        // A null or empty init date from the server falls back to the current date-time text.
        String initDate = store.getInit_date();
        if (TextUtils.isEmpty(initDate)) {
            initDate = DateUtils.currentDateTimeText();
        }
        SessionStore.setRegisterTime(initDate);
        // register client
        RegisterClient client = UserHelper.createRegisterClient(context, store);

        // Demo mode goes through enterDemoAccount. Otherwise the database-download flag is set and
        // the client is stored before the cashier login screen opens.
        if (SessionStore.isDemoRegistered()) {
            enterDemoAccount(client);
        } else {
            //注册成功后标记需要下载数据库
            KeyValueStore.putBoolean("DOWNLOAD_DATABASE_IN_REGISTER", true);
            //remember the flag and client
            SessionStore.setRegisterClient(client);
            SessionStore.setRegistered(true);
            //收银员登录
            view.toLoginActivity();
        }
    }

    /**
     * Runs on the posting thread, unlike dataExError, but the navigation itself is delayed and
     * then handled on the main thread.
     */
    @Subscribe
    public void onInitFinish(RefreshEvent event) {
        view.closeDialog();
        scheduleTimeout();
    }

    @SuppressLint("CheckResult")
    private void scheduleTimeout() {
        // A NetworkErrorEvent handled within this one-second wait clears shouldNavigate and so
        // cancels the navigation.
        Observable<Long> observable = Observable.timer(1000L,
                TimeUnit.MILLISECONDS);
        observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> {
            onTimeout(tick);
        });
    }

    private void onTimeout(Long tick) throws Exception {
        view.closeDialog();
        // When navigating, the device is marked registered and not a demo. The flag is reset
        // either way, so one error suppresses only one timeout.
        if (shouldNavigate) {
            SessionStore.setDemoRegistered(false);
            SessionStore.setRegistered(true);
            view.toLoginActivity();
        }
        shouldNavigate = true;//reset flag
    }
}
