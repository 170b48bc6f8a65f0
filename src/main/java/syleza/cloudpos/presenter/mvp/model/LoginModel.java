/*
 * Authenticates a user against the local user table first and, when that check fails, against the
 * cloud account service. login looks up the username, digests the entered password and runs
 * validateUser against the current store's shop id; if the check passes, the local user is
 * emitted. Otherwise requestLogin posts a signed TreeMap of the shop ids, the username and the
 * digested password. On an online success, updateUser copies the returned account into the local
 * bean, the result is validated again, and a changed password is written back through
 * UserAccountDao. Results go to the LoginListener stored by the latest login call.
 */
package syleza.cloudpos.presenter.mvp.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.api.AccountApi;
import syleza.cloudpos.presenter.bean.db.Tb_userBean;
import syleza.cloudpos.presenter.bean.server.cloud.LoginAccountBean;
import syleza.cloudpos.presenter.dao.UserAccountDao;
import syleza.cloudpos.presenter.exception.LoginFailureException;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.CryptoUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class LoginModel extends BaseCloudModel {
    /**
     * Set by each login call and read by every callback, including the callbacks of the online
     * fallback.
     */
    private LoginListener listener;

    public LoginModel() {
        super(AppContextHolder.getAppContext());
    }

    /**
     * The request runs on an io thread and delivers to the subscriber on the Android main thread.
     * When called from login, the password is already digested.
     */
    public void requestLogin(String account, String password, CloudSubscriber<LoginAccountBean> subscriber) {
        ApiWrapper.getInstance()
                .createLocalService(AccountApi.class)
                .userLogin(buildLoginParams(account, password))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Requires a loaded store. The TreeMap orders the keys id_masteruser, id_shop, pwd, username,
     * and the signature covers them in that order using the session ticket.
     */
    public Map<String, String> buildLoginParams(String username, String password) {
        Map<String, String> maps = new TreeMap<String, String>();
        maps.put("id_shop", store.getId_shop());
        maps.put("id_masteruser", store.getId_masteruser());
        maps.put("username", username);
        maps.put("pwd", password);
        maps.put("sign", sign(maps));
        return maps;
    }

    @SuppressLint("CheckResult")
    public void login(String account, String password, LoginListener listener) {
        this.listener = listener;
        // No scheduler is applied, so the DAO lookup and the local check run on the calling thread
        // at subscribe time.
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Tb_userBean>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Tb_userBean> emitter) throws Exception {
                UserAccountDao userDao = new UserAccountDao(context);
                Tb_userBean queryUser = userDao.findByUsername(account);
                // The stored password is compared with this digest, and the same digest is sent as
                // pwd if the request goes online.
                String pass = CryptoUtil.digest(password);
                String shopIdCheck = store.id_shop;
                String errorMsg = "";
                try {
                    // Any non-empty message, including a wrong password or a user from another
                    // shop, leads to the online login instead of being reported directly.
                    errorMsg = validateUser(queryUser, pass, shopIdCheck, errorMsg);
                    if (!errorMsg.isEmpty()) {
                        throw new LoginFailureException(errorMsg);
                    }
                    emitter.onNext(queryUser);
                    emitter.onComplete();
                } catch (LoginFailureException e) {
                    //本地校验失败时改为在线登录
                    requestLogin(account, pass, new CloudSubscriber<LoginAccountBean>() {
                        @Override
                        public void onFailure(String message) {
                            // Server messages that contain the word for password are reported as
                            // password errors; every other message is treated as an account error.
                            if (message.contains("密码")) {
                                LoginModel.this.listener.onPasswordError(message);
                            } else {
                                LoginModel.this.listener.onAccountError(message);
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Completes the stream whether the online call succeeded or failed.
                            // After a failure nothing was emitted, so onUserLoaded is not called.
                            emitter.onComplete();
                        }

                        @Override
                        public void onSuccess(LoginAccountBean data) {
                            // Captured before updateUser runs, because updateUser overwrites the
                            // password on this same object.
                            String oldPassword = queryUser == null ? null : queryUser.password;
                            Tb_userBean user = updateUser(data, queryUser);
                            // Checks the merged user against the entered digest and the current
                            // shop, using the same rules as the local check.
                            String errMsg = validateUser(user, pass, shopIdCheck, "");
                            if (!errMsg.isEmpty()) {
                                if (errMsg.contains("密码")) {
                                    LoginModel.this.listener.onPasswordError(errMsg);
                                } else {
                                    LoginModel.this.listener.onAccountError(errMsg);
                                }
                            } else {
                                // Only a user that already exists in the local table is written
                                // back, and only when its password changed. An account found only
                                // online is emitted without being stored.
                                if (queryUser != null && !Objects.equals(oldPassword, user.password)) {
                                    try {
                                        queryUser.password = user.password;
                                        userDao.update(queryUser);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                emitter.onNext(user);
                            }
                        }
                    });
                }
            }
        }).subscribe(user -> onUserLoaded(user), e -> onLoginError(e));
    }

    /**
     * When queryUser is given, it is changed in place and returned, so the local row object takes
     * on the server values; a null queryUser yields a new bean. Every field listed, including the
     * password, is copied from the server data.
     */
    protected Tb_userBean updateUser(LoginAccountBean data, Tb_userBean queryUser) {
        Tb_userBean user = queryUser;
        if (user == null) {
            user = new Tb_userBean();
        }
        user.id_shop = data.getId_shop();
        user.id = data.getId();
        user.username = data.getUsername();
        user.password = data.getPassword();
        user.name = data.getName();
        user.companyname = data.getCompanyname();
        user.flag_sex = data.getFlag_sex();
        user.job = data.getJob();
        user.qq = data.getQq();
        user.email = data.getEmail();
        user.phone = data.getPhone();
        user.tel = data.getTel();
        user.fax = data.getFax();
        user.flag_state = data.getFlag_state();
        user.flag_master = data.getFlag_master();
        user.bz = data.getBz();
        user.rq_create = data.getRq_create();
        user.bm = data.getBm();
        user.version = data.getVersion();
        user.flag_industry = data.getFlag_industry();
        return user;
    }

    /**
     * Checks run in order and the first failure wins; if all checks pass, errMsg is returned
     * unchanged, which is why callers pass "". Example: with current shop "S1", a user in "S1"
     * whose flag_state is 0 gets user_not_delete even with a wrong password, while a user in "S2"
     * gets this_user_not_in_this_store. The password comparison ignores letter case.
     */
    protected String validateUser(Tb_userBean user, String pass, String shopIdCheck, String errMsg) {
        if (user == null) {
            errMsg = context.getString(ErrorMessages.user_not_found);
        } else if (TextUtils.isEmpty(user.id_shop)) {
            errMsg = context.getString(ErrorMessages.user_id_shop_not_exists);
        } else if (TextUtils.isEmpty(shopIdCheck)) {
            errMsg = context.getString(ErrorMessages.id_shop_not_exists);
        } else if (user.id_shop.equals(shopIdCheck) && user.flag_state != 1) {
            errMsg = context.getString(ErrorMessages.user_not_delete);
        } else if (!user.id_shop.equals(shopIdCheck)) {
            errMsg = context.getString(ErrorMessages.this_user_not_in_this_store);
        } else if (!user.password.equalsIgnoreCase(pass)) {
            errMsg = context.getString(ErrorMessages.password_incorrect_please_try_again);
        }
        return errMsg;
    }

    /**
     * Reports the throwable's message to the listener and to the log.
     */
    private void onLoginError(Throwable throwable) throws Exception {
        listener.onError(throwable.getMessage());
        AppLogger.logError(throwable.getMessage());
        throwable.printStackTrace();
    }

    /**
     * The shop id passed on is the one from the store loaded at construction.
     */
    private void onUserLoaded(Tb_userBean user) throws Exception {
        listener.onSuccess(user, store.id_shop);
    }

    /**
     * Callback set for login: onSuccess receives the user and the shop id, the two *Error methods
     * receive validation or server messages, and onError receives exception messages.
     */
    public interface LoginListener {
        void onError(String errorMsg);

        void onPasswordError(String errorMsg);

        void onAccountError(String errorMsg);

        void onSuccess(Tb_userBean user, String id_shop);
    }
}
