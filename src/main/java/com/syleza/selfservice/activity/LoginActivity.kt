/*
 * Drives a self-service login screen: it binds its layout, creates a SelfServiceLoginPresenter
 * with itself as the LoginView, and passes the account and password text from the commit button or
 * the password Enter key to the presenter's showTipsDialog. The presenter answers through the
 * LoginView overrides below to show loading, error, lock or warning dialogs, focus a field, or
 * open MainActivity. mBinding and the two confirm dialogs are shared state, so onBindView must run
 * before initView, which reads mBinding. EventBus events re-apply the orientation setting and
 * either pass the inputs to the presenter again or hide the login loading dialog.
 */
package com.syleza.selfservice.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.syleza.b_selfservicepresenter.mvp.presenter.SelfServiceLoginPresenter
import com.syleza.commonui.dialog.RegisterLoadingDialogFragment
import app.selfservice.view.LoginPresenter
import app.selfservice.view.LoginView
import com.syleza.selfservice.base.BaseNewActivity
import com.syleza.selfservice.dialog.ExchangeModeDialog
import com.syleza.selfservice.dialog.SelfServiceConfirmDialog
import com.syleza.selfservice.dialog.SelfServiceConfirmDialogFragment
import com.syleza.selfservice.dialog.SelfSettingDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.LoginBinding
import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle2.android.ActivityEvent
import syleza.cloudpos.presenter.mvp.Callback
import syleza.cloudpos.presenter.event.FlagEvent
import syleza.cloudpos.presenter.event.ScreenOrientationChangeEvent
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.utils.DeviceInfo
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.FileUtils2
import syleza.cloudpos.presenter.utils.KeyValueStore
import syleza.cloudpos.presenter.utils.LogExporter
import syleza.cloudpos.presenter.utils.RxUtils
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppSettings
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页：账号/密码输入与登录，停用及设备信息提示，并提供设置、软键盘、数据导出与模式切换入口。
 */
class LoginActivity : BaseNewActivity(), LoginView {

    //根布局
    private lateinit var mBinding: LoginBinding
    override fun getContentView(): Int = LayoutResources.activity_login

    /**
     * The base class must pass a non-null view here before initView runs, because every other
     * method reads mBinding.
     */
    override fun onBindView(view: View?) {
        if (view != null) {
            mBinding = LoginBinding.bind(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before any UI is set up; onScreenOrientationChangeEvent keeps it in step with
        // later changes to the same setting.
        requestedOrientation = AppSettings.selfScreenOrientation
    }

    /**
     * Assigned in initView, so getPresenter must not be called before initView has run.
     */
    private lateinit var mPresenter: LoginPresenter


    /**
     * Built once in initDialog and reused, so showLockDialog and showWaitDialog can check
     * isShowing instead of stacking new dialogs.
     */
    private var disabledDialog: SelfServiceConfirmDialog? = null
    private var warningDialog: SelfServiceConfirmDialog? = null


    override fun getPresenter(): Callback = mPresenter

    override fun initView() {
        // Registration is needed for the two @Subscribe handlers; the "if not registered" form
        // keeps a second initView call from registering twice.
        EventBusUtils.registerIfNotRegistered(this)
        // The presenter gets this activity as its LoginView, so its callbacks land in the
        // overrides of this class.
        mPresenter = SelfServiceLoginPresenter(this)
        bindEvents()
        initDialog()
        restoreLoginInfo()
    }


    private fun restoreLoginInfo() {
        // toMainActivity writes this key: the trimmed account when the checkbox was ticked, an
        // empty string otherwise. An empty value leaves the fields and checkbox at their layout
        // defaults.
        val accountOnly = KeyValueStore.getString("saveAccountOnly", "")
        if (!TextUtils.isEmpty(accountOnly)) {
            mBinding.loginCheckBox.isChecked = true
            mBinding.accountInput.setText(accountOnly)
            // With the account restored, focus and the on-screen keyboard go straight to the
            // password field.
            mBinding.passwordInput.requestFocus()
            mBinding.keyboard.setEditText(mBinding.passwordInput)
        }
        // cloudStore!! throws when no store is loaded. The catch prints the error and keeps the
        // screen running, but if the shop name fails, the machine code line is skipped too.
        try {
            mBinding.shopNameText.setText(
                getString(
                    com.syleza.selfservice.lib.StringIds.loginShopNameText,
                    SessionStore.cloudStore!!.mc
                )
            )
            mBinding.machineCodeText.setText(
                getString(
                    com.syleza.selfservice.lib.StringIds.about_machine_code,
                    DeviceInfo.helper.getDeviceId(this)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * These dialogs only build the default title and message; showLockDialog may replace the
     * disabled dialog's message with one from the presenter.
     */
    private fun initDialog() {
        disabledDialog =
            SelfServiceConfirmDialog(this, "停用提示", "当前POS设备已经被停用，请在后台POS管理中查看", false).apply {
                setCancelHide()
            }
        warningDialog =
            SelfServiceConfirmDialog(this, "温馨提示", "没有查找到保存的设备信息，请重新确认", false).apply {
                setCancelHide()
            }
    }

    override fun showLoggedAccount(strings: MutableList<String>) {
    }


    /**
     * Each RxView subscription is bound to ActivityEvent.DESTROY, so the key listeners are
     * disposed when the activity is destroyed.
     */
    @SuppressLint("CheckResult")
    private fun bindEvents() {
        //登录操作
        mBinding.loginCommitButton.doubleClickFilter {
            // Same call as the password field's Enter key, so the button and the keyboard submit
            // the same trimmed text.
            mPresenter.showTipsDialog(
                FileUtils2.getTextOf(mBinding.accountInput),
                FileUtils2.getTextOf(mBinding.passwordInput)
            )
        }

        mBinding.finishLayout.doubleClickFilter {
            // Unregisters the data sync receiver before closing, the same cleanup onBackPressed
            // does.
            stopDataSync()
            finish()
        }

        mBinding.settingIcon.doubleClickFilter {

            SelfSettingDialogFragment(false).show(
                supportFragmentManager,
                "SelfSettingDialogFragment"
            )
        }

        //账号输入框回车事件
        RxView.keys(mBinding.accountInput, RxUtils.enterKeyCodeFilter())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The cursor goes after any existing password text, so typing appends instead of
                // inserting at the start.
                mBinding.passwordInput.requestFocus()
                mBinding.passwordInput.setSelection(mBinding.passwordInput.text.length)
            })

        //密码输入框回车事件
        RxView.keys(mBinding.passwordInput, RxUtils.enterKeyCodeFilter())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mPresenter.showTipsDialog(
                    FileUtils2.getTextOf(mBinding.accountInput),
                    FileUtils2.getTextOf(mBinding.passwordInput)
                )
            })

        //输入框获取焦点监听
        mBinding.accountInput.setOnFocusChangeListener { _, b ->
            if (b) {
                // The in-layout keyboard always types into whichever field last gained focus.
                mBinding.keyboard.setEditText(mBinding.accountInput)
            }
        }

        mBinding.passwordInput.setOnFocusChangeListener { _, b ->
            if (b) {
                mBinding.keyboard.setEditText(mBinding.passwordInput)
            }
        }

        mBinding.keyboardIcon.doubleClickFilter {
            var window = window
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the system soft keyboard appear for the focused
            // field.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            // intervalRange(1, 1, 0, 300 ms) emits the single value 1 after 300 ms. The keyboard
            // is then shown on the main thread for whichever field has focus; if neither has
            // focus, nothing is shown.
            Flowable.intervalRange(1L, 1L, 0L, 300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (mBinding.accountInput.hasFocus()) {
                        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(mBinding.accountInput)
                    } else if (mBinding.passwordInput.hasFocus()) {
                        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(mBinding.passwordInput)
                    }
                }
                .subscribe()
        }

        //数据导出
        mBinding.logoImage.doubleClickFilter {
            // A tap on the logo asks before exporting data; a long press on the same logo opens
            // the mode dialog instead.
            SelfServiceConfirmDialogFragment()
                .setTitleText("提示")
                .setContentText("是否导出数据到本地？")
                .setOnClickListener(object : SelfServiceConfirmDialogFragment.OnClickListener {
                    override fun onConfirm() {
                        // The export runs on a cached pool thread to keep the UI thread free, and
                        // only the completion tip is posted back to it.
                        ThreadUtils.getCachedPool().execute {
                            LogExporter().exportLogs()
                            ThreadUtils.runOnUiThread {
                                showTipsNow("导出完成！")
                            }
                        }
                    }

                    override fun onCancel() {
                    }

                    override fun onClose() {
                    }
                })
                .show(supportFragmentManager, "SelfServiceConfirmDialogFragment")
        }

        //切换模式
        mBinding.logoImage.longClickFilter {
            ExchangeModeDialog()
                .show(supportFragmentManager)
        }
    }

    //销毁广播接收器
    private fun stopDataSync() {
        try {
            // Failures are printed and ignored, so leaving the screen goes ahead even if
            // unregistering throws.
            AppContextHolder.getAppContext().unRegisterDataSyncReceiver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 显示下载弹窗
     */
    override fun showDownloadDialog() {
        // Uses the base loading dialog, which dismissDownloadDialog closes. showDbDownloadDialog
        // uses the same title but a separate RegisterLoadingDialogFragment that the dismiss
        // methods here do not reference.
        val title = getString(com.syleza.selfservice.lib.StringIds.checking_shop_data)
        showLoadingNow(title)
    }


    /**
     * Chains through dismissLoginLoading to dismissLoadingDialog, so both dismiss methods close
     * the same base-class loading dialog.
     */
    override fun dismissDownloadDialog() = dismissLoginLoading()

    override fun dismissLoginLoading() = dismissLoadingDialog()

    override fun showErrorDialog(tip: String) {
        // A new fragment is built on each call with the tip as its title; none of the listener
        // callbacks do anything.
        SelfServiceConfirmDialogFragment()
            .setTitleText(tip)
            .setCancelHide()
            .setOnClickListener(object : SelfServiceConfirmDialogFragment.OnClickListener {
                override fun onConfirm() {
                }

                override fun onCancel() {
                }

                override fun onClose() {
                }
            })
            .show(supportFragmentManager, "SelfServiceConfirmDialogFragment")
    }

    override fun showLockDialog(tips: String) {
        // Shown only when okInit passes and the dialog is not already visible. A blank tips string
        // keeps the message set in initDialog.
        if (disabledDialog.okInit()) {
            if (!disabledDialog?.isShowing!!) {
                if (!TextUtils.isEmpty(tips)) {
                    disabledDialog?.setMessageNow(tips)
                }
                disabledDialog?.show()
            }
        }
    }

    override fun showLoginLoading() = showLoadingDialog("登录中...")

    override fun showWaitDialog() {
        // Same guard as showLockDialog, without changing the message, so repeated calls open at
        // most one warning.
        if (warningDialog.okInit()) {
            if (!warningDialog?.isShowing!!) {
                warningDialog?.show()
            }
        }
    }

    override fun showDbDownloadDialog() {
        val title = getString(com.syleza.selfservice.lib.StringIds.checking_shop_data)
        RegisterLoadingDialogFragment().show2(supportFragmentManager, title, true)
    }


    override fun tipsPassword(string: String) {
        // Moves focus and the cursor to the end of the field the presenter rejected, then shows
        // its message.
        mBinding.passwordInput.requestFocus()
        mBinding.passwordInput.setSelection(mBinding.passwordInput.text.toString().length)
        showTips(string)
    }

    override fun tipsUserName(string: String) {
        mBinding.accountInput.requestFocus()
        mBinding.accountInput.setSelection(mBinding.accountInput.text.toString().length)
        showTips(string)
    }

    override fun toMainActivity() {
        KeyboardUtils.hideSoftInput(this)
        // Trims every leading and trailing char whose code is at most ' ' (space and control
        // chars). For "  ab ", startIndex goes 0 to 2, endIndex goes 4 to 3, and the result is
        // subSequence(2, 4) = "ab". For "  ", startIndex passes endIndex and the result is ""; for
        // "", the loop never runs and the result is "".
        val account = mBinding.accountInput.text.toString().let {
            var startIndex = 0
            var endIndex = it.length - 1
            var startFound = false
            var endFound = false

            while (startIndex <= endIndex) {
                val startChar = if (!startFound) it[startIndex] else it[endIndex]
                val isWhitespace = startChar <= ' '

                if (!startFound) {
                    if (isWhitespace) {
                        startIndex++
                    } else {
                        startFound = true
                    }
                } else {
                    if (isWhitespace) {
                        endIndex--
                    } else {
                        endFound = true
                    }
                }

                if (startFound && endFound) {
                    break
                }
            }

            it.subSequence(startIndex, endIndex + 1).toString()
        }

        // An unticked checkbox stores an empty string, which clears the remembered account for
        // restoreLoginInfo.
        KeyValueStore.putString(
            "saveAccountOnly",
            if (mBinding.loginCheckBox.isChecked) account else "",
        )
        startActivity(MainActivity::class.java)
        // Finishing removes the login screen from the back stack, so going back from MainActivity
        // does not return here.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenOrientationChangeEvent(event: ScreenOrientationChangeEvent) {
        // The orientation is reassigned only when it differs, so an unchanged setting does not
        // request the same orientation again.
        if (requestedOrientation != AppSettings.selfScreenOrientation) {
            requestedOrientation = AppSettings.selfScreenOrientation
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterSuccessToLogin(event: FlagEvent) {
        // A true flag passes the current inputs to the presenter's showErrorDialog; false only
        // hides the login loading dialog.
        if (event.flag) {
            mPresenter.showErrorDialog(
                FileUtils2.getTextOf(mBinding.accountInput),
                FileUtils2.getTextOf(mBinding.passwordInput)
            )
        } else {
            dismissLoginLoading()
        }
    }

    override fun onBackPressed() {
        // The default back handling finishes the activity; the receiver is then unregistered as on
        // the finishLayout path.
        super.onBackPressed()
        stopDataSync()
    }

    override fun setDemoAccount(demoAccountUsername: String, demoAccountUserpwd: String) {
        // Only fills the fields; setEditTextEnable decides separately whether the user can edit
        // them.
        mBinding.accountInput.setText(demoAccountUsername)
        mBinding.passwordInput.setText(demoAccountUserpwd)
    }

    override fun setEditTextEnable(isHasEdittext: Boolean) {
        mBinding.accountInput.isEnabled = isHasEdittext
        mBinding.passwordInput.isEnabled = isHasEdittext
    }
}
