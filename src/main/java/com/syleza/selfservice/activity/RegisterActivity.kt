/*
 * Runs the account sign-in screen of the self-service app. The user types an account and password
 * through an on-screen keyboard, and the screen passes them with the formatted screen size to a
 * DataRestorePresenter. The presenter answers through the RegisterView methods at the bottom of
 * the class, which show dialogs, show tips or move on to LoginActivity. Tapping the logo in a
 * debug-signed build offers a local data restore, and a finished restore restarts the app through
 * an alarm. EventBus is registered in initView and unregistered in onDestroy so screen orientation
 * changes are followed while the activity lives.
 */
package com.syleza.selfservice.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import app.selfservice.view.RegisterPresenter
import app.selfservice.view.RegisterView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import com.syleza.b_selfservicepresenter.mvp.presenter.DataRestorePresenter
import com.syleza.commonui.dialog.DataDownloadDialogFragment
import com.syleza.selfservice.base.BaseNewActivity
import com.syleza.selfservice.dialog.SelfServiceConfirmDialogFragment
import com.syleza.selfservice.dialog.SelfSettingDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.StringIds
import com.syleza.selfservice.lib.binding.RegisterBinding
import com.syleza.selfservice.widget.keyboard.SelfServiceCustomerKeyboard1
import com.trello.rxlifecycle2.android.ActivityEvent
import syleza.cloudpos.presenter.event.ScreenOrientationChangeEvent
import syleza.cloudpos.presenter.mvp.Callback
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DeviceInfo
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.RxUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterActivity : BaseNewActivity(), RegisterView {
    /**
     * Assigned in initView. onDestroy and toLoginActivity call onComplete on it, so they rely on
     * initView having run first.
     */
    private lateinit var presenter: RegisterPresenter
    private lateinit var binding: RegisterBinding

    /**
     * Returns null, so the base class receives no Callback presenter from here; all registration
     * work goes through the presenter field.
     */
    protected override fun getPresenter(): Callback? = null

    override fun onBindView(view: View?) {
        // binding stays unassigned when view is null, and initView reads it with no check, so a
        // non-null view must be bound here first.
        if (view != null) binding = RegisterBinding.bind(view)
    }

    override fun getContentView(): Int {
        return LayoutResources.activity_register
    }

    override fun initView() {
        // Paired with unregisterIfRegistered in onDestroy, so onScreenOrientationChangeEvent only
        // receives events while the activity lives.
        EventBusUtils.registerIfNotRegistered(this)
        presenter = DataRestorePresenter(this)
        // The anchor is rendered as link text, and the LinkMovementMethod set on the next line
        // makes taps on it open the link.
        binding.registerText.text = Html.fromHtml("<a href=\"http://signup.example/Account/register\">没有账号？立即注册</a>")
        binding.registerText.movementMethod = LinkMovementMethod.getInstance()
        // The keyboard starts on the account field, and each focus listener below retargets it to
        // the input that gains focus, so typed keys follow the focused field.
        binding.keyboard.setEditText(binding.accountInput)
        binding.accountInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) binding.keyboard.setEditText(binding.accountInput)
            }
        binding.passwordInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) binding.keyboard.setEditText(binding.passwordInput)
            }

        // Looking up the device id may throw; the exception is only printed, so listeners and
        // settings below are still set up.
        try {
            binding.machineCodeText.text = getString(StringIds.about_machine_code, DeviceInfo.helper.getDeviceId(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initListeners()
        initDeviceSettings()
    }

    private fun initDeviceSettings() {
        // Written into shared AppSettings on every initView, so it is true whenever this screen
        // has been shown.
        AppSettings.cashPlayTheSpeech = true
    }

    @SuppressLint("CheckResult")
    private fun initListeners() {
        binding.finishIcon.setOnClickListener { finish() }
        // The register button and the Enter key on the password field both end in
        // submitRegistration.
        doubleClickFilter(binding.registerButton) { submitRegistration() }
        doubleClickFilter(binding.settingIcon) {
            SelfSettingDialogFragment(true)
                .show(supportFragmentManager, "SelfSettingDialogFragment")
        }
        // Enter on the account field moves focus to the password field with the cursor after its
        // text, which also retargets the keyboard. Both key subscriptions end at DESTROY through
        // bindUntilEvent.
        RxView.keys(binding.accountInput, RxUtils.enterKeyCodeFilter())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                binding.passwordInput.requestFocus()
                binding.passwordInput.setSelection(binding.passwordInput.text.length)
            }
        RxView.keys(binding.passwordInput, RxUtils.enterKeyCodeFilter())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                submitRegistration()
            }

        // Taps on the logo do nothing unless the build is debug-signed. Otherwise a confirm dialog
        // asks whether to import local data, and only onConfirm starts the restore.
        doubleClickFilter(binding.logoImage) {
            if (!DeviceInfo.helper.isDebugSigned(this)) return@doubleClickFilter
            SelfServiceConfirmDialogFragment().setTitleText("提示")
                .setContentText("是否导入本地数据？")
                .setOnClickListener(object : SelfServiceConfirmDialogFragment.OnClickListener {
                    override fun onConfirm() {
                        presenter.startRestore()
                    }
                    override fun onCancel() {}
                    override fun onClose() {}
                }).show(supportFragmentManager, "SelfServiceConfirmDialogFragment")
        }
    }

    protected override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The orientation comes from AppSettings, and onScreenOrientationChangeEvent applies it
        // again when that setting changes.
        requestedOrientation = AppSettings.selfScreenOrientation
    }

    protected override fun onDestroy() {
        EventBusUtils.unregisterIfRegistered(this)
        // The cast is unchecked, so this tag must only be used for DataDownloadDialogFragment, as
        // in showDownloadDialog.
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("DataDownloadDialogFragment")
        if (fragment != null) (fragment as DataDownloadDialogFragment).dismiss()
        presenter.onComplete()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenOrientationChangeEvent(event: ScreenOrientationChangeEvent) {
        // Writes only when the value differs, so an event that leaves the setting unchanged does
        // not touch requestedOrientation.
        if (requestedOrientation != AppSettings.selfScreenOrientation)
            requestedOrientation = AppSettings.selfScreenOrientation
    }

    private fun submitRegistration() {
        // The raw account and password text go to the presenter unchecked; validation and the next
        // step are left to it.
        val screenInches = DecimalUtils.formatDouble(DeviceInfo.helper.getScreenInches(this))
        presenter.showUpdateDialog(binding.accountInput.text.toString(), binding.passwordInput.text.toString(), screenInches)
    }

    /**
     * Empty: this screen keeps no per-field error display to clear.
     */
    override fun cleanUserInputError() {
    }

    override fun cleansPasswordInputError() {
    }

    /**
     * The as? cast turns the download dialog dismissal into a no-op when no fragment with that tag
     * exists.
     */
    override fun closeDialog() {
        dismissLoadingDialog()
        (supportFragmentManager.findFragmentByTag("DataDownloadDialogFragment") as? DataDownloadDialogFragment)?.dismiss()
    }
    /**
     * Demo mode is not offered on this screen; the call only shows a tip.
     */
    override fun openDemoAccountMainActivity() = showTips("暂不支持演示模式")

    override fun openSetServerAddressDialog() = showToastDialog("服务地址异常，请重新设置！")

    override fun showDownloadDialog() {
        DataDownloadDialogFragment().show(supportFragmentManager, "DataDownloadDialogFragment")
    }

    fun showLoading(i: Int) { showLoadingDialog(i) }

    override fun showRestoreSuccess() {
        val dialog: SelfServiceConfirmDialogFragment = SelfServiceConfirmDialogFragment().apply {
            setTitleText("温馨提示")
            setContentText("数据恢复完成，点击确定后将重启应用，是否继续？")
            // Cancel is hidden, so only confirm or close are offered, and only confirm restarts.
            setCancelHide()
            setOnClickListener(object : SelfServiceConfirmDialogFragment.OnClickListener {
                override fun onConfirm() {
                    with(this@RegisterActivity) {
                        // Schedules SplashActivity about 1000 ms from now with an RTC alarm, so
                        // after the exit below a new process starts from the splash flow.
                        val pi = PendingIntent.getActivity(this, 0,
                            Intent(this, SplashActivity::class.java), Intent.FLAG_ACTIVITY_NEW_TASK)
                        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pi) // 1秒钟后通过AlarmManager重启程序
                    }
                    // this@apply is the dialog fragment built in apply, so this finish belongs to
                    // the dialog, not the activity.
                    this@apply.finish()
                    AppUtils.exitApp()
                }
                override fun onCancel() { }
                override fun onClose() {}
            })
        }
        dialog.show(supportFragmentManager, "SelfServiceConfirmDialogFragment")
    }

    override fun showTip(tip: String) {
        ToastUtils.showShort(tip)
    }

    /**
     * Known error keys are mapped to messages through CloudSubscriber.ERROR_MESSAGES; an unknown
     * or null key falls back to the message itself.
     */
    override fun tips(message: String?) = showTips(CloudSubscriber.ERROR_MESSAGES[message] ?: message)

    /**
     * Focus moves to the field at fault before the tip shows, which also points the on-screen
     * keyboard at that field.
     */
    override fun tipsPassword(message: String?) { binding.passwordInput.requestFocus(); showTipsNow(message) }

    override fun tipsUserName(message: String?) { binding.accountInput.requestFocus(); showTipsNow(message) }

    /**
     * Ends the presenter before opening LoginActivity, and finish removes this screen from the
     * back stack.
     */
    override fun toLoginActivity() { presenter.onComplete(); startActivity(LoginActivity::class.java); finish() }
}
