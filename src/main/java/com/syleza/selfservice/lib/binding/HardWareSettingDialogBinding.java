/*
 * Collects typed references to the views of a hardware-setting dialog with a ConstraintLayout
 * root: a FrameLayout container, a close icon and four text views for title, print, remote door
 * opening and weight. bind finds each one under the given root in order and passes them to the
 * private constructor. The first id it cannot find is turned into its resource name and reported
 * through a NullPointerException, so a returned binding never holds null fields.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;

public final class HardWareSettingDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView printText;

  @NonNull
  public final TextView remoteOpenDoorText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView weightText;

  private HardWareSettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyContainer, @NonNull ImageView closeIcon, @NonNull TextView printText,
      @NonNull TextView remoteOpenDoorText, @NonNull TextView titleText,
      @NonNull TextView weightText) {
    this.rootView = rootView;
    this.flyContainer = flyContainer;
    this.closeIcon = closeIcon;
    this.printText = printText;
    this.remoteOpenDoorText = remoteOpenDoorText;
    this.titleText = titleText;
    this.weightText = weightText;
  }

  @NonNull
  public static HardWareSettingDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run top to bottom and stop at the first null, so a layout missing both fly_container
    // and tvDialogHardWareSettingWeight reports only fly_container.
    missingId: {
      id = ViewIds.fly_container;
      FrameLayout flyContainer = rootView.findViewById(id);
      if (flyContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_dialog_setting_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.tvDialogHardWareSettingPrint;
      TextView printText = rootView.findViewById(id);
      if (printText == null) {
        break missingId;
      }

      id = ViewIds.tvDialogHardWareSettingRemoteOpenDoor;
      TextView remoteOpenDoorText = rootView.findViewById(id);
      if (remoteOpenDoorText == null) {
        break missingId;
      }

      id = ViewIds.tvDialogHardWareSettingTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tvDialogHardWareSettingWeight;
      TextView weightText = rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout. Any other root type throws
      // ClassCastException after all six lookups succeed.
      return new HardWareSettingDialogBinding((ConstraintLayout) rootView, flyContainer, closeIcon,
          printText, remoteOpenDoorText, titleText, weightText);
    }
    // getResourceName gives the package-qualified name of the id for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
