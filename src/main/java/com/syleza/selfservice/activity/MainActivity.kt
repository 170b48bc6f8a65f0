/*
 * Runs the self-service main screen: an ad page and a shopping page share one container, and a
 * hidden input field collects scanner or keyboard entry. initView sets up the lock dialog, both
 * fragments, the Enter-key listener, the application receivers, the printer and the payment
 * sounds. Each accepted Enter is debounced, switches to the shopping page and hands the text to
 * ShoppingFragment as a card number or a barcode. EventBus events switch the page, refocus the
 * input, show the lock dialog or, after a short delay, return to login. currentTab is read from
 * saved state before super.onCreate and then picks the visible page in initFragments.
 */
package com.syleza.selfservice.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import com.syleza.selfservice.SelfServiceApp
import com.syleza.selfservice.base.BaseNewLeakActivity
import com.syleza.selfservice.dialog.PaymentSelectedDialogFragment
import com.syleza.selfservice.dialog.SelfServiceConfirmDialog
import com.syleza.selfservice.event.SelfExitSystemEvent
import com.syleza.selfservice.event.SelfHomeTab
import com.syleza.selfservice.event.SelfMainEditRequestFocusEvent
import com.syleza.selfservice.fragment.AdFragment
import com.syleza.selfservice.fragment.ShoppingFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.ViewIds
import com.syleza.selfservice.lib.binding.MainBinding
import com.trello.rxlifecycle2.android.ActivityEvent
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.event.StatusMessageEvent
import syleza.cloudpos.presenter.exchange.ExchangeConfig
import syleza.cloudpos.presenter.exchange.ExchangeLauncher
import syleza.cloudpos.presenter.mvp.model.DataLoader
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.utils.AppInitializer
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.CardNumberUtils
import syleza.cloudpos.presenter.utils.DateUtils
import syleza.cloudpos.presenter.utils.DeviceLockUtil
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.PaySoundPlayer
import syleza.cloudpos.presenter.utils.RxUtils
import syleza.cloudpos.printerlib.printers.devices.PrinterFactory
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseNewLeakActivity() {

    companion object {}

    /**
     * Time in milliseconds of the last accepted Enter. handleEnterKey drops any Enter less than
     * 600 ms after this value, and after a card number it sets the value 3000 ms ahead.
     */
    private var lastClickTime: Long = 0
    private lateinit var mLockDialog: SelfServiceConfirmDialog // 锁定弹出框
    private lateinit var mBinding: MainBinding
    private lateinit var mShoppingFragment: ShoppingFragment
    private lateinit var mAdFragment: AdFragment

    /**
     * Holds the ad fragment first and the shopping fragment second, so a SelfHomeTab.index selects
     * its page through FragmentUtils.showHide.
     */
    private val fragments = ArrayList<Fragment>()

    private var currentTab: SelfHomeTab = SelfHomeTab.AD

    override fun getNewLeakPresenter(): MvpPresenter<*>? = null

    override fun onBindView(rootView: View?) {
        rootView?.let { mBinding = MainBinding.bind(rootView) }
    }

    override fun getContentView(): Int {
        return LayoutResources.activity_main
    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Registration is needed for the @Subscribe handlers below to receive tab, focus, lock and
        // exit events.
        EventBusUtils.registerIfNotRegistered(this)
        clearCache()
        // Must run before setupInputListener, which attaches the confirm listener to mLockDialog.
        setupLockDialog()
        // Must run before any Enter reaches handleEnterKey, which reads the lateinit
        // mShoppingFragment.
        initFragments()
        setupInputListener()
        registerReceivers()
        PrinterFactory.create()
        PaySoundPlayer.initSoundPays()
    }

    override fun isNeedDispatchTouchEvent(): Boolean {
        return false
    }

    override fun doEventBusUnregister() {
    }

    private fun clearCache() {
        AppInitializer.runInBackground()
    }

    private fun setupLockDialog() {
        mLockDialog = SelfServiceConfirmDialog(this, "停用提示", "当前POS设备已经被停用，请在后台POS管理中查看", false).apply {
            setCancelHide()
        }
    }

    @SuppressLint("CheckResult")
    private fun setupInputListener() {
        mLockDialog.setOnBtClickListener(object : SelfServiceConfirmDialog.OnBtClickListener {
            override fun onConfirmClick() {
                // Confirming the lock notice clears the session user and leaves for the splash
                // screen.
                navigateToSplash()
            }
            override fun onCancelClick() {}
        })

        // 监听输入框的按键事件
        RxView.keys(mBinding.mainInput, RxUtils.enterKeyCodeFilter())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe { handleEnterKey(it) }
    }
    
    /**
     * Ignores the key while either the shopping fragment or its payment dialog shows a loading
     * dialog, then debounces. For example, Enter at t=1000 is taken and Enter at t=1400 is dropped
     * (400 < 600). A card read at t=2000 sets lastClickTime to 5000, so every Enter before t=5600
     * is dropped.
     */
    private fun handleEnterKey(event: KeyEvent) {
        if (!mShoppingFragment.isLoadingDialogVisible) {
            val frag = mShoppingFragment.childFragmentManager.findFragmentByTag("PaymentSelectedDialogFragment") as? PaymentSelectedDialogFragment
            if (frag?.isLoadingDialogVisible == true) { return }
            val time = System.currentTimeMillis()
            if (time - lastClickTime < 600) { return }
            lastClickTime = time
            // The shopping page is shown first so the scanned item lands on a visible page.
            if (currentTab.index != SelfHomeTab.SHOPPING.index) { switchTab(SelfHomeTab.SHOPPING) }
            val parm = mBinding.mainInput.text.toString().trim()
            if (CardNumberUtils.isIdCard(parm) || CardNumberUtils.isCard2530(parm)) {
                // 卡号输入后延长忽略后续输入的时间
                lastClickTime = time + 3000
                mShoppingFragment.onQrCodeScanned(parm)
            } else {
                mShoppingFragment.onInputBarcode(parm)
            }
            // Clearing the field and taking focus again readies the input for the next scan.
            mBinding.mainInput.setText("")
            mBinding.mainInput.requestFocus()
        }
    }

    private fun initFragments() {
        // After a recreation the fragment manager may already hold the fragment under this tag, so
        // it is reused rather than added a second time.
        var frag = supportFragmentManager.findFragmentByTag("AdFragment")
        if (frag == null) {
            mAdFragment = AdFragment()
            FragmentUtils.add(supportFragmentManager, mAdFragment, ViewIds.fl_main, "AdFragment", true)
        } else {
            mAdFragment = frag as AdFragment
        }
        fragments.add(mAdFragment)

        frag = supportFragmentManager.findFragmentByTag("ShoppingFragment")
        if (frag == null) {
            mShoppingFragment = ShoppingFragment()
            FragmentUtils.add(supportFragmentManager, mShoppingFragment, ViewIds.fl_main, "ShoppingFragment", true)
        } else {
            mShoppingFragment = frag as ShoppingFragment
        }
        fragments.add(mShoppingFragment)

        // The list order, ad first and then shopping, must match SelfHomeTab.index, because FragmentUtils.showHide
        // shows the fragment at that index.
        FragmentUtils.showHide(currentTab.index, fragments)
    }

    /**
     * Both navigate methods clear the session user, open the next screen and finish this activity,
     * so back navigation cannot return here.
     */
    private fun navigateToSplash() {
        SessionStore.clearUser()
        startActivity(SplashActivity::class.java)
        finish()
    }

    private fun navigateToLogin(tick: Long) {
        SessionStore.clearUser()
        startActivity(LoginActivity::class.java)
        finish()
    }

    /**
     * Pairs with the two unregister calls in onDestroy.
     */
    private fun registerReceivers() {
        (application as SelfServiceApp).apply {
            registerDataSyncReceiver()
            registerOnLineOrderService()
        }
    }

    override fun onResume() {
        super.onResume()
        // In exchange mode, the running flag makes the service and the retransfer start only once
        // across resumes. The retransfer range runs from 00:00:00 on the date given by
        // dateAfterDays(-1) to the current time.
        if (ExchangeConfig.isExchangeMode()) {
            if (!ExchangeLauncher.isRunning()) {
                ExchangeLauncher.setRunning(true)
                ExchangeLauncher.startExchangeService(mContext)
                ExchangeLauncher.startDbRetransfer(this, "${DateUtils.dateAfterDays(-1)} 00:00:00", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"))
            }
        } else {
            //仅非交换模式下启动 DataLoader
            DataLoader.startDownloadData()
        }
        // Focus goes back to the input on every resume so scanner input keeps arriving.
        mBinding.mainInput.requestFocus()
        DeviceLockUtil.checkLock()
    }

    override fun onDestroy() {
        (application as SelfServiceApp).unRegisterDataSyncReceiver()
        (application as SelfServiceApp).unRegisterOnLineOrderService()
        // Logs are flushed before super.onDestroy, while the activity still exists.
        AppLogger.flushQueue()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putSerializable("MAIN_ACTIVITY_CURRENT_INDEX", currentTab)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and currentTab are set before super.onCreate.
        requestedOrientation = AppSettings.selfScreenOrientation
        val index = savedInstanceState?.getSerializable("MAIN_ACTIVITY_CURRENT_INDEX") as? SelfHomeTab
        currentTab = index ?: SelfHomeTab.AD
        super.onCreate(savedInstanceState)
    }

    // 屏蔽返回键
    override fun onBackPressed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    fun onSelfExitSystemEventListener(event: SelfExitSystemEvent) {
        // Waits 300 ms, and then navigates on the main thread. The DESTROY binding drops the timer
        // if the activity is destroyed first.
        Observable.timer(300, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { navigateToLogin(it) }
    }

    //接收事件，切换fragment
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfHomeChangeEventListener(event: SelfHomeTab) {
        switchTab(event)
    }

    /**
     * 切换到指定的tab页（home 或者 购物）,展示对应的fragment
     */
    private fun switchTab(tab: SelfHomeTab) {
        // showHide runs only when the index changes. The shopping log line is written on every
        // SHOPPING request, even when that page is already shown.
        synchronized(this) {
            if (this.currentTab.index != tab.index) {
                this.currentTab = tab
                FragmentUtils.showHide(tab.index, fragments)
            }
            if (tab is SelfHomeTab.SHOPPING) {
                AppLogger.log("-------------------开始购物-------------------")
            }
        }
    }

    /**
     * 订阅获取锁定状态结果信息（是否锁定、锁定提示信息）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLockDeviceChecked(event: StatusMessageEvent) {
        // Skipped when the dialog is already showing. An empty message keeps the dialog's default
        // text.
        if (event.success && !mLockDialog.isShowing) {
            if (!TextUtils.isEmpty(event.message)) {
                mLockDialog.setMessageNow(event.message)
            }
            mLockDialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfMainEditRequestFocusEventListener(event: SelfMainEditRequestFocusEvent) {
        mBinding.mainInput.requestFocus()
    }

}
