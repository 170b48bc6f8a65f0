/*
 * Drives the self-service login. It verifies the account, records it and, on a first run, starts
 * the initial data download through either the exchange register or DataLoader. The download
 * reports back as EventBus events handled here on the main thread. DataInitEvent shows progress
 * and ends in the main screen or an error dialog, NetworkErrorEvent reports a failure, and
 * RefreshEvent finishes setup. AppSettings.isInit lets later logins skip the download, and
 * initFinished links the error and refresh handlers.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import app.selfservice.view.LoginPresenter
import app.selfservice.view.LoginView
import syleza.cloudpos.presenter.ErrorMessages
import syleza.cloudpos.presenter.bean.db.Tb_userBean
import syleza.cloudpos.presenter.bean.entity.User
import syleza.cloudpos.presenter.dao.DBManager
import syleza.cloudpos.presenter.event.DataInitEvent
import syleza.cloudpos.presenter.event.NetworkErrorEvent
import syleza.cloudpos.presenter.event.RefreshEvent
import syleza.cloudpos.presenter.exchange.ExchangeConfig
import syleza.cloudpos.presenter.exchange.ExchangeLauncher
import syleza.cloudpos.presenter.mvp.model.DataLoader
import syleza.cloudpos.presenter.mvp.model.LoginModel
import syleza.cloudpos.presenter.mvp.model.NetworkConfig
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.mvp.model.UserHelper
import syleza.cloudpos.presenter.mvp.presenter.BaseLoginPresenter
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.IndustryHelper
import syleza.cloudpos.presenter.utils.KeyValueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelfServiceLoginPresenter(mView: LoginView) : BaseLoginPresenter(mView), LoginPresenter {
    private val view: LoginView = mView

    init {
        // Registration starts at construction and is undone only in onComplete2, so the presenter
        // receives bus events until that method runs.
        EventBusUtils.registerIfNotRegistered(this)
    }

    override fun onComplete2() {
        EventBusUtils.unregisterIfRegistered(this)
        super.onComplete2()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataExError(event: NetworkErrorEvent) {
        view.dismissLoginLoading()
        if (event.isError) {
            // Clearing the flag makes onInitFinish drop the next RefreshEvent once, so a failed
            // exchange does not go on to the main screen.
            initFinished = false
            view.showTips(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataInitEvent(event: DataInitEvent) {
        if (event.isFinished) {
            if (event.isSuccess) {
                view.showLoadingNow(event.text)
                // Marking the app initialized makes later logins go straight to the main screen
                // and makes init() skip its setup.
                AppSettings.isInit = true
                view.toMainActivity()
            } else {
                view.dismissLoginLoading()
                view.dismissDownloadDialog()
                view.showErrorDialog(event.text)
            }
        } else {
            view.showLoadingNow(event.text)
        }
    }

    override fun doLogin(account: String, password: String) {
        deviceModel.login(account, password, object : LoginModel.LoginListener {
            override fun onAccountError(errorMsg: String) {
                view.tipsUserName(errorMsg)
                view.dismissLoginLoading()
            }

            override fun onPasswordError(errorMsg: String) {
                view.tipsPassword(errorMsg)
                view.dismissLoginLoading()
            }

            override fun onError(errorMsg: String) {
                view.showTips(errorMsg)
                view.tipsUserName(errorMsg)
                view.tipsUserName(context!!.getString(ErrorMessages.login_failure))
                view.dismissLoginLoading()
            }

            override fun onSuccess(user: Tb_userBean?, attachment: String) {
                view.dismissLoginLoading()
                IndustryHelper.refreshIndustry(user)
                val userInfo: User = UserHelper.buildUser(user, attachment)
                // A user whose built version is User.ERROR only gets the wait dialog; the account
                // is not saved and no download starts.
                if (User.ERROR == userInfo.version) {
                    view.showWaitDialog()
                } else {
                    loginModel.addAccount(user!!.username)
                    KeyValueStore.putString("keyCurrentLoginUserAccount", account)
                    val storeInfo = SessionStore.cloudStore
                    if (storeInfo != null) {
                        if (AppSettings.isInit) {
                            view.toMainActivity()
                        } else {
                            KeyValueStore.putBoolean("DOWNLOAD_DATABASE_IN_REGISTER", true)
                            val registerClient =
                                UserHelper.createRegisterClient(context, storeInfo)
                            SessionStore.registerClient = registerClient
                            view.dismissDownloadDialog()
                            KeyValueStore.putString("saveAccount", account)
                            // In exchange mode the register runs in a GlobalScope coroutine tied
                            // to no lifecycle. In either mode the result arrives later through the
                            // events handled above.
                            if (ExchangeConfig.isExchangeMode()) {
                                view.showDbDownloadDialog()
                                GlobalScope.launch { ExchangeLauncher.startRegister(context, registerClient) }
                            } else {
                                DataLoader.beginDownload()
                            }
                        }
                    } else {
                        view.showTips("storeInfo 为空，请关闭应用并重新进行门店验证")
                    }
                }
            }
        })
    }

    override fun init() {
        // Setup runs only before the first data init and only with a cached cloud store. It points
        // NetworkConfig at the store's service address and resets the demo registration flag.
        if (!AppSettings.isInit) {
            val storeInfo = SessionStore.cloudStore
            if (storeInfo != null) {
                UserHelper.createRegisterClient(context, storeInfo)
                SessionStore.isDemoRegistered = false
                NetworkConfig.appServiceAddress = storeInfo.appserviceadress
            }
        }
    }

    // Cleared by a data exchange error so that the next init-finished event is skipped
    private var initFinished = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitFinish(event: RefreshEvent) {
        view.dismissLoginLoading()
        // Example: a NetworkErrorEvent with isError sets initFinished to false. The next
        // RefreshEvent resets it to true and returns, and only a later RefreshEvent proceeds.
        if (!initFinished) {
            initFinished = true
            return
        }

        // The post-upgrade step runs on a background dispatcher and isInit is set before leaving
        // it. Navigation then switches back to Main to touch the view.
        GlobalScope.launch {
            DBManager(context).runPostUpgrade()
            AppSettings.isInit = true
            withContext(Dispatchers.Main) { view.toMainActivity() }
        }
    }
}
