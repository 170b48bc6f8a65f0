/*
 * Shows a scan prompt that reads a payment code from an always-focused input, checks it on Enter
 * and passes it to the listener, then switches the dialog into a paying state. The misPaying flag
 * is set by setPayingState, which is called both from the Enter handler and from the sticky goods
 * event. That flag decides whether more Enter presses are dropped. It also decides whether the
 * close icon closes at once or goes through an optional grant check and a confirmation before a
 * cancel event is posted. Every close calls onCancel, then onTimerReset, then dismiss, which also
 * closes a child ShoppingGrantFragment found under that tag.
 */
package com.syleza.selfservice.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.b_selfservicepresenter.event.SelfServiceGoodsEvent
import com.syleza.b_selfservicepresenter.mvp.presenter.PlainPresenter
import com.syleza.commonui.imageloading.ImageLoader
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.DrawableIds
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.StringIds
import com.syleza.selfservice.lib.binding.ScanTipsDialogBinding
import com.trello.rxlifecycle2.android.FragmentEvent
import syleza.cloudpos.presenter.event.SelfServiceCancelEvent
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView
import syleza.cloudpos.presenter.mvp.model.ParamStore
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.CardNumberUtils
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.PromotionPriceUtils
import syleza.cloudpos.presenter.utils.RxUtils
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText
import app.selfservice.view.EmptyDialogView as PlainPresenterContract
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 扫码框
 */
class ScanTipsDialogFragment : BaseNewLeakDialogFragment(), MvpView {

    /**
     * Bound in onCreateView; every view access in this class relies on that having run first.
     */
    private lateinit var mBinding: ScanTipsDialogBinding
    private val mPresenter: PlainPresenterContract = PlainPresenter()
    /**
     * Volatile flag written only through setPayingState; while true, Enter input is ignored and
     * the close icon asks for confirmation instead of closing.
     */
    @Volatile
    private var misPaying = false
    /**
     * Time in milliseconds of the last Enter press that passed the debounce check; it starts at 0,
     * so the first press always passes.
     */
    private var mFilterTime: Long = 0
    private var mOnResultListener: OnResultListener? = null

    override fun getPresenter(): MvpPresenter<*> {
        return mPresenter
    }

    override fun getRootViewId(): Int {
        return LayoutResources.dialog_frag_scan_tips
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        EventBusUtils.registerIfNotRegistered(this)
        val args = arguments
        // A missing arguments bundle or a missing key falls back to 5; any other value swaps the
        // tip image for image_pay_ali.
        val payType = args?.getInt(PAY_TYPE, 5) ?: 5
        if (payType != 5) {
            mBinding.tipImage.setImageResource(DrawableIds.image_pay_ali)
        }
        ImageLoader.loadImage(context, DrawableIds.pay_loading, mBinding.loadingIcon)

        // 只要窗口存在，输入框就有焦点
        mBinding.scanTipsInput.requestFocus()
        // Only key events accepted by the Enter filter reach the handler, and the subscription is
        // disposed when the fragment reaches DESTROY.
        RxView.keys(mBinding.scanTipsInput, RxUtils.enterKeyCodeFilter())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe { keyEvent: KeyEvent? ->
                if (misPaying) return@subscribe
                //防抖，1秒内连续回车会触发多次
                val time = System.currentTimeMillis()
                // Example: presses at 10000 ms and 10400 ms differ by 400, so the second is
                // dropped; a dropped press does not move mFilterTime, so the window counts from
                // the last accepted press.
                if (time - mFilterTime < 1000) {
                    return@subscribe
                }
                mFilterTime = time
                val s = mBinding.scanTipsInput.text.toString()
                // The input is cleared and the listener's timer reset before the empty check, so
                // even an empty Enter resets the timer.
                mBinding.scanTipsInput.setText("")
                mOnResultListener?.onTimerReset()
                if (TextUtils.isEmpty(s)) return@subscribe
                // The code must pass at least one of the two CardNumberUtils checks; otherwise a
                // tip is shown and the paying state is left unchanged.
                if (!CardNumberUtils.isIdCard(s) && !CardNumberUtils.isCard2530(s)) {
                    showTipsNow("未能识别的支付码！请重新扫码支付")
                    return@subscribe
                }
                // The paying state is set before the listener gets the code, so Enter presses made
                // during or after that callback are ignored until the state is cleared.
                setPayingState(true)
                mOnResultListener?.onResult(s)
            }
        // 双击延时
        doubleClickFilter(mBinding.closeIcon, {
            if (misPaying) {
                //true支付中，提示输入自助超级客服码
                if (ParamStore.zzjGrant.isNotEmptyText()) {
                    val ssdErrorDialog = ShoppingGrantFragment()
                    ssdErrorDialog.setOnConfirmClickListener(object : ShoppingGrantFragment.OnConfirmClickListener {
                        override fun onCancel() {}
                        override fun onTimerReset() {}
                        override fun onValidationSucceed() {
                            showCancelPayDialog()
                        }
                    })
                    ssdErrorDialog.show(childFragmentManager)
                } else {
                    showCancelPayDialog()
                }
            } else {
                confirmClose()
            }
        })
    }

    override fun doInitFirst() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding = ScanTipsDialogBinding.bind(view!!)
        return view
    }

    /**
     * Sticky and main-thread delivery let the last goods event posted before registration in
     * initView still arrive; after it fills the totals and paying state the fragment unregisters,
     * so only one delivery is handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGoodsListListener(event: SelfServiceGoodsEvent) {
        EventBusUtils.post(event)
        mBinding.totalCountText.text = getString(StringIds.totalCountText, PromotionPriceUtils.countItems(event.goodsList).toString())
        mBinding.totalMoneyText.text = getString(StringIds.totalMoneyText, DecimalUtils.formatDouble(event.totalMoney.toDouble()))
        setPayingState(event.isPaying)
        EventBusUtils.unregisterIfRegistered(this)
    }

    override fun onStart() {
        super.onStart()
        //设置背景透明
        val window = dialog?.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            // The width is fixed in dp and converted to pixels, while the height follows the
            // content.
            params.width = ConvertUtils.dp2px(970.toFloat())
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    override fun dismiss() {
        // Looks up the grant dialog by tag in the child manager so it does not stay open after
        // this dialog closes.
        val fragment = childFragmentManager.findFragmentByTag("ShoppingGrantFragment")
        //关闭时一并关闭输入授权码界面
        if (fragment is ShoppingGrantFragment) {
            fragment.dismiss()
        }
        super.dismiss()
    }

    fun setOnResultListener(listener: OnResultListener) {
        mOnResultListener = listener
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the hidden image, so the layout does not shift
     * when the state flips.
     */
    private fun setPayingState(isPaying: Boolean) {
        misPaying = isPaying
        if (isPaying) {
            mBinding.tipImage.visibility = View.INVISIBLE
            mBinding.loadingIcon.visibility = View.VISIBLE
        } else {
            mBinding.tipImage.visibility = View.VISIBLE
            mBinding.loadingIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * The listener hears onCancel, then onTimerReset, and only then is the dialog dismissed.
     */
    private fun confirmClose() {
        mOnResultListener?.onCancel()
        mOnResultListener?.onTimerReset()
        dismiss()
    }

    /**
     * Only onConfirm acts; closing or cancelling the confirmation leaves the payment state as it
     * was.
     */
    private fun showCancelPayDialog() {
        val ssdConfirmDialog = SelfServiceConfirmDialogFragment()
        ssdConfirmDialog
            .setTitleText("请检查手机支付结果，确定没有支付成功后点击确认，否则后果自负，是否继续取消支付？")
            .setOnClickListener(object : SelfServiceConfirmDialogFragment.OnClickListener {
                override fun onClose() {}
                override fun onCancel() {}
                override fun onConfirm() {
                    // This posts a new SelfServiceCancelEvent.
                    EventBusUtils.post(SelfServiceCancelEvent())
                    AppLogger.logInfo("客户已手动取消支付！")
                    confirmClose()
                }
            })
            .show(childFragmentManager, "SelfServiceConfirmDialogFragment")
    }

    /**
     * The host implements this to receive a checked code, timer-reset signals and cancellation.
     */
    interface OnResultListener {
        fun onResult(code: String)
        fun onTimerReset() // 重置计时
        fun onCancel()
    }

    companion object {
        const val TAG = "ScanTipsDialogFragment"
        const val PAY_TYPE = "payType"
    }
}
