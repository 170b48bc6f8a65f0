/*
 * Holds typed references to the views of a screen whose root is a FrameLayout: two buttons,
 * several images, an ad container, text views, a plain view and a nested PaySucceedDialogBinding
 * for an included pay-succeed layout. The static bind method is the only way to build an instance.
 * It looks each view up under the given root in a fixed order and hands them all to the private
 * constructor, so every public field is non-null once bind returns. If any lookup fails, bind
 * throws instead of returning a partial binding.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;

public final class AdScanLeaveBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button leaveShopButton;

  @NonNull
  public final Button shoppingButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView scanLeaveImage;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final PaySucceedDialogBinding paySucceedLayout;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleDescriptionText;

  @NonNull
  public final TextView reprintText;

  @NonNull
  public final TextView scanLeaveText;

  @NonNull
  public final View sqlView;

  private AdScanLeaveBinding(@NonNull FrameLayout rootView, @NonNull Button leaveShopButton,
      @NonNull Button shoppingButton, @NonNull ImageView logoImage,
      @NonNull ImageView scanLeaveImage, @NonNull ConstraintLayout adContainer,
      @NonNull PaySucceedDialogBinding paySucceedLayout, @NonNull ImageView titleImage,
      @NonNull TextView titleDescriptionText, @NonNull TextView reprintText,
      @NonNull TextView scanLeaveText, @NonNull View sqlView) {
    this.rootView = rootView;
    this.leaveShopButton = leaveShopButton;
    this.shoppingButton = shoppingButton;
    this.logoImage = logoImage;
    this.scanLeaveImage = scanLeaveImage;
    this.adContainer = adContainer;
    this.paySucceedLayout = paySucceedLayout;
    this.titleImage = titleImage;
    this.titleDescriptionText = titleDescriptionText;
    this.reprintText = reprintText;
    this.scanLeaveText = scanLeaveText;
    this.sqlView = sqlView;
  }

  @NonNull
  public static AdScanLeaveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with break,
    // and reaching the return inside means every view was found. Lookups stop at the first null,
    // so the reported id is the earliest missing one. For example, if tv_reprint is absent, id
    // still holds ViewIds.tv_reprint at the break, and the tv_scan_leave and view_sql lookups
    // never run.
    missingId: {
      id = ViewIds.bt_fragment_ad_scan_leave_shop;
      Button leaveShopButton = rootView.findViewById(id);
      if (leaveShopButton == null) {
        break missingId;
      }

      id = ViewIds.bt_fragment_ad_shopping;
      Button shoppingButton = rootView.findViewById(id);
      if (shoppingButton == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.iv_scan_leave;
      ImageView scanLeaveImage = rootView.findViewById(id);
      if (scanLeaveImage == null) {
        break missingId;
      }

      id = ViewIds.layout_ad_container;
      ConstraintLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = ViewIds.layout_dialog_frag_pay_succeed;
      View layoutDialogFragPaySucceed = rootView.findViewById(id);
      if (layoutDialogFragPaySucceed == null) {
        break missingId;
      }
      // The nested binding is built from the included layout's own root, so its views are checked
      // by its own bind. Any exception it throws is not caught here and leaves this method as is.
      PaySucceedDialogBinding paySucceedLayout = PaySucceedDialogBinding.bind(layoutDialogFragPaySucceed);

      id = ViewIds.tv_fragment_ad_title;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = ViewIds.tv_fragment_ad_title_description;
      TextView titleDescriptionText = rootView.findViewById(id);
      if (titleDescriptionText == null) {
        break missingId;
      }

      id = ViewIds.tv_reprint;
      TextView reprintText = rootView.findViewById(id);
      if (reprintText == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_leave;
      TextView scanLeaveText = rootView.findViewById(id);
      if (scanLeaveText == null) {
        break missingId;
      }

      id = ViewIds.view_sql;
      View viewSql = rootView.findViewById(id);
      if (viewSql == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a FrameLayout throws
      // ClassCastException here after all lookups have passed.
      return new AdScanLeaveBinding((FrameLayout) rootView, leaveShopButton, shoppingButton,
          logoImage, scanLeaveImage, adContainer, paySucceedLayout, titleImage,
          titleDescriptionText, reprintText, scanLeaveText, viewSql);
    }
    // The numeric id is turned into its resource name for a readable message. getResourceName
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
