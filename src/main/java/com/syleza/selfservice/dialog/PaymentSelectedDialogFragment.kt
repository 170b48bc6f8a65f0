/*
 * Payment-choice dialog of the self-service cart. Each option either opens a further dialog (a
 * pay-code scan prompt or a member card check) or calls the listener at once, and results reach
 * the host through OnPaymentSelectedListener. The item count and total come from the sticky
 * SelfServiceGoodsEvent, which is received as soon as initView registers on the event bus.
 */
package com.syleza.selfservice.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syleza.b_selfservicepresenter.event.SelfServiceGoodsEvent
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.PaymentSelectedDialogBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.PromotionPriceUtils

/**
 * 选择支付方式：微信/支付宝付款码、刷脸、会员卡。购物车与金额来自粘性的 SelfServiceGoodsEvent。
 */
class PaymentSelectedDialogFragment : BaseNewLeakDialogFragment() {

    interface OnPaymentSelectedListener {
        fun onQrCode(code: String)
        fun onWxFace()
        fun onMemberCard(member: Member)
        fun onCancel()
    }

    companion object {
        const val TAG = "PaymentSelectedDialogFragment"
    }

    private lateinit var mBinding: PaymentSelectedDialogBinding
    private var mListener: OnPaymentSelectedListener? = null

    /**
     * Returns this, so the listener can be set in the same chain that shows the dialog.
     */
    fun setOnPaymentSelectedListener(listener: OnPaymentSelectedListener): PaymentSelectedDialogFragment {
        mListener = listener
        return this
    }

    override fun getRootViewId(): Int = LayoutResources.dialog_frag_payment_selected

    override fun getPresenter(): MvpPresenter<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // The binding is created here, before initView, because the sticky goods event can arrive
        // during initView's registration and writes into it.
        mBinding = PaymentSelectedDialogBinding.bind(view)
        return view
    }

    override fun initView() {
        // Back and outside touches do not close the dialog. The close icon is the exit, and it
        // reports onCancel after dismissing.
        isCancelable = false
        EventBusUtils.registerIfNotRegistered(this)
        mBinding.closeIcon.setOnClickListener {
            dismiss()
            mListener?.onCancel()
        }
        // wxLayout passes 5 and aliLayout passes 4 as the prompt's PAY_TYPE. A scanned code is
        // forwarded to onQrCode.
        doubleClickFilter(mBinding.wxLayout) { showScanTips(5) }
        doubleClickFilter(mBinding.aliLayout) { showScanTips(4) }
        doubleClickFilter(mBinding.faceLayout) { mListener?.onWxFace() }
        doubleClickFilter(mBinding.memberCardLayout) {
            // The member dialog runs in validation mode. Only onResultAndPay is forwarded; the
            // other callbacks do nothing.
            MemberDialogFragment().apply {
                arguments = Bundle().apply { putBoolean(MemberDialogFragment.IS_VALIDATION, true) }
                setOnConfirmClickListener(object : MemberDialogFragment.OnConfirmClickListener {
                    override fun onResult(member: Member) {}
                    override fun onResultAndPay(member: Member) {
                        mListener?.onMemberCard(member)
                    }
                    override fun onValidationSucceed(pass: String) {}
                    override fun onCancel() {}
                    override fun onTimerReset() {}
                })
            }.show(childFragmentManager, MemberDialogFragment.TAG_CARD)
        }
    }

    private fun showScanTips(payType: Int) {
        ScanTipsDialogFragment().apply {
            arguments = Bundle().apply { putInt(ScanTipsDialogFragment.PAY_TYPE, payType) }
            setOnResultListener(object : ScanTipsDialogFragment.OnResultListener {
                override fun onResult(code: String) {
                    mListener?.onQrCode(code)
                }
                override fun onTimerReset() {}
                override fun onCancel() {}
            })
        }.show(childFragmentManager, ScanTipsDialogFragment.TAG)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGoodsListListener(event: SelfServiceGoodsEvent) {
        mBinding.countView.text = PromotionPriceUtils.countItems(event.goodsList).toString()
        mBinding.totalView.text = DecimalUtils.formatDouble(event.totalMoney.toDouble())
    }
}
