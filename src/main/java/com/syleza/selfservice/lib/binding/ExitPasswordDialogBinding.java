/*
 * View-binding holder for the exit password dialog layout: a ConstraintLayout root with an exit
 * button, a password field, a close image, a keyboard toggle image, a SelfServiceCustomerKeyboard1
 * keyboard view and a title. bind searches for the six children by id in a fixed order and returns
 * the holder only when every one is found. Otherwise it throws a NullPointerException with the
 * resource name of the first missing id.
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

public final class ExitPasswordDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView keyboardToggleImage;

  /**
   * Typed as the custom keyboard view class, so callers can use its own methods without a cast.
   */
  @NonNull
  public final SelfServiceCustomerKeyboard1 keyboard;

  @NonNull
  public final TextView titleText;

  private ExitPasswordDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button exitButton,
      @NonNull EditText passwordEdit, @NonNull ImageView closeImage,
      @NonNull ImageView keyboardToggleImage, @NonNull SelfServiceCustomerKeyboard1 keyboard,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.passwordEdit = passwordEdit;
    this.closeImage = closeImage;
    this.keyboardToggleImage = keyboardToggleImage;
    this.keyboard = keyboard;
    this.titleText = titleText;
  }

  @NonNull
  public static ExitPasswordDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is assigned before each search, so a break leaves it equal to the lookup that failed. For
    // example, a missing iv_keyboard is reported, and the keyboard and title are never searched.
    missingId: {
      id = ViewIds.btExitPassDialogFrag;
      Button exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = ViewIds.etExitPasswordDialogFrag;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = ViewIds.ivExitPasswordDialogFragClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.iv_keyboard;
      ImageView keyboardToggleImage = rootView.findViewById(id);
      if (keyboardToggleImage == null) {
        break missingId;
      }

      id = ViewIds.keyboardExitPassDialogFrag;
      // Finding the custom view requires the element under this id to be a
      // SelfServiceCustomerKeyboard1, or the assignment throws ClassCastException.
      SelfServiceCustomerKeyboard1 keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      // The title uses the id tvMemberDialogFragTitle, the same id the bill exchange and member
      // dialog layouts register for their titles.
      id = ViewIds.tvMemberDialogFragTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root must be a ConstraintLayout for the cast to
      // succeed.
      return new ExitPasswordDialogBinding((ConstraintLayout) rootView, exitButton, passwordEdit,
          closeImage, keyboardToggleImage, keyboard, titleText);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
