// Stand-in for XPopup (com.lxj:xpopup, not served): a popup view shown in its own FullScreenDialog.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public FullScreenDialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the content into the popup before onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new FullScreenDialog(getContext()).setContent(this);
        } else if (dialog.contentView == null) {
            dialog.setContent(this);
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
