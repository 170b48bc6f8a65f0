/*
 * Shows a dialog where the user enters a member account, either to look the member up or, in
 * validation mode, to send an account and password for a card payment. initView reads the
 * arguments to choose the mode. It points the on-screen keyboard at whichever input has focus, and
 * routes the confirm button, the Enter key and the close icon to doConfirm or to cancel. doConfirm
 * passes the input to the presenter, which answers through the MemberView callbacks; these forward
 * the result to the registered listener and dismiss the dialog. mBinding is assigned in
 * onCreateView, and every member that touches the views relies on that having run.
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
import app.selfservice.view.MemberPresenter
import app.selfservice.view.MemberView
import com.jakewharton.rxbinding2.view.RxView
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.b_selfservicepresenter.mvp.presenter.MemberSearchPresenter
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.StringIds
import com.syleza.selfservice.lib.binding.MemberDialogBinding2
import com.trello.rxlifecycle2.android.FragmentEvent
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class MemberDialogFragment : BaseNewLeakDialogFragment(), MemberView {

    companion object {
        const val TAG = "MemberDialogFragment"
        const val TAG_CARD = "MemberDialogFragmentCard"
        const val DATA_MEMBER = "dataMember"
        const val IS_VALIDATION = "isValidation"//是否为验证账號
    }

    /**
     * Created on first access and exposed to the base class through getPresenter.
     */
    private val mPresenter: MemberPresenter by lazy { MemberSearchPresenter() }

    override fun getPresenter(): MvpPresenter<*> = mPresenter

    private lateinit var mBinding: MemberDialogBinding2

    /**
     * False means a plain lookup through searchMember; true means validation mode, which shows the
     * password field and sends a payment.
     */
    private var mIsValidation = false

    /**
     * onTimerReset fires on every attempt, even when the account is empty and only a tip is shown.
     * The password is passed as typed, with no emptiness check here.
     */
    private fun doConfirm(member: Member?) {
        val account = mBinding.accountInput.text.toString()
        val pass = mBinding.passInput.text.toString()
        mOnConfirmClickListener?.onTimerReset()
        if (TextUtils.isEmpty(account)) {
            showTipsNow(getString(StringIds.memberInputTipsText))
        } else {
            if (!mIsValidation) {
                mPresenter.searchMember(account)
            } else {
                // with a preset member only the password is sent
                mPresenter.submitPayment(if (null != member) "" else account, pass)
            }
        }
    }

    override fun getRootViewId(): Int = LayoutResources.dialog_frag_member

    override fun doInitFirst() {

    }

    @SuppressLint("CheckResult")
    protected override fun initView() {
        mBinding.keyboard.setEditText(mBinding.accountInput)
        var member: Member? = null
        if (null != arguments) {
            mIsValidation = requireArguments().getBoolean(IS_VALIDATION, false)
            // Read untyped and cast to Member below, so any non-null value under this key must be
            // a Member or the cast throws.
            val getMember = requireArguments().get(DATA_MEMBER)
            if (mIsValidation) {
                mBinding.titleView.text = getString(StringIds.cardPayTitleText)
                mBinding.passInput.visibility = View.VISIBLE
                if (getMember != null) {
                    member = getMember as Member
                    mPresenter.setMember(member)
                    mBinding.accountInput.setText(member.phone)
                    // The preset phone becomes read-only, and the keyboard moves to the password
                    // field only when the phone is not empty.
                    mBinding.accountInput.isFocusable = false
                    mBinding.accountInput.isFocusableInTouchMode = false
                    if (!TextUtils.isEmpty(mBinding.accountInput.text.toString())) {
                        mBinding.passInput.requestFocus()
                        mBinding.keyboard.setEditText(mBinding.passInput)
                    }
                }
            }
        }
        // Frozen into a val so that the button and both Enter-key handlers all confirm with the
        // member chosen above, or with null.
        val currentMember = member
        doubleClickFilter(mBinding.exitButton) { doConfirm(currentMember) }
        mBinding.closeIcon.setOnClickListener {
            mOnConfirmClickListener?.onCancel()
            mOnConfirmClickListener?.onTimerReset()
            dismiss()
        }
        mBinding.accountInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                mBinding.keyboard.setEditText(mBinding.accountInput)
            }
        }
        mBinding.passInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                mBinding.keyboard.setEditText(mBinding.passInput)
            }
        }
        // In validation mode, Enter in the account field moves the focus and caret to the end of
        // the password field instead of confirming. In lookup mode it confirms at once. Both key
        // streams are disposed at DESTROY.
        RxView.keys(mBinding.accountInput, RxUtils.enterKeyCodeFilter())
                .compose(bindUntilEvent<KeyEvent>(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (mBinding.passInput.visibility == View.VISIBLE) {
                        mBinding.passInput.requestFocus()
                        mBinding.passInput.setSelection(mBinding.passInput.text.length)
                    } else {
                        doConfirm(currentMember)
                    }
                })

        RxView.keys(mBinding.passInput, RxUtils.enterKeyCodeFilter())
                .compose(bindUntilEvent<KeyEvent>(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ doConfirm(currentMember) })
    }

    /**
     * Called by the presenter after a successful lookup; the member goes to the listener before
     * the dialog closes.
     */
    override fun setMember(member: Member) {
        mOnConfirmClickListener?.onResult(member)
        mOnConfirmClickListener?.onTimerReset()
        dismiss()
    }

    override fun setMemberAndPay(member: Member) {
        mOnConfirmClickListener?.onResultAndPay(member)
        mOnConfirmClickListener?.onTimerReset()
        dismiss()
    }

    /**
     * Leaves the dialog open so the user can type another account.
     */
    override fun clearSearch() {
        mBinding.accountInput.setText("")
    }

    override fun validationSuccess(pass: String) {
        mOnConfirmClickListener?.onValidationSucceed(pass)
        mOnConfirmClickListener?.onTimerReset()
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Relies on the base class inflating a non-null root view; a null view throws here.
        mBinding = MemberDialogBinding2.bind(view!!)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Returns early when the fragment has no dialog, so the window setup below only applies
        // when it is shown as a dialog.
        if (null == getDialog()) {
            return
        }
        val mWindow = getDialog()!!.window
        if (null != mWindow) {
            mWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
            // Keeps this window from working with the system input method, so typing goes through
            // the keyboard in the layout.
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            val attributes = mWindow.attributes
            // Fixed width of 870 dp converted to pixels; the height follows the content.
            attributes.width = ConvertUtils.dp2px(870F)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            mWindow.attributes = attributes
        }
    }

    /**
     * 确认的接口
     */
    private var mOnConfirmClickListener: OnConfirmClickListener? = null

    /**
     * Optional: every callback uses a safe call, so without a listener the dialog still dismisses
     * but reports nothing.
     */
    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener
    }

    /**
     * onTimerReset is sent together with each result, validation, cancel and confirm attempt.
     */
    interface OnConfirmClickListener {

        fun onResult(member: Member)

        fun onResultAndPay(member: Member)

        fun onValidationSucceed(pass: String)

        fun onCancel()

        fun onTimerReset()
    }

}
