/*
 * Shows a fixed-width dialog in which the shopper edits a goods quantity on an on-screen keypad,
 * then hands a positive value back to a caller-set OnConfirmClickListener. The caller sets the
 * listener and then calls show(manager, quantity), which stores the start value so that initView
 * can prefill the field. The confirm button and the Enter key both run doConfirm, which validates
 * the input, dismisses the dialog and reports the value. The close icon reports a cancel instead.
 * Every confirm attempt and every close tap also ask the listener to reset its timer.
 */
package com.syleza.selfservice.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.b_selfservicepresenter.mvp.presenter.MemberDialogPresenter
import app.selfservice.view.DialogPresenter
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.MemberDialogBinding
import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle2.android.FragmentEvent
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 商品数量修改对话框
 */
class GoodsQuantityModifyDialogFragment : BaseNewLeakDialogFragment(), MvpView {
    
    private val mPresenter: DialogPresenter by lazy { MemberDialogPresenter() }
    
    override fun getPresenter(): MvpPresenter<*> = mPresenter
    
    override fun getRootViewId(): Int = LayoutResources.dialog_frag_goods_quantity_modify
    
    private var mOnConfirmClickListener: OnConfirmClickListener? = null
    
    /**
     * Start value shown in the field. It stays 0.0 unless show(manager, quantity) sets it before
     * showing, because initView reads it only once.
     */
    private var mQuantity: Double = 0.00
    
    private lateinit var mBinding: MemberDialogBinding
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        mBinding = MemberDialogBinding.bind(rootView)
        return rootView
    }
    
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Gives the window a transparent background, a width of 870dp and a height that wraps
            // the content. FLAG_ALT_FOCUSABLE_IM keeps the system input method away, since entry
            // goes through the on-screen keypad.
            setBackgroundDrawable(ColorDrawable(0))
            addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            val params = attributes
            params.width = ConvertUtils.dp2px(870f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }
    
    @SuppressLint("CheckResult")
    override fun initView() {
        mBinding.quantityEdit.setText(DecimalUtils.formatDouble(mQuantity))
        mBinding.keyboard.mClearOnce = true
        mBinding.keyboard.setEditText(mBinding.quantityEdit)
        
        doubleClickFilter(mBinding.exitButton) { doConfirm() }
        
        mBinding.closeImage.setOnClickListener {
            // Reports the cancel before the timer reset and the dismissal, and passes no quantity
            // back.
            mOnConfirmClickListener?.onCancel()
            mOnConfirmClickListener?.onTimerReset()
            dismiss()
        }
        
        mBinding.quantityEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.keyboard.setEditText(mBinding.quantityEdit)
            }
        }
        
        // Pressing Enter in the field also confirms, and the subscription ends on the DESTROY
        // lifecycle event.
        RxView.keys(mBinding.quantityEdit, RxUtils.enterKeyCodeFilter())
                .compose(bindUntilEvent<KeyEvent>(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    doConfirm()
                }
    }
    
    override fun doInitFirst() {}
    
    /**
     * 点击确认
     */
    private fun doConfirm() {
        // The timer reset runs first, so even rejected input counts as activity.
        mOnConfirmClickListener?.onTimerReset()
        val quantity = mBinding.quantityEdit.text.toString().trim()
        if (TextUtils.isEmpty(quantity)) {
            showTipsNow("请输入商品数量")
            return
        }
        // Example: " 2.5 " trims to "2.5", parses to 2.5 and passes. "0" parses to 0.0 and is
        // rejected with a tip, which leaves the dialog open.
        val quantityD = DoubleUtil.toDouble(quantity)
        if (quantityD <= 0) {
            showTipsNow("请输入正确的商品数量")
            return
        }
        // The dialog is dismissed before onSuccess runs, so the listener gets the quantity while
        // the dialog is already closing.
        dismiss()
        mOnConfirmClickListener?.onSuccess(quantityD)
    }
    
    fun setOnConfirmClickListener(listener: OnConfirmClickListener) {
        mOnConfirmClickListener = listener
    }
    
    /**
     * 确认点击监听
     */
    interface OnConfirmClickListener {
        
        /**
         * 点击取消
         */
        fun onCancel();
        
        /**
         * 点击确认
         */
        fun onSuccess(quantity: Double)
        
        /**
         * 重置计时器
         */
        fun onTimerReset()
    }
    
    fun show(manager: FragmentManager, quantity: Double) {
        mQuantity = quantity
        show(manager, TAG)
    }
    
    companion object {
        const val TAG = "GoodsQuantityModifyDialogFragment"
    }
}
