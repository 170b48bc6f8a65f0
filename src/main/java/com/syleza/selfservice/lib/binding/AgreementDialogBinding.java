/*
 * Collects typed references to the views of an agreement dialog with a ConstraintLayout root: a
 * confirm button, a checkbox and checked text, a close icon, a scroll view and two text views.
 * bind finds each one under the root in order. It stops with a NullPointerException naming the
 * first id it cannot find, and otherwise passes all seven views to the private constructor, so the
 * public fields are never null on a returned binding.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;

public final class AgreementDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CheckedTextView agreementCheckedText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  private AgreementDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull CheckBox agreementCheckBox, @NonNull ImageView closeIcon,
      @NonNull ScrollView scrollView, @NonNull CheckedTextView agreementCheckedText,
      @NonNull TextView titleText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.agreementCheckBox = agreementCheckBox;
    this.closeIcon = closeIcon;
    this.scrollView = scrollView;
    this.agreementCheckedText = agreementCheckedText;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  @NonNull
  public static AgreementDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from this block skips the return, so control reaches the throw below only when a
    // lookup returned null, with id still set to that lookup.
    missingId: {
      id = ViewIds.bt_confirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.cb_check_agreement;
      CheckBox agreementCheckBox = rootView.findViewById(id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      // The close icon and title are found by the same ids that the hardware-setting and refresh
      // dialog bindings use.
      id = ViewIds.iv_dialog_setting_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_check_agreement;
      CheckedTextView agreementCheckedText = rootView.findViewById(id);
      if (agreementCheckedText == null) {
        break missingId;
      }

      id = ViewIds.tvDialogHardWareSettingTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the bound layout's root
      // is some other view type.
      return new AgreementDialogBinding((ConstraintLayout) rootView, confirmButton,
          agreementCheckBox, closeIcon, scrollView, agreementCheckedText, titleText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
