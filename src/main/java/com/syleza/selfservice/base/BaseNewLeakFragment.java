/*
 * Base fragment that inflates a layout chosen by the subclass, runs initView once the view exists,
 * then attaches the subclass presenter, and detaches that presenter in onDestroy. Loading feedback
 * is a LoadingLayout that is created lazily, added over the root view's parent or inside the root
 * itself, and shown or hidden by visibility. The delayed variant waits one second and shows only
 * if no dismiss call has cleared mIsShowingDelayLoading in between. Event-bus registration is
 * dropped on both onStop and onDestroy, and toast and dialog helpers cover the MvpView tip
 * methods. The loading helpers need onCreateView to have set mContainerView first.
 */
package com.syleza.selfservice.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.syleza.selfservice.dialog.SelfServiceConfirmDialogFragment;
import com.syleza.selfservice.widget.LoadingLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import syleza.cloudpos.presenter.base.rxbase.RxBaseFragment;
import syleza.cloudpos.presenter.mvp.MvpPresenter;
import syleza.cloudpos.presenter.mvp.MvpView;
import syleza.cloudpos.presenter.utils.EventBusUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Fragment基类，包括两个接口，一个关联Fargment和Presenter，实现MVP；
 * 另外一个实现RxLifecycle用于使用RxJava做异步操作时自动解绑生命周期
 */
public abstract class BaseNewLeakFragment extends RxBaseFragment implements MvpView {

    /**
     * Created on the first showLoadingDialog call and reused afterwards; while it is null, dismiss
     * does nothing and isLoadingDialogVisible returns false.
     */
    private LoadingLayout mLoadingLayout;
    private final Object mLockObject = new Object();
    /**
     * Set by showDelayLoading and cleared by every dismiss path; the one-second timer reads it to
     * decide whether the loading view should still appear.
     */
    protected boolean mIsShowingDelayLoading = false;

    /**
     * Root view inflated in onCreateView; the loading overlay is attached to its parent or to it.
     */
    protected View mContainerView = null;

    public void dismissDelayLoading() {
        dismissLoadingDialog();
    }


    //延迟Loading
    @Override
    @SuppressLint("CheckResult")
    public void showDelayLoading(String message) {
        // Set before the timer starts so that a dismiss within the second cancels the show.
        // Example: showDelayLoading at 0 ms and dismissLoadingDialog at 400 ms make the flag
        // false, so the tick at 1000 ms shows nothing.
        mIsShowingDelayLoading = true;
        // Bound to DESTROY so the tick cannot fire on a destroyed fragment, and observed on the
        // main thread because showLoadingDialog touches views.
        Observable.timer(1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l ->{
                    if (mIsShowingDelayLoading) {
                        showLoadingDialog(message);
                    }
                });
    }

    /**
     * 防止快速双击重复调用
     */
    @SuppressLint("CheckResult")
    protected void doubleClickFilter(View clickView, Consumer<Object> onNext) {
        // throttleFirst passes a click and drops any others within the next 500 ms. Example: taps
        // at 0, 200 and 600 ms deliver only those at 0 and 600 ms.
        RxView.clicks(clickView)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(onNext);
    }

    protected void doEventBusUnregister() {
        EventBusUtils.unregisterIfRegistered(this);
    }

    private void ensureLoadingViewExists() {
        if (mLoadingLayout == null) {
            // Double-checked creation: the outer test avoids locking once the view exists, and the
            // inner test stops a second LoadingLayout if another caller created one first.
            synchronized (mLockObject) {
                //可能第二次进入时已经被初始化了
                if (mLoadingLayout != null) {
                    return;
                }
                mLoadingLayout = new LoadingLayout(requireContext());
                // The root's parent is preferred, so the overlay becomes a full-size sibling drawn
                // over the fragment's layout. If there is no parent ViewGroup, it goes inside the
                // root when the root is a ViewGroup; if neither holds, the layout is created but
                // never attached.
                if (mContainerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mContainerView.getParent()).addView(mLoadingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (mContainerView instanceof ViewGroup) {
                    ((ViewGroup) mContainerView).addView(mLoadingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
    }

    public void dismissLoadingDialog() {
        // Clearing the flag here also cancels any delayed show still waiting on its timer.
        mIsShowingDelayLoading = false;
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismissLoadingNow() {
        mIsShowingDelayLoading = false;
        dismissLoadingDialog();
    }

    public boolean isLoadingDialogVisible() {
        return mLoadingLayout != null && mLoadingLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 布局id，直接子类实现
     *
     * @return 布局ID
     */
    @LayoutRes
    protected abstract int getRootViewId();

    /**
     * 初始化，子类实现，为了设置监听和一些必要UI操作
     */
    protected abstract void initView();

    /**
     * 获取Presenter和View交互，需子类实现
     *
     * @return 与当前View关联的Presenter，可为null
     */
    protected abstract MvpPresenter getPresenter();

    @Override
    public void finish() {
    }

    protected MvpPresenter mBaseNewPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContainerView = inflater.inflate(getRootViewId(), container, false);
        return mContainerView;
    }

    @Override
    public void onDestroy() {
        // Hides the overlay and cancels any pending delayed show before the presenter is detached.
        dismissLoadingDialog();
        if (mBaseNewPresenter != null) {
            mBaseNewPresenter.detachView();
        }
        EventBusUtils.unregisterIfRegistered(this);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Registration is dropped every time the fragment stops, so no events are delivered after
        // stop until it registers again; onDestroy makes the same call.
        doEventBusUnregister();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the presenter is fetched and attached, so it cannot use
        // mBaseNewPresenter. A null presenter is allowed, and then nothing is attached or
        // detached.
        initView();

        mBaseNewPresenter = getPresenter();
        if (mBaseNewPresenter != null) {
            mBaseNewPresenter.attachView(this);
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    @Override
    public void showLoadingNow(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void showLongTipsNow(String message) {
        ToastUtils.showLong(message);
    }

    protected void showTips(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showTipsNow(String message) {
        showTips(message);
    }

    @Override
    public void showToastDialog(String message) {
        // Shown through the child fragment manager, which ties the dialog to this fragment rather
        // than to the activity.
        new SelfServiceConfirmDialogFragment()
                .setCancelHide()
                .setDialogCancelable(false)
                .setTitleText("温馨提示")
                .setContentText(message)
                .show(getChildFragmentManager(),"SelfServiceConfirmDialogFragment");
    }


    protected void startActivity(Class activityClass) {
        startActivity(new Intent(getContext(), activityClass));
    }

    public void showLoadingDialog(int msgId) {
        // Zero means no resource, so the code shows an empty message instead of calling
        // getString(0).
        if (msgId == 0) {//如果id为0直接显示Dialog
            showLoadingDialog();
        } else {
            showLoadingDialog(getString(msgId));
        }
    }

    protected void showTips(int msgId) {
        showTips(getString(msgId));
    }

    public void showLoadingDialog(String message) {
        // Repeated calls reuse the same view and only replace the message. The text is set before
        // the view becomes visible, so the new message appears together with it.
        ensureLoadingViewExists();
        if (mLoadingLayout != null) {
            mLoadingLayout.setMessage(message);
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

}
