/*
 * Builds a modal confirm dialog from a fixed layout with a title, a message and cancel, confirm
 * and other buttons. The four-argument constructor inflates the layout, looks up the views and
 * wires the buttons. The fluent setters then change texts or attach a ConfirmClickListener and a
 * ConfirmCallback, and both can be set at once. Each click dismisses the dialog while autoDismiss
 * is true and then notifies whichever handlers are set. On start, the window, its decor view and
 * every ancestor of that view get a transparent background, so nothing is drawn behind the layout.
 */
package com.syleza.commonui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.syleza.commonui.CommonResources;
import com.syleza.commonui.LayoutIds;
import com.syleza.commonui.StyleIds;
import com.syleza.selfservice.lib.ViewIds;
import com.syleza.commonui.dialog.base.BaseDialog;

/**
 * 模态确认类通用弹窗
 */
public class ConfirmDialog extends BaseDialog {

    /**
     * Checked by every button handler; it starts true, so a click closes the dialog before any
     * handler runs.
     */
    private boolean autoDismiss = true;

    public TextView titleView;

    public TextView contentView;

    public Button cancelButton;

    public Button confirmButton;

    public Button otherButton;

    private View divider1;
    private View divider2;
    /**
     * Two-button handler; it is never told about the other button.
     */
    private ConfirmClickListener listener;

    /**
     * Three-button handler; for cancel and confirm it is notified after listener when both are
     * set.
     */
    private ConfirmCallback callback;

    private CardView cardView;

    public interface ConfirmClickListener {
        void onCancelClick();
        void onConfirmClick();
    }

    public interface ConfirmCallback {
        void onCancelClick();
        void onConfirmClick();
        void onOtherClick();
    }

    public ConfirmDialog setListener(ConfirmClickListener callback) {
        this.listener = callback;
        return this;
    }

    public ConfirmDialog setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    public ConfirmDialog setContentText(String text) {
        contentView.setText(text);
        return this;
    }

    /**
     * Passes null title and content and leaves the dialog cancelable; texts can then be filled in
     * with setTitleText and setContentText.
     */
    public ConfirmDialog(Context context) {
        this(context, null, null, true);
    }

    public ConfirmDialog(Context context, String title, String content, boolean cancelable) {
        super(context, StyleIds.DefaultDialogStyle);
        // The layout must be set before the findViewById calls below, or they would find none of
        // these views.
        setContentView(LayoutIds.dialog_confirm);
        setCancelable(cancelable);

        titleView = findViewById(ViewIds.tv_confirm_dialog_title);
        contentView = findViewById(ViewIds.tv_confirm_dialog_content);
        cancelButton = findViewById(ViewIds.bt_confirm_dialog_cancel);
        confirmButton = findViewById(ViewIds.bt_confirm_dialog_confirm);
        otherButton = findViewById(ViewIds.bt_confirm_dialog_other);
        divider1 = findViewById(ViewIds.view_confirm_dialog_vertical1);
        divider2 = findViewById(ViewIds.view_confirm_dialog_vertical2);
        cardView = findViewById(ViewIds.cv_confirm_dialog);


        titleView.setText(title);
        contentView.setText(content);

        // Dismissal comes first, then listener, then callback.
        cancelButton.setOnClickListener(v -> {
            if (autoDismiss) dismiss();
            if (listener != null) listener.onCancelClick();
            if (callback != null) callback.onCancelClick();
        });

        confirmButton.setOnClickListener(v -> {
            if (autoDismiss) dismiss();
            if (listener != null) listener.onConfirmClick();
            if (callback != null) callback.onConfirmClick();
        });

        // Goes through onOtherClick, which notifies only callback, because ConfirmClickListener
        // has no method for this button.
        otherButton.setOnClickListener(v -> onOtherClick(v));
    }

    public ConfirmDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, false, null);
    }

    private void onOtherClick(View v) {
        if (autoDismiss) dismiss();
        if (callback != null ) callback.onOtherClick();
    }

    public ConfirmDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public ConfirmDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * Walks up from view through each ViewGroup parent and makes every one transparent; it stops
     * at the first parent that is not a ViewGroup, such as the root above the decor view.
     */
    protected void clearParentBackgrounds(final View view) {
        if (view == null) return;

        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
            clearParentBackgrounds((ViewGroup) view.getParent());
        }
    }

    @Override
    protected void onStart() {
        // The window drawable, the decor view and then each ancestor are cleared in turn, since
        // any of them could draw its own background behind the card.
        getWindow().setBackgroundDrawableResource(CommonResources.transparent);
        View parent = getWindow().getDecorView();
        parent.setBackgroundColor(Color.TRANSPARENT);
        clearParentBackgrounds(parent);
        super.onStart();
    }
}
