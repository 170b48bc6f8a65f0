/*
 * Validates login input for a LoginView and decides whether the login may go ahead. The
 * constructor takes its Context from the view, which must be an Activity or a platform Fragment,
 * then calls the init hook. showErrorDialog checks both fields and shows loading. It then looks up
 * this device's terminal record by device id and either calls doLogin directly or first asks
 * DeviceLockUtil about a lock, whose callbacks switch to the UI thread. showTipsDialog checks the
 * same fields and, if a cloud store is in session, posts FlagEvent(true) instead of logging in.
 * Subclasses supply the real login in doLogin.
 */
package syleza.cloudpos.presenter.mvp.presenter

import android.app.Activity
import android.app.Fragment
import android.content.Context

import com.blankj.utilcode.util.ThreadUtils
import com.syleza.xutils.exception.DbException

import syleza.cloudpos.presenter.ErrorMessages
import syleza.cloudpos.presenter.dao.LsZdDao
import syleza.cloudpos.presenter.event.FlagEvent
import syleza.cloudpos.presenter.mvp.contract.AlertView
import syleza.cloudpos.presenter.mvp.contract.LoginView
import syleza.cloudpos.presenter.mvp.model.LoggedAccountModel
import syleza.cloudpos.presenter.mvp.model.LoginModel
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.utils.DeviceInfo
import syleza.cloudpos.presenter.utils.DeviceLockUtil
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.FileUtils2

open class BaseLoginPresenter(private val mView: LoginView) : AlertView {

    private val defaultPassword = "123456"


    /**
     * 上下文
     */
    protected var context: Context? = null
        /**
         * Stays null when the view is neither an Activity nor a platform Fragment; the empty-field
         * branches below dereference it with !! and throw in that case.
         */
        private set

    /**
     * 登录账号业务模型
     */
    protected var loginModel = LoggedAccountModel()
        private set
    /**
     * 登录设备业务模型
     */
    protected var deviceModel: LoginModel = LoginModel()
        private set

    private var lszdDao: LsZdDao = LsZdDao()

    init {
        if (mView is Activity) {
            context = mView
        } else if (mView is Fragment) {
            context = mView.activity
        }
        // Runs inside the base constructor, so an override executes before the subclass's own
        // property initializers have run.
        init()
    }

    /**
     * 初始化
     *
     */
    protected open fun init() {}


    override fun showTipsDialog(account: String, password: String) {

        if (FileUtils2.isNullOrEmpty(account)) {
            mView.tipsUserName(context!!.getString(ErrorMessages.error_user_name))
            return
        }

        if (FileUtils2.isNullOrEmpty(password)) {
            mView.tipsPassword(context!!.getString(ErrorMessages.error_password))
            return
        }

        mView.showLoginLoading()
        // Reached only with both fields non-empty; a missing cloud store hides the loading
        // indicator again and shows the message in the password tip.
        if (SessionStore.cloudStore == null) {

            mView.tipsPassword("注册客户端的信息为空")
            mView.dismissLoginLoading()
            return
        }

        EventBusUtils.post(FlagEvent(true))
    }

    open fun doLogin(
        account: String,
        password: String
    ) {

    }

    override fun showErrorDialog(account: String, password: String) {

        if (FileUtils2.isNullOrEmpty(account)) {

            mView.tipsUserName(context!!.getString(ErrorMessages.error_user_name))

            // Unlike showTipsDialog, each empty-field exit here also dismisses the loading
            // indicator.
            mView.dismissLoginLoading()

            return

        }

        if (FileUtils2.isNullOrEmpty(password)) {

            mView.tipsPassword(context!!.getString(ErrorMessages.error_password))

            mView.dismissLoginLoading()

            return

        }

        mView.showLoginLoading()

        val mac = DeviceInfo.deviceId

        try {

            val shopChange3 = lszdDao.findByMac(mac)

            if (shopChange3 != null) {

                // Only flag_stop == 1 counts as stopped: null, 0 or any other value logs in
                // without the lock check.
                val flag_stop = shopChange3.flag_stop

                // 终端未停用时直接登录
                if (null == flag_stop || 1 != flag_stop) {

                    doLogin(account, password)

                    return

                }

            }

            /*
             * 检测设备锁定
             */
            checkDeviceLock(account, password)

        } catch (e: DbException) {

            e.printStackTrace()

            // A failed lookup is treated like a stopped or missing terminal, so the lock check
            // still decides.
            checkDeviceLock(account, password)

        }

    }

    override fun onComplete2() {}

    private fun checkDeviceLock(
        account: String,
        password: String
    ) {

        DeviceLockUtil.checkLock(

                object : DeviceLockUtil.LockListener {

                    override fun onLocked() {

                        ThreadUtils.runOnUiThread {

                            mView.dismissLoginLoading()

                            mView.showLockDialog("该账号已被禁用，请启用后重新登录！")

                        }

                    }

                    // A non-null error ends the attempt with its message; a null error is taken as
                    // no lock and proceeds to doLogin on the UI thread.
                    override fun onError(e: Throwable?) {

                        ThreadUtils.runOnUiThread {

                            if (e != null) {

                                mView.showLockDialog(e.message)

                                mView.dismissLoginLoading()

                            } else {

                                doLogin(

                                        account,

                                        password

                                )

                            }

                        }

                    }

                }, true,

                false

        )

    }

    companion object

}
