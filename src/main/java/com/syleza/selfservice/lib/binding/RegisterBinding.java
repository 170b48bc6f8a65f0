/*
 * Collects the views of a registration layout and keeps them with the root cast to
 * ConstraintLayout. These are account and password fields with their rows, logo, exit and settings
 * icons, a custom keyboard, a register button, and three text views. Bind looks up the twelve
 * child views one at a time in a fixed order, each guarded by a null check, and passes them to the
 * private constructor only when all are found. Otherwise it throws a NullPointerException that
 * names the first missing ID.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;
import com.syleza.selfservice.widget.keyboard.SelfServiceCustomerKeyboard1;

/**
 * 注册界面的Binding类
 */
@SuppressWarnings("unused")
public final class RegisterBinding {
    /**
     * Not exposed by any member shown here; it is the argument of bind after the cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 注册按钮
     */
    @NonNull
    public final Button registerButton;

    @NonNull
    public final EditText accountInput;

    @NonNull
    public final EditText passwordInput;

    /**
     * 商标图标
     */
    @NonNull
    public final ImageView logoImage;

    /**
     * 退出图标
     */
    @NonNull
    public final ImageView finishIcon;

    /**
     * 设定图标
     */
    @NonNull
    public final ImageView settingIcon;

    /**
     * Same widget class as the login keyboard, but found under ViewIds.keyboard_register rather
     * than the ID LoginBinding uses.
     */
    @NonNull
    public final SelfServiceCustomerKeyboard1 keyboard;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final TextView registerText;

    /**
     * 机器码文本
     */
    @NonNull
    public final TextView machineCodeText;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private RegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button registerButton,
            @NonNull EditText accountInput, @NonNull EditText passwordInput,
            @NonNull ImageView logoImage, @NonNull ImageView finishIcon,
            @NonNull ImageView settingIcon, @NonNull SelfServiceCustomerKeyboard1 keyboard,
            @NonNull LinearLayout accountLayout, @NonNull LinearLayout passwordLayout,
            @NonNull TextView registerText, @NonNull TextView machineCodeText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.registerButton = registerButton;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.logoImage = logoImage;
        this.finishIcon = finishIcon;
        this.settingIcon = settingIcon;
        this.keyboard = keyboard;
        this.accountLayout = accountLayout;
        this.passwordLayout = passwordLayout;
        this.registerText = registerText;
        this.machineCodeText = machineCodeText;
        this.titleText = titleText;
    }

    /**
     * findViewById searches rootView and its descendants. The lookup order decides which ID is
     * reported when more than one view is missing, since the first failed check ends the search.
     */
    public static RegisterBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that it matches the view whose check fails.
        id = ViewIds.bt_register_commit;
        Button registerButton = rootView.findViewById(id);
        if (registerButton != null) {
            id = ViewIds.et_register_account;
            EditText accountInput = rootView.findViewById(id);
            if (accountInput != null) {
                id = ViewIds.et_register_pass;
                EditText passwordInput = rootView.findViewById(id);
                if (passwordInput != null) {
                    // This is the same ViewIds.iv_logo that LoginBinding looks up, while the other
                    // lookups here use their own IDs.
                    id = ViewIds.iv_logo;
                    ImageView logoImage = rootView.findViewById(id);
                    if (logoImage != null) {
                        id = ViewIds.iv_register_finish;
                        ImageView finishIcon = rootView.findViewById(id);
                        if (finishIcon != null) {
                            id = ViewIds.iv_register_setting;
                            ImageView settingIcon = rootView.findViewById(id);
                            if (settingIcon != null) {
                                id = ViewIds.keyboard_register;
                                // Assigning the generic findViewById result to
                                // SelfServiceCustomerKeyboard1 throws ClassCastException if the
                                // view at this ID is of another class.
                                SelfServiceCustomerKeyboard1 keyboard = rootView.findViewById(id);
                                if (keyboard != null) {
                                    id = ViewIds.ll_register_account;
                                    LinearLayout accountLayout = rootView.findViewById(id);
                                    if (accountLayout != null) {
                                        id = ViewIds.ll_register_pass;
                                        LinearLayout passwordLayout = rootView.findViewById(id);
                                        if (passwordLayout != null) {
                                            id = ViewIds.tv_register;
                                            TextView registerText = rootView.findViewById(id);
                                            if (registerText != null) {
                                                id = ViewIds.tv_register_machine_code;
                                                TextView machineCodeText = rootView.findViewById(id);
                                                if (machineCodeText != null) {
                                                    id = ViewIds.tv_register_title;
                                                    TextView titleText = rootView.findViewById(id);
                                                    if (titleText != null) {
                                                        // Reached only with all twelve views found; the root
                                                        // cast is the last step that can still fail.
                                                        return new RegisterBinding(
                                                                (ConstraintLayout) rootView,
                                                                registerButton, accountInput,
                                                                passwordInput, logoImage, finishIcon,
                                                                settingIcon, keyboard,
                                                                accountLayout, passwordLayout,
                                                                registerText,
                                                                machineCodeText, titleText);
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
        // For example, with tv_register missing, the checks pass through passwordLayout, id stays
        // at ViewIds.tv_register, and the message ends with that ID's resource name from
        // Resources.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
