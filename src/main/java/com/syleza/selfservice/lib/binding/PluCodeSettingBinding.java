/*
 * Binds a PLU code settings layout made of a prefix text field with its label and row, a format
 * spinner with its label and row, and a commit button. Bind searches the seven views in a fixed
 * order and stops at the first missing one. It then either returns the filled binding with the
 * root cast to ConstraintLayout or throws a NullPointerException naming the failed ID.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;

/**
 * Holds only final view references and has no setter, so a binding stays tied to the one view tree
 * given to bind.
 */
public final class PluCodeSettingBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button commitButton;

    @NonNull
    public final EditText prefixInput;

    @NonNull
    public final LinearLayout formatLayout;

    @NonNull
    public final LinearLayout prefixLayout;

    /**
     * Only the Spinner reference is kept; its adapter and selection are not touched here.
     */
    @NonNull
    public final Spinner formatSpinner;

    @NonNull
    public final TextView formatText;

    @NonNull
    public final TextView prefixText;

    private PluCodeSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button commitButton,
            @NonNull EditText prefixInput, @NonNull LinearLayout formatLayout,
            @NonNull LinearLayout prefixLayout, @NonNull Spinner formatSpinner,
            @NonNull TextView formatText, @NonNull TextView prefixText) {
        this.rootView = rootView;
        this.commitButton = commitButton;
        this.prefixInput = prefixInput;
        this.formatLayout = formatLayout;
        this.prefixLayout = prefixLayout;
        this.formatSpinner = formatSpinner;
        this.formatText = formatText;
        this.prefixText = prefixText;
    }

    /**
     * Each result is checked before the next lookup, and id is reassigned just before each
     * findViewById, so on failure it always names the view that was not found. If, say,
     * llyPLUCodePrefix is missing, the button, prefix field and format row are found, the fourth
     * check fails, and the message carries the resource name of llyPLUCodePrefix.
     */
    public static PluCodeSettingBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.btSettingCommit;
        Button commitButton = rootView.findViewById(id);
        if (commitButton != null) {
            id = ViewIds.etPLUCodePrefix;
            EditText prefixInput = rootView.findViewById(id);
            if (prefixInput != null) {
                id = ViewIds.llyPLUCodeFormat;
                LinearLayout formatLayout = rootView.findViewById(id);
                if (formatLayout != null) {
                    id = ViewIds.llyPLUCodePrefix;
                    LinearLayout prefixLayout = rootView.findViewById(id);
                    if (prefixLayout != null) {
                        id = ViewIds.spinnerPLUCodeFormat;
                        // The view at this ID must be a Spinner; a view of another class throws
                        // ClassCastException at this assignment instead of the missing-view error.
                        Spinner formatSpinner = rootView.findViewById(id);
                        if (formatSpinner != null) {
                            id = ViewIds.tvPLUCodeFormat;
                            TextView formatText = rootView.findViewById(id);
                            if (formatText != null) {
                                id = ViewIds.tvPLUCodePrefix;
                                TextView prefixText = rootView.findViewById(id);
                                if (prefixText != null) {
                                    return new PluCodeSettingBinding(
                                            (ConstraintLayout) rootView,
                                            commitButton,
                                            prefixInput,
                                            formatLayout,
                                            prefixLayout,
                                            formatSpinner,
                                            formatText,
                                            prefixText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed null check, with id still set to the ID whose lookup
        // returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
