/*
 * Subclass of the Material text input layout that removes any color filter from its edit text's
 * background each time the drawable state or the error text changes. Both overrides call the
 * superclass first, so the clearing runs after the superclass has updated the background.
 */
package com.syleza.selfservice.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Material Design FloatingLabel样式 输入框
 */

public class MyTextInputLayout extends TextInputLayout {

    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        tintEditTextBackground();
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        tintEditTextBackground();
    }

    @SuppressLint("RestrictedApi")
    private void tintEditTextBackground() {
        if (getEditText() == null) {
            return;
        }
        Drawable background = getEditText().getBackground();
        if (background == null) {
            return;
        }
        DrawableCompat.clearColorFilter(DrawableUtils.canSafelyMutateDrawable(background)?background.mutate():background);
    }

}
