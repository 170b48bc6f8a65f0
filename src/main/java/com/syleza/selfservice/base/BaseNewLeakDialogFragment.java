/*
 * Base DialogFragment for self-service dialogs that act as an MvpView. Each lifecycle step is fed
 * into a BehaviorSubject, so an RxJava chain can end at a chosen FragmentEvent. The layout is
 * inflated in onCreateView after doInitFirst. initView and presenter attachment follow in
 * onViewCreated, and onDestroy detaches the presenter, hides loading and leaves the event bus.
 * Loading, tips and the confirm dialog work as in BaseNewActivity, except that the overlay sits
 * inside the dialog's own root view.
 */
package com.syleza.selfservice.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.syleza.selfservice.dialog.SelfServiceConfirmDialogFragment;
import com.syleza.selfservice.widget.LoadingLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import syleza.cloudpos.presenter.mvp.MvpPresenter;
import syleza.cloudpos.presenter.mvp.MvpView;
import syleza.cloudpos.presenter.utils.EventBusUtils;

/**
 * DialogFragment基类，与 BaseNewLeakFragment 相同：关联 Presenter 实现 MVP，
 * 并按 Fragment 生命周期自动解绑 RxJava 订阅。
 */
public abstract class BaseNewLeakDialogFragment extends DialogFragment implements MvpView {

    /**
     * Holds the latest lifecycle event. bindUntilEvent ends a stream when the chosen event is
     * emitted, so a chain bound to DESTROY is disposed in onDestroy.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private LoadingLayout mLoadingLayout;
    protected boolean mIsShowingDelayLoading = false;
    /**
     * The inflated root. It is set in onCreateView and used by subclasses' initView and by the
     * loading overlay.
     */
    protected View mContainerView = null;
    protected Context mContext;
    /**
     * Raw type, so a subclass can return any MvpPresenter. When it is null, nothing is attached or
     * detached.
     */
    protected MvpPresenter mBaseNewPresenter;

    @LayoutRes
    protected abstract int getRootViewId();

    protected abstract void initView();

    protected abstract MvpPresenter getPresenter();

    /**
     * Runs before the layout is inflated, for fields the view set-up needs.
     */
    protected void doInitFirst() {
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull final FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // doInitFirst runs before inflation. The root is inflated against the container without
        // being attached to it.
        doInitFirst();
        mContainerView = inflater.inflate(getRootViewId(), container, false);
        return mContainerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // initView runs before the presenter is fetched, so mBaseNewPresenter is not yet set
        // inside it. getPresenter is called once per view creation.
        initView();
        mBaseNewPresenter = getPresenter();
        if (mBaseNewPresenter != null) {
            mBaseNewPresenter.attachView(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events are emitted before super and setup events after it. Bound streams
        // therefore stop before the framework tears down and start only once it is set up.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // DESTROY is emitted first, which ends bound streams such as the delayed-loading timer
        // before the overlay is hidden and the presenter detached.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        dismissLoadingDialog();
        if (mBaseNewPresenter != null) {
            mBaseNewPresenter.detachView();
        }
        EventBusUtils.unregisterIfRegistered(this);
        super.onDestroy();
    }

    /**
     * 防止快速双击重复调用
     */
    @SuppressLint("CheckResult")
    protected void doubleClickFilter(View clickView, Consumer<Object> onNext) {
        RxView.clicks(clickView)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(onNext);
    }

    private void ensureLoadingViewExists() {
        if (mLoadingLayout == null) {
            mLoadingLayout = new LoadingLayout(requireContext());
            // The overlay is created once and reused. It is attached only when the root is a
            // ViewGroup.
            if (mContainerView instanceof ViewGroup) {
                ((ViewGroup) mContainerView).addView(mLoadingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public void showLoadingDialog(String message) {
        ensureLoadingViewExists();
        mLoadingLayout.setMessage(message == null ? "" : message);
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    public void dismissLoadingDialog() {
        mIsShowingDelayLoading = false;
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    public boolean isLoadingDialogVisible() {
        return mLoadingLayout != null && mLoadingLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    @SuppressLint("CheckResult")
    public void showDelayLoading(String message) {
        mIsShowingDelayLoading = true;
        // Example: a dismiss within one second clears mIsShowingDelayLoading, so the timer's
        // callback shows nothing. The timer is dropped on DESTROY.
        Observable.timer(1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    if (mIsShowingDelayLoading) {
                        showLoadingDialog(message);
                    }
                });
    }

    @Override
    public void showLoadingNow(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void dismissLoadingNow() {
        dismissLoadingDialog();
    }

    protected void showTips(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showTipsNow(String message) {
        showTips(message);
    }

    @Override
    public void showLongTipsNow(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void showToastDialog(String message) {
        // Shown through the child fragment manager, so the confirm dialog belongs to this dialog.
        new SelfServiceConfirmDialogFragment()
                .setCancelHide()
                .setDialogCancelable(false)
                .setTitleText("温馨提示")
                .setContentText(message)
                .show(getChildFragmentManager(), "SelfServiceConfirmDialogFragment");
    }

    @Override
    public void finish() {
        // The MvpView finish closes only this dialog. Allowing state loss lets it run even after
        // the host has saved its state.
        dismissAllowingStateLoss();
    }
}
