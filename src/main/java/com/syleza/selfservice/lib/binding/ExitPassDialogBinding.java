/*
 * Finds the five child views of an exit-pass dialog layout by resource ID and keeps them in public
 * final fields. The static bind method is the only way to build an instance. It checks each lookup
 * in turn and either returns a binding with every field filled or throws, so no field is null
 * after construction.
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

public final class ExitPassDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final EditText barcodeInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SelfServiceCustomerKeyboard1 keyboard;

  @NonNull
  public final TextView titleView;

  private ExitPassDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button exitButton,
      @NonNull EditText barcodeInput, @NonNull ImageView closeIcon,
      @NonNull SelfServiceCustomerKeyboard1 keyboard, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.barcodeInput = barcodeInput;
    this.closeIcon = closeIcon;
    this.keyboard = keyboard;
    this.titleView = titleView;
  }

  @NonNull
  public static ExitPassDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.btExitPassDialogFrag;
      Button exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.etInputBarcode;
      EditText barcodeInput = rootView.findViewById(id);
      if (barcodeInput == null) {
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

      // The cast requires the root itself to be a ConstraintLayout; a root of any other type fails
      // here with ClassCastException instead of the missing-view error.
      return new ExitPassDialogBinding((ConstraintLayout) rootView, exitButton, barcodeInput,
          closeIcon, keyboard, titleView);
    }
    // Reached only through a break. Because the lookups stop at the first null, only the first
    // missing view in this order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
