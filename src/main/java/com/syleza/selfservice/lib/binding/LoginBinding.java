/*
 * Looks up the fourteen child views of a login layout by ID and keeps them, with the root cast to
 * ConstraintLayout, as final fields of one object. The static bind method is the only way to build
 * one. It searches the views one after another in a fixed order and stops at the first ID that
 * yields null, and the private constructor just stores what bind found. A missing view ends in a
 * NullPointerException that names the resource of the failed ID.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;
import com.syleza.selfservice.widget.keyboard.SelfServiceCustomerKeyboard1;

/**
 * 登录界面的Binding类
 */
@SuppressWarnings("unused")
public final class LoginBinding {
    /**
     * Kept private, with no accessor in this class; it is the same View passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button loginCommitButton;

    @NonNull
    public final CheckBox loginCheckBox;

    @NonNull
    public final EditText accountInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView keyboardIcon;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final SelfServiceCustomerKeyboard1 keyboard;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final RelativeLayout finishLayout;

    @NonNull
    public final TextView machineCodeText;

    @NonNull
    public final TextView shopNameText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginCommitButton,
            @NonNull CheckBox loginCheckBox, @NonNull EditText accountInput,
            @NonNull EditText passwordInput, @NonNull ImageView keyboardIcon,
            @NonNull ImageView settingIcon,
            @NonNull ImageView logoImage, @NonNull SelfServiceCustomerKeyboard1 keyboard,
            @NonNull LinearLayout accountLayout, @NonNull LinearLayout passwordLayout,
            @NonNull RelativeLayout finishLayout,
            @NonNull TextView machineCodeText,
            @NonNull TextView shopNameText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.loginCommitButton = loginCommitButton;
        this.loginCheckBox = loginCheckBox;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.keyboardIcon = keyboardIcon;
        this.settingIcon = settingIcon;
        this.logoImage = logoImage;
        this.keyboard = keyboard;
        this.accountLayout = accountLayout;
        this.passwordLayout = passwordLayout;
        this.finishLayout = finishLayout;
        this.machineCodeText = machineCodeText;
        this.shopNameText = shopNameText;
        this.titleText = titleText;
    }

    /**
     * findViewById checks the root itself and then its descendants, so each ID must exist
     * somewhere under rootView. Each nested if guards the next lookup, so the first missing view
     * stops the search and later IDs are never looked up.
     */
    public static LoginBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, and after a failed check it still holds that ID, which the
        // exception at the end reports.
        int id;
        id = ViewIds.bt_login_commit;
        Button loginCommitButton = rootView.findViewById(id);
        if (loginCommitButton != null) {
            id = ViewIds.cb_login;
            CheckBox loginCheckBox = rootView.findViewById(id);
            if (loginCheckBox != null) {
                id = ViewIds.et_login_account;
                EditText accountInput = rootView.findViewById(id);
                if (accountInput != null) {
                    id = ViewIds.et_login_pass;
                    EditText passwordInput = rootView.findViewById(id);
                    if (passwordInput != null) {
                        id = ViewIds.iv_keyboard;
                        ImageView keyboardIcon = rootView.findViewById(id);
                        if (keyboardIcon != null) {
                            id = ViewIds.iv_login_setting;
                            ImageView settingIcon = rootView.findViewById(id);
                            if (settingIcon != null) {
                                id = ViewIds.iv_logo;
                                ImageView logoImage = rootView.findViewById(id);
                                if (logoImage != null) {
                                    id = ViewIds.keyboard_login;
                                    // Assigning the generic findViewById result to
                                    // SelfServiceCustomerKeyboard1 throws ClassCastException if
                                    // the view at this ID is of another class, rather than the
                                    // missing-view error.
                                    SelfServiceCustomerKeyboard1 keyboard = rootView.findViewById(id);
                                    if (keyboard != null) {
                                        id = ViewIds.ll_login_account;
                                        LinearLayout accountLayout = rootView.findViewById(id);
                                        if (accountLayout != null) {
                                            id = ViewIds.ll_login_pass;
                                            LinearLayout passwordLayout = rootView.findViewById(id);
                                            if (passwordLayout != null) {
                                                id = ViewIds.rly_login_finish;
                                                RelativeLayout finishLayout = rootView.findViewById(id);
                                                if (finishLayout != null) {
                                                    id = ViewIds.tv_login_machine_code;
                                                    TextView machineCodeText = rootView.findViewById(id);
                                                    if (machineCodeText != null) {
                                                        id = ViewIds.tv_login_shop_name;
                                                        TextView shopNameText = rootView.findViewById(id);
                                                        if (shopNameText != null) {
                                                            id = ViewIds.tv_login_title;
                                                            TextView titleText = rootView.findViewById(id);
                                                            if (titleText != null) {
                                                                // The cast to ConstraintLayout happens only after
                                                                // all fourteen lookups succeed; a root of another
                                                                // type throws ClassCastException here instead of the
                                                                // missing-view error.
                                                                return new LoginBinding((ConstraintLayout) rootView,
                                                                        loginCommitButton,
                                                                        loginCheckBox,
                                                                        accountInput, passwordInput, keyboardIcon, settingIcon,
                                                                        logoImage, keyboard, accountLayout,
                                                                        passwordLayout, finishLayout, machineCodeText,
                                                                        shopNameText, titleText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check failed. For example, if the logo view is absent, the checks
        // pass up to settingIcon, id is left at ViewIds.iv_logo, and the message is the prefix
        // followed by the resource name Resources reports for that ID. getResourceName itself
        // throws Resources.NotFoundException if the ID is unknown.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
