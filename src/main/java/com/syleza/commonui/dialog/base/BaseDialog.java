/*
 * A plain subclass of the platform Dialog. Its three constructors pass straight through to
 * Dialog's, so other dialogs can share one base type.
 */
package com.syleza.commonui.dialog.base;

import android.app.Dialog;
import android.content.Context;

/**
 * 通用弹窗基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
