/*
 * Abstract ViewDataBinding that carries a content container plus top and bottom divider views for
 * its subclasses, which pass the three views into the protected constructor to be stored as final
 * public fields.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding基类
 */
public abstract class BaseScreenBinding extends ViewDataBinding {
    /**
     * 屏幕内容布局对应的容器对象
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    protected BaseScreenBinding(Object bindingComponent, View view, int localFieldCount,
            @NonNull LinearLayout contentLayout, @NonNull View topDivider,
            @NonNull View bottomDivider) {
        // Java requires the superclass to be set up first, and localFieldCount is handed to it
        // unchanged.
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
