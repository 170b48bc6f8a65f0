/*
 * Base activity for the self-service screens. onCreate inflates the layout, hands the root view to
 * onBindView, runs initView and only then fetches the presenter, and it skips all of this when
 * isNeedOnCreate is false. It also serves the MvpView calls: a loading overlay added lazily over
 * the content view, an optional one-second delayed show, toasts and a confirm dialog. Click
 * throttling and the delay timer are bound to DESTROY, so they end with the activity. The event
 * bus is left on every stop and again on destroy, so a subscribing subclass has to register again
 * in onStart.
 */
package com.syleza.selfservice.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import com.syleza.selfservice.dialog.SelfServiceConfirmDialogFragment
import com.syleza.selfservice.widget.LoadingLayout
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import syleza.cloudpos.presenter.base.rxbase.RxFragmentActivity
import syleza.cloudpos.presenter.mvp.Callback
import syleza.cloudpos.presenter.mvp.MvpView
import syleza.cloudpos.presenter.utils.EventBusUtils
import java.util.concurrent.TimeUnit

/**
 * Activity基类：布局、绑定、初始化的顺序由这里决定，并提供加载框、提示与防连点，
 * RxLifecycle 用于在生命周期结束时自动解绑。
 */
abstract class BaseNewActivity : RxFragmentActivity(), MvpView {

    /**
     * Set to the activity itself at the start of onCreate; reading it earlier throws, since it is
     * lateinit.
     */
    protected lateinit var mContext: Context

    /**
     * A subclass that builds its own frame (BaseDialogActivity) clears this before super.onCreate.
     */
    protected var isNeedOnCreate = true

    /**
     * Filled from getPresenter after initView, and onDestroy calls its onComplete2. It stays null
     * when isNeedOnCreate is false.
     */
    protected var mBasePresenter: Callback? = null

    private var mLoadingLayout: LoadingLayout? = null
    /**
     * True from showDelayLoading until the next dismiss. The delayed show happens only if the flag
     * is still true when the timer fires.
     */
    private var mIsShowingDelayLoading = false

    @LayoutRes
    protected abstract fun getContentView(): Int

    protected abstract fun onBindView(view: View?)

    protected abstract fun initView()

    protected abstract fun getPresenter(): Callback?

    /**
     * When true, a touch outside the focused input hides the soft keyboard.
     */
    protected open fun isNeedDispatchTouchEvent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        if (isNeedOnCreate) {
            val view = layoutInflater.inflate(getContentView(), null)
            setContentView(view)
            onBindView(view)
            initView()
            mBasePresenter = getPresenter()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a press (ACTION_DOWN) outside the focused EditText's on-screen bounds hides the
        // keyboard. The event is passed on either way, so the tap still reaches its target.
        if (isNeedDispatchTouchEvent() && ev.action == MotionEvent.ACTION_DOWN) {
            val focused = currentFocus
            if (focused is EditText) {
                val rect = Rect()
                focused.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Open so that a subclass can keep its bus subscription across stops; onDestroy unregisters
     * regardless.
     */
    protected open fun doEventBusUnregister() {
        EventBusUtils.unregisterIfRegistered(this)
    }

    override fun onStop() {
        super.onStop()
        doEventBusUnregister()
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        EventBusUtils.unregisterIfRegistered(this)
        // The presenter ends with the screen (SelfServiceLoginPresenter leaves the event bus here).
        mBasePresenter?.onComplete2()
        super.onDestroy()
    }

    /**
     * 防止快速双击重复调用
     */
    @SuppressLint("CheckResult")
    protected fun doubleClickFilter(clickView: View, onNext: () -> Unit) {
        // throttleFirst lets the first click through and drops the others for 500 ms. For example,
        // taps at 0, 300 and 600 ms run onNext at 0 and at 600.
        RxView.clicks(clickView)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onNext() }
    }

    @JvmName("viewDoubleClickFilter")
    protected fun View.doubleClickFilter(onNext: () -> Unit) = doubleClickFilter(this, onNext)

    @SuppressLint("CheckResult")
    protected fun View.longClickFilter(onNext: () -> Unit) {
        RxView.longClicks(this)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onNext() }
    }

    /**
     * True for any non-null receiver.
     */
    protected fun Any?.okInit(): Boolean = this != null

    protected fun startActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
    }

    /**
     * The overlay is built once, on the first show, and added full-size on top of
     * android.R.id.content so that it covers the whole layout.
     */
    private fun ensureLoadingViewExists() {
        if (mLoadingLayout == null) {
            mLoadingLayout = LoadingLayout(this)
            findViewById<ViewGroup>(android.R.id.content).addView(
                mLoadingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    fun showLoadingDialog(message: String?) {
        ensureLoadingViewExists()
        mLoadingLayout?.setMessage(message ?: "")
        mLoadingLayout?.visibility = View.VISIBLE
    }

    fun showLoadingDialog(msgId: Int) {
        // Zero means no string resource, and the overlay is shown with an empty message.
        if (msgId == 0) showLoadingDialog("") else showLoadingDialog(getString(msgId))
    }

    fun dismissLoadingDialog() {
        mIsShowingDelayLoading = false
        mLoadingLayout?.visibility = View.GONE
    }

    fun isLoadingDialogVisible(): Boolean = mLoadingLayout?.visibility == View.VISIBLE

    @SuppressLint("CheckResult")
    override fun showDelayLoading(msg: String?) {
        mIsShowingDelayLoading = true
        // Example: showDelayLoading followed by dismissLoadingDialog 400 ms later clears the flag,
        // so nothing is shown when the one-second timer fires. The timer ends without firing if
        // the activity is destroyed first.
        Observable.timer(1, TimeUnit.SECONDS)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (mIsShowingDelayLoading) showLoadingDialog(msg) }
    }

    override fun showLoadingNow(msg: String) = showLoadingDialog(msg)

    override fun dismissLoadingNow() = dismissLoadingDialog()

    open fun showTips(msg: String?) {
        ToastUtils.showShort(msg)
    }

    override fun showTipsNow(msg: String?) = showTips(msg)

    override fun showLongTipsNow(msg: String?) {
        ToastUtils.showLong(msg)
    }

    /**
     * The dialog has no cancel button and is not cancelable, so back and outside touches do not
     * close it and only confirm does.
     */
    override fun showToastDialog(msg: String?) {
        SelfServiceConfirmDialogFragment()
            .setCancelHide()
            .setDialogCancelable(false)
            .setTitleText("温馨提示")
            .setContentText(msg)
            .show(supportFragmentManager, "SelfServiceConfirmDialogFragment")
    }
}
