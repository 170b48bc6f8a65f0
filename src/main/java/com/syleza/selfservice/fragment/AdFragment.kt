/*
 * Home ad screen that swaps between an ad area and a payment-succeeded page, and that also hosts
 * hidden tap gestures for an exit password dialog and an SQL dialog. It registers on the event bus
 * in initView and stays registered until onDestroy. While registered, a MessageEvent toggles the
 * leave-shop controls, and SelfShowPaymentSucceedEvent starts an eight-second countdown. The
 * countdown ends when the confirm button is tapped or when it runs out. The presenter is asked to
 * check the door once the view exists, and to print the bill when the reprint text is tapped.
 */
package com.syleza.selfservice.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syleza.selfservice.mvp.contract.AdContract as AdPresenterContract
import com.syleza.selfservice.mvp.contract.AdView
import com.syleza.b_selfservicepresenter.mvp.presenter.AdPresenter
import com.syleza.selfservice.base.BaseNewLeakFragment
import com.syleza.selfservice.dialog.ExitPasswordDialogFragment
import com.syleza.selfservice.dialog.SQLDialog
import com.syleza.selfservice.dialog.ScanLeaveShopAgreementDialog
import com.syleza.selfservice.event.SelfExitSystemEvent
import com.syleza.selfservice.event.SelfHomeTab
import com.syleza.selfservice.event.SelfShowPaymentSucceedEvent
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.AdScanLeaveBinding
import syleza.cloudpos.presenter.event.MessageEvent
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.utils.EventBusUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class AdFragment : BaseNewLeakFragment(), AdView {

    /**
     * Bound in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var mBinding: AdScanLeaveBinding

    private val adPresenter: AdPresenterContract = AdPresenter()

    /**
     * Time of the first tap in a logo double-tap; it is kept when the dialog opens, so timing is
     * measured from that first tap.
     */
    private var lastExitClickTime: Long = 0L
    /**
     * These two fields track the SQL gesture: the start time of the current burst and the number
     * of extra taps since it began.
     */
    private var lastSettingsClickTime: Long = 0L
    private var settingsClickCount = 0

    /** 自动关闭交易结束页的秒数 */
    private var countdownSeconds: Long = 7L
    /**
     * Running countdown subscription, null until the first payment event; cancelled on restart,
     * stop and destroy so the timer never outlives the page.
     */
    private var countdownDisposable: Disposable? = null

    override fun getRootViewId(): Int = LayoutResources.fragment_ad

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binds to the view the base class inflates from getRootViewId; the !! throws if the base
        // returns null.
        mBinding = AdScanLeaveBinding.bind(view!!)
        return view
    }

    override fun initView() {
        // The guard keeps a repeated initView from registering twice.
        EventBusUtils.registerIfNotRegistered(this)
        initEvent()
    }

    // Registered once in initView, so it stays registered across stops until onDestroy.
    override fun doEventBusUnregister() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregisterIfRegistered(this)
        // Disposes any live countdown so its callbacks cannot touch the binding after destroy.
        countdownDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun getPresenter(): MvpPresenter<*> = adPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adPresenter.checkOpenDoor()
    }

    override fun setLeaveShopVisibility(visibility: Int) {
        mBinding.leaveShopButton.visibility = visibility
        mBinding.scanLeaveImage.visibility = visibility
        mBinding.scanLeaveText.visibility = visibility
        // The tap handler is rebound on every call, whatever the visibility.
        doubleClickFilter(mBinding.leaveShopButton) {
            val dialog = ScanLeaveShopAgreementDialog()
            dialog.show(childFragmentManager)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfShowLeaveShopParameterUpdateEventListener(event: MessageEvent) {
        // Only a message of exactly "1" shows the controls; any other text, or null, hides them.
        // Every MessageEvent posted on the bus reaches this method.
        val visibility =
            if (TextUtils.equals("1", event.message)) View.VISIBLE else View.GONE
        setLeaveShopVisibility(visibility)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfShowPaymentSucceedEventListener(event: SelfShowPaymentSucceedEvent) {
        startCountdown()
    }

    private fun initEvent() {
        doubleClickFilter(mBinding.shoppingButton) {
            EventBusUtils.post(SelfHomeTab.SHOPPING)
        }
        doubleClickFilter(mBinding.paySucceedLayout.confirmButton) {
            // A confirm tap ends the countdown early and brings the ads back.
            stopCountdown()
        }
        doubleClickFilter(mBinding.reprintText) {
            adPresenter.printBill()
        }
        // 1 秒内连续点击两次弹出退出密码框
        mBinding.logoImage.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            // A first tap, or any tap more than 1000 ms after the stored one, only records the
            // time. A tap within 1000 ms opens the dialog, for example taps at 0 and 600 ms.
            if (currentTime - lastExitClickTime > 1000) {
                lastExitClickTime = currentTime
            } else {
                val dialog = ExitPasswordDialogFragment()
                dialog.mOnExitListener = (object : ExitPasswordDialogFragment.OnExitListener {
                    override fun onExit(isExit: Boolean) {
                        if (isExit) {
                            // Only a confirmed exit posts the event; a cancelled dialog does
                            // nothing.
                            EventBusUtils.post(SelfExitSystemEvent())
                        }
                    }
                })
                dialog.show(childFragmentManager, "ExitPasswordDialogFragment")
            }
        }
        // 连续快速点击累计次数，达到 2 次时打开 SQL 对话框
        mBinding.sqlView.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            // Worked trace: taps at 0, 300 and 600 ms give counts 0, 1 and 2, so the third quick
            // tap opens the dialog. A fourth tap within the same second makes the count 3 and
            // opens nothing.
            if (currentTime - lastSettingsClickTime > 1000) {
                lastSettingsClickTime = currentTime
                settingsClickCount = 0
            } else {
                // Inside this branch the gap is at most 1000 ms, so the reset below runs only when
                // the gap is exactly 1000 ms.
                if (currentTime - lastSettingsClickTime < 1000) {
                    settingsClickCount++
                } else {
                    lastSettingsClickTime = currentTime
                    settingsClickCount = 0
                }
                // Opens when the count reaches exactly 2; a tap more than a second after the
                // first one of a burst starts a new count.
                if (settingsClickCount == 2) {
                    SQLDialog().show(childFragmentManager)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        // Cancelling first means a second payment event restarts the countdown from the top
        // instead of running two timers.
        countdownDisposable?.takeIf { !it.isDisposed }?.dispose()
        mBinding.adContainer.visibility = View.GONE
        // This overrides the initial 7, so every countdown runs for 8 emissions.
        countdownSeconds = 8L
        mBinding.paySucceedLayout.root.visibility = View.VISIBLE
        // intervalRange emits 1 through 8, the first at once and then one per second, so the
        // button reads 返回(7) down to 返回(0). Completion comes after the last value, at about 7 s,
        // and calls stopCountdown. observeOn moves the updates onto the main thread because the
        // interval ticks on a background scheduler.
        countdownDisposable =
            Observable.intervalRange(1L, countdownSeconds, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { second ->
                        val remain = countdownSeconds - second
                        mBinding.paySucceedLayout.confirmButton.text = "返回($remain)"
                    },
                    { throwable -> throwable.printStackTrace() },
                    { stopCountdown() }
                )
    }

    private fun stopCountdown() {
        // Safe to call when nothing is running; it always restores the ad container.
        countdownDisposable?.takeIf { !it.isDisposed }?.dispose()
        mBinding.paySucceedLayout.root.visibility = View.GONE
        mBinding.adContainer.visibility = View.VISIBLE
    }
}
