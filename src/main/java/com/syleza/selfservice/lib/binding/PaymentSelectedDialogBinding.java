/*
 * Binds a payment-selection dialog layout. Fourteen child views are found by resource ID and
 * stored in public final fields next to the root: two ImageViews, five LinearLayouts, four
 * TextViews and three plain Views. bind checks them one at a time in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find, so every field of a returned binding is
 * non-null. Several fields share a type, so the field a view lands in depends only on which ID is
 * looked up for it.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.R;

public final class PaymentSelectedDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView recommendedIcon;

  @NonNull
  public final LinearLayout aliLayout;

  @NonNull
  public final LinearLayout alipayTopLayout;

  @NonNull
  public final LinearLayout faceLayout;

  @NonNull
  public final LinearLayout memberCardLayout;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final TextView otherPayView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView typeView;

  /**
   * Plain View type, so any widget with this ID is accepted for each of the three vertical fields.
   */
  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  @NonNull
  public final View verticalDivider3;

  /**
   * Only bind calls this. Its argument order must match this list exactly, and the compiler checks
   * only the types, so two same-typed views passed in the wrong order would still compile.
   */
  private PaymentSelectedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView recommendedIcon,
      @NonNull LinearLayout aliLayout, @NonNull LinearLayout alipayTopLayout,
      @NonNull LinearLayout faceLayout, @NonNull LinearLayout memberCardLayout,
      @NonNull LinearLayout wxLayout, @NonNull TextView otherPayView, @NonNull TextView countView,
      @NonNull TextView totalView, @NonNull TextView typeView, @NonNull View verticalDivider1,
      @NonNull View verticalDivider2, @NonNull View verticalDivider3) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.recommendedIcon = recommendedIcon;
    this.aliLayout = aliLayout;
    this.alipayTopLayout = alipayTopLayout;
    this.faceLayout = faceLayout;
    this.memberCardLayout = memberCardLayout;
    this.wxLayout = wxLayout;
    this.otherPayView = otherPayView;
    this.countView = countView;
    this.totalView = totalView;
    this.typeView = typeView;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
    this.verticalDivider3 = verticalDivider3;
  }

  @NonNull
  public static PaymentSelectedDialogBinding bind(@NonNull View rootView) {
    // Outside the labeled block so that, after a break, it still holds the failing ID.
    int id;
    missingId: {
      id = R.id.iv_payment_selected_dialog_frag_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_payment_selected_dialog_frag_recommended;
      ImageView recommendedIcon = rootView.findViewById(id);
      if (recommendedIcon == null) {
        break missingId;
      }

      id = R.id.ll_payment_selected_dialog_frag_ali;
      LinearLayout aliLayout = rootView.findViewById(id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.ll_payment_selected_dialog_frag_alipay_top;
      LinearLayout alipayTopLayout = rootView.findViewById(id);
      if (alipayTopLayout == null) {
        break missingId;
      }

      id = R.id.ll_payment_selected_dialog_frag_face;
      LinearLayout faceLayout = rootView.findViewById(id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.ll_payment_selected_dialog_frag_member_card;
      LinearLayout memberCardLayout = rootView.findViewById(id);
      if (memberCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_payment_selected_dialog_frag_wx;
      LinearLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      // This ID alone lacks the payment_selected_dialog_frag prefix the others share; the lookup
      // uses it exactly as it stands.
      id = R.id.tv_other_pay;
      TextView otherPayView = rootView.findViewById(id);
      if (otherPayView == null) {
        break missingId;
      }

      id = R.id.tv_payment_selected_dialog_frag_count;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.tv_payment_selected_dialog_frag_total;
      TextView totalView = rootView.findViewById(id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.tv_payment_selected_dialog_frag_type;
      TextView typeView = rootView.findViewById(id);
      if (typeView == null) {
        break missingId;
      }

      // The three vertical views are looked up last, in order 1 to 3, matching the constructor's
      // final three parameters.
      id = R.id.view_payment_selected_dialog_frag_vertical_1;
      View verticalDivider1 = rootView.findViewById(id);
      if (verticalDivider1 == null) {
        break missingId;
      }

      id = R.id.view_payment_selected_dialog_frag_vertical_2;
      View verticalDivider2 = rootView.findViewById(id);
      if (verticalDivider2 == null) {
        break missingId;
      }

      id = R.id.view_payment_selected_dialog_frag_vertical_3;
      View verticalDivider3 = rootView.findViewById(id);
      if (verticalDivider3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all fourteen
      // lookups have succeeded.
      return new PaymentSelectedDialogBinding((ConstraintLayout) rootView, closeIcon,
          recommendedIcon, aliLayout, alipayTopLayout, faceLayout, memberCardLayout, wxLayout,
          otherPayView, countView, totalView, typeView, verticalDivider1, verticalDivider2,
          verticalDivider3);
    }
    // Suppose every lookup up to tv_payment_selected_dialog_frag_total succeeds and the type view
    // is missing. Then id is R.id.tv_payment_selected_dialog_frag_type here, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
