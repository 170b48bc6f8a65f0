/*
 * Confirm dialog with a title, a message, and cancel and confirm buttons, built from a fixed
 * layout by the four-argument constructor that every other constructor chains to. Setters restyle
 * or relabel those views and return this, so calls can be chained after construction. A button
 * click first dismisses the dialog when mAutoDismiss is set, then calls OnBtClickListener. The
 * two-argument constructor turns the dialog into a payment-failure prompt: it cannot be cancelled,
 * the cancel button is hidden, a failure icon is shown, and a countdown relabels the confirm
 * button each second and dismisses the dialog when it runs out.
 */
package com.syleza.selfservice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.syleza.commonui.dialog.base.BaseDialog;
import com.syleza.selfservice.lib.LayoutResources;
import com.syleza.selfservice.lib.ViewIds;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Deprecated
public class SelfServiceConfirmDialog extends BaseDialog {
    /**
     * Card holding the dialog content; setRadius and setConfirmDialogBackgroundColor act on it.
     */
    private final CardView mCv;
    /**
     * Shows the title, from the constructor or from setTitleNow.
     */
    public TextView mTvContent;
    /**
     * Shows the message, from the constructor or from setMessageNow.
     */
    public TextView mTvContentGoods;
    public Button mBtCancel;
    public Button mBtConfirm;
    /**
     * When true, either button dismisses the dialog before its listener is called; when false, the
     * listener must close it.
     */
    private boolean mAutoDismiss = true;
    private OnBtClickListener mOnBtClickListener;
    private OnCloseListener mOnCloseListener;

    public SelfServiceConfirmDialog(@NonNull Context context) {
        // Chains with a null title and message, and leaves the dialog cancelable.
        this(context, null, null,true);
    }

    public SelfServiceConfirmDialog setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        return this;
    }

    public SelfServiceConfirmDialog setCancelColor(int backgroundColor, int textColor) {
        mBtCancel.setBackgroundColor(backgroundColor);
        mBtCancel.setTextColor(textColor);
        return this;
    }

    public SelfServiceConfirmDialog setCancelHide() {
        mBtCancel.setVisibility(View.GONE);
        return this;
    }

    public SelfServiceConfirmDialog setConfirmColor(int backgroundColor, int textColor) {
        mBtConfirm.setBackgroundColor(backgroundColor);
        mBtConfirm.setTextColor(textColor);
        return this;
    }

    public SelfServiceConfirmDialog setConfirmDialogBackgroundColor(int backgroundColor) {
        mCv.setBackgroundColor(backgroundColor);
        return this;
    }

    public SelfServiceConfirmDialog setLeftBtnText(String leftBtnText) {
        mBtCancel.setText(leftBtnText);
        return this;
    }

    public SelfServiceConfirmDialog setLeftBtnText(CharSequence leftBtnText) {
        mBtCancel.setText(leftBtnText);
        return this;
    }

    public SelfServiceConfirmDialog setLeftBtnText(int leftBtnTextId) {
        mBtCancel.setText(leftBtnTextId);
        return this;
    }

    public SelfServiceConfirmDialog setMessageNow(String message) {
        mTvContentGoods.setText(message);
        return this;
    }

    public SelfServiceConfirmDialog setMessageNow(CharSequence message) {
        mTvContentGoods.setText(message);
        return this;
    }

    public SelfServiceConfirmDialog setOnBtClickListener(OnBtClickListener onBtClickListener) {
        mOnBtClickListener = onBtClickListener;
        return this;
    }

    public SelfServiceConfirmDialog setOnCloseListener(OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
        return this;
    }

    public SelfServiceConfirmDialog setRadius(float radius) {
        mCv.setRadius(radius);
        return this;
    }

    public SelfServiceConfirmDialog setRightBtnText(String rightBtnText) {
        mBtConfirm.setText(rightBtnText);
        return this;
    }

    public SelfServiceConfirmDialog setRightBtnText(CharSequence rightBtnText) {
        mBtConfirm.setText(rightBtnText);
        return this;
    }

    public SelfServiceConfirmDialog setRightBtnText(int rightBtnTextId) {
        mBtConfirm.setText(rightBtnTextId);
        return this;
    }

    public SelfServiceConfirmDialog setTitleNow(String title) {
        mTvContent.setText(title);
        return this;
    }

    public SelfServiceConfirmDialog setTitleNow(CharSequence title) {
        mTvContent.setText(title);
        return this;
    }

    /**
     * Only calls setCancelable with the flag.
     */
    public SelfServiceConfirmDialog setTouOutSideCancelable(boolean flag) {
        setCancelable(flag);
        return this;
    }


    public SelfServiceConfirmDialog(@NonNull Context context, String title, String message) {
        this(context, title, message,true);
    }


    /**
     * Number of countdown ticks; the confirm label counts from mMaxCount - 1 down to 0.
     */
    private final int mMaxCount = 7;
    /**
     * Countdown subscription, set only by the payment-failure constructor. It is disposed and
     * nulled when the countdown completes, or when confirm is clicked while a listener is set.
     */
    private Disposable mDisposable ;
    //支付失败提示Dialog
    public SelfServiceConfirmDialog(@NonNull Context context, String message) {
        // Chains with cancelable false, so the back key cannot close this prompt.
        this(context, "支付失败", message,false);
        setCancelHide();
        findViewById(ViewIds.iv_confirm_dialog_self_service_failure).setVisibility(View.VISIBLE);
        // intervalRange(1, 7, 0, 1 s) emits 1 to 7, the first value at once and then one per
        // second. doOnNext shows 7 - n, so the label reads (6) at 0 s and (0) at 6 s; then
        // completion disposes the subscription and dismisses the dialog. The result is kept so
        // that a confirm click can stop the countdown early.
        mDisposable = Flowable.intervalRange(1, mMaxCount, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setRightBtnText("重新支付(" + (mMaxCount - aLong) + ")");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Nulls the field so that a later confirm click finds nothing left to
                        // dispose.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                        dismiss();
                    }
                })
                .subscribe();
    }

    public SelfServiceConfirmDialog(@NonNull Context context, String title, String message,boolean cancelable) {
        super(context);
        // The layout must be set before the findViewById calls below, which look up views inside
        // it.
        setContentView(LayoutResources.dialog_confirm_self_service);
        setCancelable(cancelable);
        final Window window = getWindow();
        // A transparent window background leaves only the card's own shape and colour visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTvContent = (TextView) findViewById(ViewIds.tv_confirm_dialog_self_service_content);
        mTvContentGoods = (TextView) findViewById(ViewIds.tv_confirm_dialog_self_service_content_goods);
        mBtCancel = (Button) findViewById(ViewIds.bt_confirm_dialog_self_service_cancel);
        mBtConfirm = (Button) findViewById(ViewIds.bt_confirm_dialog_self_service_confirm);
        mCv = (CardView) findViewById(ViewIds.cv_confirm_dialog);
        mTvContent.setText(title);
        mTvContentGoods.setText(message);
        // The listener is called after any auto-dismiss, so the dialog is already closing when
        // onCancelClick runs.
        mBtCancel.setOnClickListener((view) -> {
                if (mAutoDismiss) {
                    dismiss();
                }
                if (mOnBtClickListener != null) {
                    mOnBtClickListener.onCancelClick();
                }
            }
        );
        mBtConfirm.setOnClickListener((view) -> {
                if (mAutoDismiss) {
                    dismiss();
                }
                if (mOnBtClickListener != null) {
                    mOnBtClickListener.onConfirmClick();
                    // The countdown is stopped only in the listener branch, after onConfirmClick
                    // returns; with no listener set, it keeps running after dismiss.
                    if (mDisposable != null) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                }
            }
        );
    }

    /**
     * Button callbacks, each called after any auto-dismiss has run.
     */
    public interface OnBtClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

    public interface OnCloseListener {
        void onCloseClick();
    }


}
