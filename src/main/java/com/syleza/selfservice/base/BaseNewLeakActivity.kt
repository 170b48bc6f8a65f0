package com.syleza.selfservice.base

import android.os.Bundle
import syleza.cloudpos.presenter.mvp.Callback
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView

/**
 * BaseNewActivity whose presenter is an MvpPresenter: attached after initView and detached on
 * destroy, so the presenter does not keep the activity alive.
 */
abstract class BaseNewLeakActivity : BaseNewActivity() {

    private var mNewLeakPresenter: MvpPresenter<MvpView>? = null

    protected abstract fun getNewLeakPresenter(): MvpPresenter<*>?

    final override fun getPresenter(): Callback? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched after super.onCreate, so initView has already run and the presenter attaches to
        // a built view.
        mNewLeakPresenter = getNewLeakPresenter() as MvpPresenter<MvpView>?
        mNewLeakPresenter?.attachView(this)
    }

    override fun onDestroy() {
        // Detached before the base onDestroy completes the rest of the teardown.
        mNewLeakPresenter?.detachView()
        super.onDestroy()
    }
}
