/*
 * Wraps a main layout's input field and frame container: bind looks up the EditText and then the
 * FrameLayout by ID and, if both exist, returns them with the root cast to ConstraintLayout.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;

/**
 * 主界面的Binding类
 */
public final class MainBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText mainInput;

    @NonNull
    public final FrameLayout mainFrame;

    private MainBinding(@NonNull ConstraintLayout rootView, @NonNull EditText mainInput,
            @NonNull FrameLayout mainFrame) {
        this.rootView = rootView;
        this.mainInput = mainInput;
        this.mainFrame = mainFrame;
    }

    public static MainBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through either failed null check keeps id at the lookup that failed,
        // so the throw below names the right resource.
        missingId:
        {
            id = ViewIds.et_main;
            EditText mainInput = rootView.findViewById(id);
            if (mainInput != null) {
                id = ViewIds.fl_main;
                FrameLayout mainFrame = rootView.findViewById(id);
                if (mainFrame != null) {
                    // The root cast throws ClassCastException if the root is not a
                    // ConstraintLayout, even when both children were found.
                    return new MainBinding((ConstraintLayout) rootView, mainInput, mainFrame);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
