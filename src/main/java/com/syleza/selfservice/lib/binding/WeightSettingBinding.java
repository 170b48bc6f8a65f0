/*
 * View-binding holder for a weight setting layout: a ConstraintLayout root with a confirm button,
 * a checkbox with its label text, a close image, a radio group with two radio buttons, a title and
 * an overlay view. bind looks up the nine children by id in a fixed order and creates the holder
 * only if every one is found. Otherwise it throws a NullPointerException with the resource name of
 * the first missing id. The holder only keeps references, and selection and checkbox state live in
 * the views themselves.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;

public final class WeightSettingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox weightSettingCheckBox;

  @NonNull
  public final ImageView closeImage;

  /**
   * Found under rb_db, and it is looked up separately from the radio group that follows it in
   * bind.
   */
  @NonNull
  public final RadioButton dbRadioButton;

  @NonNull
  public final RadioButton netRadioButton;

  /**
   * The RadioGroup found under rg_mode. bind does not check which radio buttons sit inside it.
   */
  @NonNull
  public final RadioGroup modeGroup;

  @NonNull
  public final TextView weightSettingText;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up as a plain View, so any view class under viewOverlay satisfies bind.
   */
  @NonNull
  public final View overlay;

  private WeightSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull CheckBox weightSettingCheckBox, @NonNull ImageView closeImage,
      @NonNull RadioButton dbRadioButton, @NonNull RadioButton netRadioButton,
      @NonNull RadioGroup modeGroup, @NonNull TextView weightSettingText,
      @NonNull TextView titleText, @NonNull View overlay) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.weightSettingCheckBox = weightSettingCheckBox;
    this.closeImage = closeImage;
    this.dbRadioButton = dbRadioButton;
    this.netRadioButton = netRadioButton;
    this.modeGroup = modeGroup;
    this.weightSettingText = weightSettingText;
    this.titleText = titleText;
    this.overlay = overlay;
  }

  @NonNull
  public static WeightSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before each findViewById, so a break leaves it naming the failed view. For
    // example, if rb_net is missing, the button, checkbox, close image and rb_db were found, and
    // the group, texts and overlay are never searched.
    missingId: {
      id = ViewIds.bt_confirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.cb_show_weight_setting;
      // A view under this id that is not a CheckBox throws ClassCastException on assignment
      // instead of being reported as missing.
      CheckBox weightSettingCheckBox = rootView.findViewById(id);
      if (weightSettingCheckBox == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.rb_db;
      RadioButton dbRadioButton = rootView.findViewById(id);
      if (dbRadioButton == null) {
        break missingId;
      }

      id = ViewIds.rb_net;
      RadioButton netRadioButton = rootView.findViewById(id);
      if (netRadioButton == null) {
        break missingId;
      }

      id = ViewIds.rg_mode;
      RadioGroup modeGroup = rootView.findViewById(id);
      if (modeGroup == null) {
        break missingId;
      }

      id = ViewIds.tv_show_weight_setting;
      TextView weightSettingText = rootView.findViewById(id);
      if (weightSettingText == null) {
        break missingId;
      }

      // tv_title is the same id the download progress layout uses for its title. Each bind only
      // searches its own rootView.
      id = ViewIds.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.viewOverlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView must be a ConstraintLayout for the
      // cast.
      return new WeightSettingBinding((ConstraintLayout) rootView, confirmButton,
          weightSettingCheckBox, closeImage, dbRadioButton, netRadioButton, modeGroup,
          weightSettingText, titleText, overlay);
    }
    // The resource name of the failed id becomes the exception message, which makes a layout and
    // binding mismatch easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
