/*
 * Holds typed references to the views of a dialog with a ConstraintLayout root that shows a
 * barcode image, a refresh area with its own image and text, a close icon, a title and a tip. bind
 * looks each view up under the root in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, and otherwise hands all eight views to the private constructor.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;

public final class RefreshBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final ConstraintLayout refreshLayout;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final TextView tipText;

  private RefreshBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barcodeText,
      @NonNull ConstraintLayout refreshLayout, @NonNull ImageView barcodeImage,
      @NonNull ImageView closeIcon, @NonNull ImageView refreshImage, @NonNull TextView titleText,
      @NonNull TextView refreshText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.refreshLayout = refreshLayout;
    this.barcodeImage = barcodeImage;
    this.closeIcon = closeIcon;
    this.refreshImage = refreshImage;
    this.titleText = titleText;
    this.refreshText = refreshText;
    this.tipText = tipText;
  }

  @NonNull
  public static RefreshBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The field for id bt_confirm is typed as TextView, and a Button with this id still
      // satisfies it because Button extends TextView.
      id = ViewIds.bt_confirm;
      TextView barcodeText = rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

      // refreshLayout is a ConstraintLayout inside the root, separate from the private rootView
      // field.
      id = ViewIds.ctl_refresh;
      ConstraintLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_barcode;
      ImageView barcodeImage = rootView.findViewById(id);
      if (barcodeImage == null) {
        break missingId;
      }

      // These close and title ids are the same ones the agreement and hardware-setting bindings
      // look up.
      id = ViewIds.iv_dialog_setting_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_refresh;
      ImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = ViewIds.tvDialogHardWareSettingTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tv_refresh;
      TextView refreshText = rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast still throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new RefreshBinding((ConstraintLayout) rootView, barcodeText, refreshLayout,
          barcodeImage, closeIcon, refreshImage, titleText, refreshText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
