/*
 * Binds a member dialog layout that has two text inputs. bind looks up six child views by resource
 * ID, stores them in public final fields and throws if any is absent. Four of its lookups, for the
 * exit button, close icon, keyboard and title, use the same R.id constants as
 * ExitPassDialogBinding, so a change to those IDs affects both bindings.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.R;
import com.syleza.selfservice.widget.keyboard.SelfServiceCustomerKeyboard1;

public final class MemberDialogBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText passInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SelfServiceCustomerKeyboard1 keyboard;

  @NonNull
  public final TextView titleView;

  private MemberDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull Button exitButton,
      @NonNull EditText accountInput, @NonNull EditText passInput, @NonNull ImageView closeIcon,
      @NonNull SelfServiceCustomerKeyboard1 keyboard, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.accountInput = accountInput;
    this.passInput = passInput;
    this.closeIcon = closeIcon;
    this.keyboard = keyboard;
    this.titleView = titleView;
  }

  @NonNull
  public static MemberDialogBinding2 bind(@NonNull View rootView) {
    // Holds the last ID tried, so the error path can name whichever view was missing first.
    int id;
    missingId: {
      id = R.id.btExitPassDialogFrag;
      Button exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.etMemberDialogFragAccount;
      EditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      // accountInput and passInput are both EditText, so the field type cannot catch a swap of
      // these two IDs; only the ID chosen on each lookup decides which field gets which view.
      id = R.id.etMemberDialogFragPass;
      EditText passInput = rootView.findViewById(id);
      if (passInput == null) {
        break missingId;
      }

      id = R.id.ivMemberDialogFragClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.keyboardMemberDialogFrag;
      SelfServiceCustomerKeyboard1 keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.tvMemberDialogFragTitle;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new MemberDialogBinding2((ConstraintLayout) rootView, exitButton, accountInput,
          passInput, closeIcon, keyboard, titleView);
    }
    // Only the first missing view in lookup order is reported, because every null result breaks
    // straight out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
