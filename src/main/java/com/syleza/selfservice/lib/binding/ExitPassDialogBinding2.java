/*
 * Holds typed references to the five views of an exit-password dialog with a ConstraintLayout
 * root: an exit button, an auth-code input, a close icon, a SelfServiceCustomerKeyboard1 and a
 * title. bind looks them up in a fixed order. It either returns a binding with all fields set or
 * throws a NullPointerException naming the first id not found under the root.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;
import com.syleza.selfservice.widget.keyboard.SelfServiceCustomerKeyboard1;

public final class ExitPassDialogBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final EditText authCodeInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SelfServiceCustomerKeyboard1 keyboard;

  @NonNull
  public final TextView titleText;

  private ExitPassDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull Button exitButton,
      @NonNull EditText authCodeInput, @NonNull ImageView closeIcon,
      @NonNull SelfServiceCustomerKeyboard1 keyboard, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.authCodeInput = authCodeInput;
    this.closeIcon = closeIcon;
    this.keyboard = keyboard;
    this.titleText = titleText;
  }

  @NonNull
  public static ExitPassDialogBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out here, so the code after the block runs only for a missing view
    // and never after a successful return.
    missingId: {
      id = ViewIds.btExitPassDialogFrag;
      Button exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = ViewIds.etAuthCode;
      EditText authCodeInput = rootView.findViewById(id);
      if (authCodeInput == null) {
        break missingId;
      }

      id = ViewIds.ivMemberDialogFragClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.keyboardMemberDialogFrag;
      // findViewById returns the view as whatever type is declared. A view with this id that is
      // not a SelfServiceCustomerKeyboard1 therefore fails with ClassCastException at this
      // assignment rather than with the missing-view error.
      SelfServiceCustomerKeyboard1 keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = ViewIds.tvMemberDialogFragTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ExitPassDialogBinding2((ConstraintLayout) rootView, exitButton, authCodeInput,
          closeIcon, keyboard, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
