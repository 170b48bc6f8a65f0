/*
 * Shows a password prompt that decides whether exiting may go ahead, and reports the outcome
 * through mOnExitListener. The binding is created in onCreateView, and initView then connects the
 * on-screen keypad, the close and exit buttons, the soft-keyboard toggle and the enter key to
 * doConfirm. doConfirm finds the current account, hashes the typed text with
 * CryptoUtil.encryptPassword on an IO coroutine, and compares it with the stored password on the
 * main thread.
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
import com.blankj.utilcode.util.KeyboardUtils
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.ExitPasswordDialogBinding
import com.trello.rxlifecycle2.android.FragmentEvent
import syleza.cloudpos.presenter.dao.UserAccountDao
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.utils.CryptoUtil
import syleza.cloudpos.presenter.utils.KeyValueStore
import syleza.cloudpos.presenter.utils.RxUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExitPasswordDialogFragment : BaseNewLeakDialogFragment() {

    companion object {
        const val TAG = "ExitPasswordDialogFragment"
    }

    /**
     * Receives onExit(true) only when the password matches; it receives false on close, mismatch
     * or any exception.
     */
    var mOnExitListener: OnExitListener? = null

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so initView depends on running after view creation.
     */
    private lateinit var mBinding: ExitPasswordDialogBinding

    override fun getRootViewId(): Int {
        return LayoutResources.dialog_frag_exit_password
    }

    override fun initView() {
        // The on-screen keypad types straight into the password field.
        mBinding.keyboard.setEditText(mBinding.passwordEdit)

        initEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // The !! throws if the base class returns no root view.
        mBinding = ExitPasswordDialogBinding.bind(root!!)
        return root
    }

    override fun doInitFirst() {

    }

    override fun getPresenter(): MvpPresenter<*>? {
        return null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Stops the window from taking input-method focus, so the soft keyboard stays hidden
            // and the on-screen keypad is used until the toggle clears this flag.
            addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            val attributes = attributes
            // Fixed width of 870dp, converted to pixels for the device density.
            attributes.width = com.blankj.utilcode.util.ConvertUtils.dp2px(870f)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
    }

    @SuppressLint("CheckResult")
    private fun initEvent() {
        mBinding.closeImage.setOnClickListener {
            // The keyboard is hidden while the dialog window still exists, before dismiss removes
            // it.
            KeyboardUtils.hideSoftInput(dialog?.window)

            dismiss()

            mOnExitListener?.onExit(false)
        }

        doubleClickFilter(mBinding.exitButton) {
            doConfirm()
        }

        //点击键盘时，呼出软键盘
        doubleClickFilter(mBinding.keyboardToggleImage) {
            // Clearing the flag lets the soft keyboard attach. intervalRange emits one item with
            // zero initial delay, so the keyboard is requested once, asynchronously, on the main
            // thread.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            Flowable.intervalRange(1, 1, 0, 300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    KeyboardUtils.showSoftInput(mBinding.passwordEdit)
                }.subscribe()
        }

        // Confirm when the enter key is pressed in the password field
        com.jakewharton.rxbinding2.view.RxView.keys(mBinding.passwordEdit, RxUtils.enterKeyCodeFilter())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only enter-key events reach here, and bindUntilEvent stops them at DESTROY.
                doConfirm()
            }
    }

    private fun doConfirm() {
        val pass = mBinding.passwordEdit.text.toString()
        // Empty input shows a tip and returns without calling the listener.
        if (TextUtils.isEmpty(pass)) {
            //密码不能为空
            showTipsNow("请输入密码")
            return
        }

        // The stored login account is tried first, then the session user's name, then an empty
        // string.
        var account = KeyValueStore.getString("keyCurrentLoginUserAccount", "")
        if (TextUtils.isEmpty(account)) account = SessionStore.user?.userName ?: ""

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val userAccount = UserAccountDao().findByUsername(account)
                val crypt = CryptoUtil.encryptPassword(pass)
                withContext(Dispatchers.Main) {
                    // The stored password is uppercased with the default locale before the
                    // comparison, so only the stored side's case is normalised.
                    if (userAccount.password.uppercase(Locale.getDefault()) == crypt) {
                        mOnExitListener?.onExit()
                    } else {
                        showTipsNow("密码错误")

                        mOnExitListener?.onExit(false)
                    }
                }
            } catch (e: Exception) {
                // Any failure in the lookup or hashing ends here and reports false.
                withContext(Dispatchers.Main) {
                    showTipsNow("密码验证失败，请重试")

                    mOnExitListener?.onExit(false)
                }
            }
        }
    }

    public interface OnExitListener {
        /**
         * The default is true, so a bare onExit() signals success.
         */
        fun onExit(bSuccess: Boolean = true)
    }
}
