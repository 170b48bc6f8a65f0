/*
 * View-binding holder for the customer number keyboard layout: a LinearLayout root with four row
 * layouts, ten digit keys, a clean key and a delete image. inflate builds the view tree and then
 * calls bind, and bind can also be called on any view inflated from the same layout. bind looks up
 * each child by id in a fixed order and builds the holder only when every one of them is found. If
 * any view is missing it throws a NullPointerException that names the id it could not find. The
 * holder only keeps view references and does not attach listeners or hold state.
 */
package com.syleza.selfservice.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syleza.selfservice.lib.LayoutResources;
import com.syleza.selfservice.lib.ViewIds;

public final class CustomerKeyboardBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout keyboardRow1;

  @NonNull
  public final LinearLayout keyboardRow2;

  @NonNull
  public final LinearLayout keyboardRow3;

  @NonNull
  public final LinearLayout keyboardRow4;

  @NonNull
  public final TextView cleanText;

  @NonNull
  public final TextView digit0Text;

  @NonNull
  public final TextView digit1Text;

  @NonNull
  public final TextView digit2Text;

  @NonNull
  public final TextView digit3Text;

  @NonNull
  public final TextView digit4Text;

  @NonNull
  public final TextView digit5Text;

  @NonNull
  public final TextView digit6Text;

  @NonNull
  public final TextView digit7Text;

  @NonNull
  public final TextView digit8Text;

  @NonNull
  public final TextView digit9Text;

  private CustomerKeyboardBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView deleteImage,
      @NonNull LinearLayout keyboardRow1, @NonNull LinearLayout keyboardRow2,
      @NonNull LinearLayout keyboardRow3, @NonNull LinearLayout keyboardRow4,
      @NonNull TextView cleanText, @NonNull TextView digit0Text, @NonNull TextView digit1Text,
      @NonNull TextView digit2Text, @NonNull TextView digit3Text, @NonNull TextView digit4Text,
      @NonNull TextView digit5Text, @NonNull TextView digit6Text, @NonNull TextView digit7Text,
      @NonNull TextView digit8Text, @NonNull TextView digit9Text) {
    this.rootLayout = rootLayout;
    this.deleteImage = deleteImage;
    this.keyboardRow1 = keyboardRow1;
    this.keyboardRow2 = keyboardRow2;
    this.keyboardRow3 = keyboardRow3;
    this.keyboardRow4 = keyboardRow4;
    this.cleanText = cleanText;
    this.digit0Text = digit0Text;
    this.digit1Text = digit1Text;
    this.digit2Text = digit2Text;
    this.digit3Text = digit3Text;
    this.digit4Text = digit4Text;
    this.digit5Text = digit5Text;
    this.digit6Text = digit6Text;
    this.digit7Text = digit7Text;
    this.digit8Text = digit8Text;
    this.digit9Text = digit9Text;
  }

  @NonNull
  public static CustomerKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, and adding it by hand afterwards
    // gives the same result as letting the inflater attach it. parent also serves here for layout
    // parameters. When attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(LayoutResources.widget_service_customer_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path that outside callers use, so a freshly inflated view gets the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static CustomerKeyboardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id first and then breaks out of the labeled block on null, so when the
    // block is left early, id is the one lookup that failed. For example, if
    // ll_customer_keyboard_3 is missing, id is that value, rows 1 and 2 have already been found,
    // and the digit keys are never searched.
    missingId: {
      id = ViewIds.iv_customer_keyboard_delete;
      // findViewById searches rootView and its descendants, and the generic result is cast to the
      // declared type, so a view with this id but of another class throws ClassCastException
      // instead of reaching the null check.
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = ViewIds.ll_customer_keyboard_1;
      LinearLayout keyboardRow1 = rootView.findViewById(id);
      if (keyboardRow1 == null) {
        break missingId;
      }

      id = ViewIds.ll_customer_keyboard_2;
      LinearLayout keyboardRow2 = rootView.findViewById(id);
      if (keyboardRow2 == null) {
        break missingId;
      }

      id = ViewIds.ll_customer_keyboard_3;
      LinearLayout keyboardRow3 = rootView.findViewById(id);
      if (keyboardRow3 == null) {
        break missingId;
      }

      id = ViewIds.ll_customer_keyboard_4;
      LinearLayout keyboardRow4 = rootView.findViewById(id);
      if (keyboardRow4 == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_keyboard_clean;
      TextView cleanText = rootView.findViewById(id);
      if (cleanText == null) {
        break missingId;
      }

      // The digit keys are looked up from 0 to 9, so the first missing digit in that order is the
      // one reported.
      id = ViewIds.tv_customer_keyboard_num0;
      TextView digit0Text = rootView.findViewById(id);
      if (digit0Text == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_keyboard_num1;
      TextView digit1Text = rootView.findViewById(id);
      if (digit1Text == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_keyboard_num2;
      TextView digit2Text = rootView.findViewById(id);
      if (digit2Text == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_keyboard_num3;
      TextView digit3Text = rootView.findViewById(id);
      if (digit3Text == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_keyboard_num4;
      TextView digit4Text = rootView.findViewById(id);
      if (digit4Text == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_keyboard_num5;
      TextView digit5Text = rootView.findViewById(id);
      if (digit5Text == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_keyboard_num6;
      TextView digit6Text = rootView.findViewById(id);
      if (digit6Text == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_keyboard_num7;
      TextView digit7Text = rootView.findViewById(id);
      if (digit7Text == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_keyboard_num8;
      TextView digit8Text = rootView.findViewById(id);
      if (digit8Text == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_keyboard_num9;
      TextView digit9Text = rootView.findViewById(id);
      if (digit9Text == null) {
        break missingId;
      }

      // Only reached when all sixteen child lookups succeeded. rootView must itself be a
      // LinearLayout, or the cast throws ClassCastException.
      return new CustomerKeyboardBinding((LinearLayout) rootView, deleteImage, keyboardRow1,
          keyboardRow2, keyboardRow3, keyboardRow4, cleanText, digit0Text, digit1Text, digit2Text,
          digit3Text, digit4Text, digit5Text, digit6Text, digit7Text, digit8Text, digit9Text);
    }
    // Turns the numeric id into its full resource name, so the message shows a readable identifier
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor takes only non-null views, so the missing view is reported here rather than
    // as a null field discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
