/*
 * Holds typed references to the views of a scan-tips dialog with a ConstraintLayout root: an input
 * field, close, tip and loading images, and text views for a total count and total money. bind
 * looks the six views up under the given root in a fixed order. It either returns a binding with
 * every field set or throws a NullPointerException naming the first missing id.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;

public final class ScanTipsDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText scanTipsInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView totalMoneyText;

  private ScanTipsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText scanTipsInput,
      @NonNull ImageView closeIcon, @NonNull ImageView tipImage, @NonNull ImageView loadingIcon,
      @NonNull TextView totalCountText, @NonNull TextView totalMoneyText) {
    this.rootView = rootView;
    this.scanTipsInput = scanTipsInput;
    this.closeIcon = closeIcon;
    this.tipImage = tipImage;
    this.loadingIcon = loadingIcon;
    this.totalCountText = totalCountText;
    this.totalMoneyText = totalMoneyText;
  }

  @NonNull
  public static ScanTipsDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block sends every failed lookup to the same error path. For example, if only the
    // loading image is absent, id holds iv_dialog_frag_scan_tips_loading when the break runs, and
    // the two text-view lookups are skipped.
    missingId: {
      id = ViewIds.et_dialog_frag_scan_tips;
      EditText scanTipsInput = rootView.findViewById(id);
      if (scanTipsInput == null) {
        break missingId;
      }

      id = ViewIds.iv_dialog_frag_scan_tips_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_dialog_frag_scan_tips_image;
      ImageView tipImage = rootView.findViewById(id);
      if (tipImage == null) {
        break missingId;
      }

      id = ViewIds.iv_dialog_frag_scan_tips_loading;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_dialog_frag_scan_tips_total_count;
      TextView totalCountText = rootView.findViewById(id);
      if (totalCountText == null) {
        break missingId;
      }

      id = ViewIds.tv_dialog_frag_scan_tips_total_money;
      TextView totalMoneyText = rootView.findViewById(id);
      if (totalMoneyText == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new ScanTipsDialogBinding((ConstraintLayout) rootView, scanTipsInput, closeIcon,
          tipImage, loadingIcon, totalCountText, totalMoneyText);
    }
    // Turning the id into its resource name makes the message readable. An id with no resource
    // name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
