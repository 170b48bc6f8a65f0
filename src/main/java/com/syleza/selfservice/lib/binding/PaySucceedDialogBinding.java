/*
 * Binds a payment-success dialog layout. bind resolves six child views by resource ID, stores them
 * with the root in final fields and throws if any is missing. Unlike ExitPassDialogBinding,
 * MemberDialogBinding2, MemberInfoDialogBinding and PaymentSelectedDialogBinding, it exposes the
 * root through getRoot, so callers can reach the bound root view.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.R;

public final class PaySucceedDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView contentView1;

  @NonNull
  public final TextView contentView2;

  private PaySucceedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView confirmIcon,
      @NonNull ImageView successImage, @NonNull TextView addressView,
      @NonNull TextView contentView1, @NonNull TextView contentView2) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmIcon = confirmIcon;
    this.successImage = successImage;
    this.addressView = addressView;
    this.contentView1 = contentView1;
    this.contentView2 = contentView2;
  }

  /**
   * Returns the same object that was passed to bind, already cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySucceedDialogBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in declaration order; after a break, id still holds the one that failed.
    missingId: {
      id = R.id.bt_dialog_frag_pay_succeed;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_dialog_frag_pay_succeed_confirm;
      ImageView confirmIcon = rootView.findViewById(id);
      if (confirmIcon == null) {
        break missingId;
      }

      // confirmIcon and successImage are both ImageView, so only the ID used in each lookup keeps
      // them from being swapped.
      id = R.id.iv_dialog_frag_pay_succeed_image;
      ImageView successImage = rootView.findViewById(id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_frag_pay_succeed_address;
      TextView addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_frag_pay_succeed_content_1;
      TextView contentView1 = rootView.findViewById(id);
      if (contentView1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_frag_pay_succeed_content_2;
      TextView contentView2 = rootView.findViewById(id);
      if (contentView2 == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded; the root cast still throws ClassCastException
      // for a root of any other type.
      return new PaySucceedDialogBinding((ConstraintLayout) rootView, confirmButton, confirmIcon,
          successImage, addressView, contentView1, contentView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
