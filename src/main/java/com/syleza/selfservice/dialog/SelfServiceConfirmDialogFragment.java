/*
 * The setters store the title, message, cancel visibility and listener and return this, so a
 * caller can chain them and then call show. initView copies the stored values into the views once
 * the layout exists. The cancelable setting is applied immediately through setCancelable.
 */
package com.syleza.selfservice.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syleza.selfservice.base.BaseNewLeakDialogFragment;
import com.syleza.selfservice.lib.LayoutResources;
import com.syleza.selfservice.lib.ViewIds;

import syleza.cloudpos.presenter.mvp.MvpPresenter;

/**
 * Fragment form of SelfServiceConfirmDialog (same layout): a title, a message, cancel and confirm
 * buttons. Either button closes the dialog before its listener runs; closing it any other way
 * (back key, outside touch) reports onClose.
 */
public class SelfServiceConfirmDialogFragment extends BaseNewLeakDialogFragment {
    /**
     * These are read only in initView, so changing them after the view is created does not alter
     * the shown dialog.
     */
    private CharSequence mTitle;
    private CharSequence mContent;
    private boolean mCancelHidden = false;
    private OnClickListener mOnClickListener;

    public SelfServiceConfirmDialogFragment setTitleText(CharSequence title) {
        mTitle = title;
        return this;
    }

    public SelfServiceConfirmDialogFragment setContentText(CharSequence content) {
        mContent = content;
        return this;
    }

    public SelfServiceConfirmDialogFragment setCancelHide() {
        mCancelHidden = true;
        return this;
    }

    public SelfServiceConfirmDialogFragment setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public SelfServiceConfirmDialogFragment setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getRootViewId() {
        return LayoutResources.dialog_confirm_self_service;
    }

    /**
     * The title is written to tv_confirm_dialog_self_service_content and the message to
     * tv_confirm_dialog_self_service_content_goods.
     */
    @Override
    protected void initView() {
        ((TextView) mContainerView.findViewById(ViewIds.tv_confirm_dialog_self_service_content)).setText(mTitle);
        ((TextView) mContainerView.findViewById(ViewIds.tv_confirm_dialog_self_service_content_goods)).setText(mContent);
        Button cancel = mContainerView.findViewById(ViewIds.bt_confirm_dialog_self_service_cancel);
        Button confirm = mContainerView.findViewById(ViewIds.bt_confirm_dialog_self_service_confirm);
        // setCancelHide takes the cancel button out of the layout (GONE), leaving confirm as the
        // only button.
        cancel.setVisibility(mCancelHidden ? View.GONE : View.VISIBLE);
        // A button closes the dialog by dismissing it, which does not pass through onCancel. A
        // button press therefore reports onCancel or onConfirm, never onClose as well.
        cancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mOnClickListener != null) {
                mOnClickListener.onConfirm();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both getDialog and its window may be null, so the background is set only when both
        // exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Transparent so the CardView's rounded corners show instead of the dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Reached on a framework cancel, such as back or an outside touch, which can happen only
        // while the dialog is cancelable.
        super.onCancel(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onClose();
        }
    }

    @Override
    protected MvpPresenter getPresenter() {
        // No presenter, so the base class attaches and detaches nothing.
        return null;
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();

        void onClose();
    }
}
