/*
 * Asks for an operation authorization code, typed on an in-layout keyboard, and compares it with
 * `ParamStore.zzjGrant`. Confirmation can come from the button or the Enter key; both lead to
 * `doConfirm`. The caller learns the result only through the optional `OnConfirmClickListener`, so
 * if none is set the dialog still validates and dismisses but notifies nobody. Every confirm
 * attempt and the close icon call `onTimerReset` on that listener.
 */
package com.syleza.selfservice.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.b_selfservicepresenter.mvp.presenter.DefaultPresenter
import app.selfservice.view.BaseView as GrantPresenter
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.StringIds
import com.syleza.selfservice.lib.binding.ExitPassDialogBinding2
import com.trello.rxlifecycle2.android.FragmentEvent
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView
import syleza.cloudpos.presenter.mvp.model.ParamStore
import syleza.cloudpos.presenter.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class ShoppingGrantFragment : BaseNewLeakDialogFragment(), MvpView {
    /**
     * Created on first use by `getPresenter`.
     */
    private val mPresenter: GrantPresenter by lazy { DefaultPresenter() }

    private lateinit var mBinding : ExitPassDialogBinding2

    override fun getPresenter(): MvpPresenter<*>? {
        return mPresenter;
    }

    override fun doInitFirst() {
    }

    override fun getRootViewId(): Int {
        return LayoutResources.dialog_frag_shopping_grant;
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        val keyboard = mBinding.keyboard
        // Points the on-screen keyboard at the code field; the focus listener below points it
        // there again whenever the field regains focus.
        keyboard.setEditText(mBinding.authCodeInput)
        doubleClickFilter(mBinding.exitButton) {
            doConfirm()
        }
        // The close icon calls `onCancel`, then `onTimerReset`, then dismisses; it does not go
        // through the double-click filter.
        mBinding.closeIcon.setOnClickListener {
            mOnConfirmClickListener?.onCancel()
            mOnConfirmClickListener?.onTimerReset()
            dismiss()
        }
        mBinding.authCodeInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mBinding.keyboard.setEditText(mBinding.authCodeInput)
            }
        }
        // The Enter key, as filtered by `RxUtils`, triggers the same check as the button. The
        // subscription ends on `DESTROY`. Its return value is unused, which is why `CheckResult`
        // is suppressed.
        com.jakewharton.rxbinding2.view.RxView.keys(mBinding.authCodeInput, RxUtils.enterKeyCodeFilter())
             .compose(bindUntilEvent<Any>(FragmentEvent.DESTROY))
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe { doConfirm() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding = ExitPassDialogBinding2.bind(view!!)
        return view;
    }

    private fun doConfirm() {
        mOnConfirmClickListener?.onTimerReset()
        // Input is trimmed, so input of only spaces counts as empty and shows the prompt.
        val authCode = mBinding.authCodeInput.text.toString().trim()
        if (TextUtils.isEmpty(authCode)) {
            showTipsNow(getString(StringIds.please_input_operate_auth_code))
            return
        }
        val zzjGrant = ParamStore.zzjGrant
        // An empty stored code accepts any non-empty input; for example, a stored "" with input
        // "123" succeeds.
        if (zzjGrant.isEmpty()) {
            dismiss()
            mOnConfirmClickListener?.onValidationSucceed()
        } else {
            // Both sides are trimmed, so a stored " 42 " matches an input of "42".
            if (zzjGrant.trim() == authCode) {
                dismiss()
                mOnConfirmClickListener?.onValidationSucceed()
            } else {
                // On a mismatch the field is cleared and the dialog stays open for another try.
                mBinding.authCodeInput.setText("")
                showToastDialog("操作授权码错误，请重新输入！")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With this flag, the window does not interact with the system input method, leaving
            // entry to the in-layout keyboard.
            addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            //下面的代码是用于设置Dialog的宽度和高度。
            val layoutParams = attributes
            // The width is fixed at 870 dp; the height follows the content.
            layoutParams.width = ConvertUtils.dp2px(870f) // 宽度
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
            attributes = layoutParams
        }
    }

    /**
     * Set by the caller through `setOnConfirmClickListener`; every call site uses `?.`, so leaving
     * it null is allowed.
     */
    private var mOnConfirmClickListener: OnConfirmClickListener? = null

    fun setOnConfirmClickListener(listener: OnConfirmClickListener) {
        mOnConfirmClickListener = listener
    }

    interface OnConfirmClickListener {
        fun onValidationSucceed()

        fun onCancel()

        fun onTimerReset()
    }

    fun show(manager: FragmentManager) {
        // Shows the dialog under `TAG`.
        super.show(manager, TAG)
    }

    companion object {
        const val TAG = "ShoppingGrantFragment"
    }
}
