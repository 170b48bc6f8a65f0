/*
 * View-binding holder for the member dialog layout: a ConstraintLayout root with a button, a
 * quantity field, a close image, a SelfServiceCustomerKeyboard1 keyboard and a title. bind finds
 * these five children by id in a fixed order and builds the holder only when all are present. If
 * one is missing, it throws a NullPointerException naming that id.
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

public final class MemberDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the field name, this button is found under btExitPassDialogFrag, the same id the exit
   * password dialog uses for its exit button.
   */
  @NonNull
  public final Button exitButton;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SelfServiceCustomerKeyboard1 keyboard;

  @NonNull
  public final TextView titleText;

  private MemberDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button exitButton,
      @NonNull EditText quantityEdit, @NonNull ImageView closeImage,
      @NonNull SelfServiceCustomerKeyboard1 keyboard, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.quantityEdit = quantityEdit;
    this.closeImage = closeImage;
    this.keyboard = keyboard;
    this.titleText = titleText;
  }

  @NonNull
  public static MemberDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step stores the id before searching, so on a break the thrown message names exactly the
    // first missing view. For example, if etQuantity is missing, only the button has been found so
    // far.
    missingId: {
      id = ViewIds.btExitPassDialogFrag;
      Button exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = ViewIds.etQuantity;
      EditText quantityEdit = rootView.findViewById(id);
      if (quantityEdit == null) {
        break missingId;
      }

      id = ViewIds.ivMemberDialogFragClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.keyboardMemberDialogFrag;
      // The view under this id must be a SelfServiceCustomerKeyboard1, or the assignment throws
      // ClassCastException before the null check runs.
      SelfServiceCustomerKeyboard1 keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = ViewIds.tvMemberDialogFragTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All five lookups succeeded at this point. The cast requires the dialog root to be a
      // ConstraintLayout.
      return new MemberDialogBinding((ConstraintLayout) rootView, exitButton, quantityEdit,
          closeImage, keyboard, titleText);
    }
    // getResourceName turns the failed numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
