/*
 * Shows a fixed-width dialog for typing a barcode on an on-screen keypad and passes each
 * non-empty, trimmed entry to a caller-set lambda. The confirm button and the Enter key both go
 * through doConfirm. After each hand-off the field is cleared but the dialog stays open, so
 * several codes can be entered in a row. The close icon only dismisses the dialog and sends no
 * callback to the caller.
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
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.StringIds
import com.syleza.selfservice.lib.binding.ExitPassDialogBinding
import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle2.android.FragmentEvent
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 输入条形码
 */
class InputBarcodeFragment : BaseNewLeakDialogFragment() {
    
    override fun getPresenter(): MvpPresenter<*>? = null
    
    override fun getRootViewId(): Int = LayoutResources.dialog_frag_input_barcode
    
    private var mOnConfirmClickListener: ((String) -> Unit)? = null
    
    private lateinit var mBinding: ExitPassDialogBinding
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        mBinding = ExitPassDialogBinding.bind(rootView)
        return rootView
    }
    
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Same window setup as the quantity dialog: transparent background, 870dp wide, height
            // wrapping the content, and no system input method.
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
        // The keypad writes into the barcode field. The focus listener below reattaches it
        // whenever the field regains focus.
        mBinding.keyboard.setEditText(mBinding.barcodeInput)
        
        doubleClickFilter(mBinding.exitButton) { doConfirm() }
        
        mBinding.closeIcon.setOnClickListener {
            dismiss()
        }
        
        mBinding.barcodeInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.keyboard.setEditText(mBinding.barcodeInput)
            }
        }
        
        // Pressing Enter in the field also confirms, and the subscription ends on the DESTROY
        // lifecycle event.
        RxView.keys(mBinding.barcodeInput, RxUtils.enterKeyCodeFilter())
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
        // Example: "  6901 " is sent as "6901". Input made only of whitespace trims to empty and
        // shows the tip instead.
        val barCode = mBinding.barcodeInput.text.toString().trim()
        if (TextUtils.isEmpty(barCode)) {
            showTipsNow(getString(StringIds.please_input_barcode))
            return
        }
        // The listener runs first and the field is cleared afterwards, so the caller gets the code
        // before the field is emptied. If no listener is set, the entry is still cleared.
        mOnConfirmClickListener?.invoke(barCode)
        mBinding.barcodeInput.setText("")
    }
    
    fun setOnConfirmClickListener(listener: (String) -> Unit) {
        mOnConfirmClickListener = listener
    }
    
    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }
    
    companion object {
        const val TAG = "InputBarcodeFragment"
    }
}
