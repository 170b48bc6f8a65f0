/*
 * Holds references to the fifteen child views of a member-info dialog layout: two Buttons, two
 * ImageViews, ten TextViews and one plain View. bind is the sole factory. It walks the IDs in a
 * fixed order, stops at the first one that findViewById cannot resolve and throws with that
 * resource's name, so a returned binding has every field set.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.R;

public final class MemberInfoDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final Button keepButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView memberIcon;

  @NonNull
  public final TextView balanceView;

  @NonNull
  public final TextView balanceTitleView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView levelDescView;

  @NonNull
  public final TextView levelTitleView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TextView scoreTitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView timeTitleView;

  /**
   * Typed as plain View, so the lookup below accepts any widget under that ID.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private, so instances come only from bind, which passes the views in this parameter order. Ten
   * TextView parameters sit in a row, so putting two of them in the wrong order still compiles and
   * puts the wrong view in a field.
   */
  private MemberInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button exitButton,
      @NonNull Button keepButton, @NonNull ImageView closeIcon, @NonNull ImageView memberIcon,
      @NonNull TextView balanceView, @NonNull TextView balanceTitleView, @NonNull TextView levelView,
      @NonNull TextView levelDescView, @NonNull TextView levelTitleView, @NonNull TextView nameView,
      @NonNull TextView scoreView, @NonNull TextView scoreTitleView, @NonNull TextView timeView,
      @NonNull TextView timeTitleView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.keepButton = keepButton;
    this.closeIcon = closeIcon;
    this.memberIcon = memberIcon;
    this.balanceView = balanceView;
    this.balanceTitleView = balanceTitleView;
    this.levelView = levelView;
    this.levelDescView = levelDescView;
    this.levelTitleView = levelTitleView;
    this.nameView = nameView;
    this.scoreView = scoreView;
    this.scoreTitleView = scoreTitleView;
    this.timeView = timeView;
    this.timeTitleView = timeTitleView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static MemberInfoDialogBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after any break, it holds the lookup that returned
    // null.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns the first match, so if two
      // views share an ID, only the first one found is bound.
      id = R.id.btMemberInfoDialogFragExit;
      Button exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.btMemberInfoDialogFragKeep;
      Button keepButton = rootView.findViewById(id);
      if (keepButton == null) {
        break missingId;
      }

      id = R.id.ivMemberInfoDialogFragClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivMemberInfoDialogFragIcon;
      ImageView memberIcon = rootView.findViewById(id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.tvMemberInfoDialogFragBalance;
      TextView balanceView = rootView.findViewById(id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.tvMemberInfoDialogFragBalanceTitle;
      TextView balanceTitleView = rootView.findViewById(id);
      if (balanceTitleView == null) {
        break missingId;
      }

      id = R.id.tvMemberInfoDialogFragLevel;
      TextView levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tvMemberInfoDialogFragLevelDesc;
      TextView levelDescView = rootView.findViewById(id);
      if (levelDescView == null) {
        break missingId;
      }

      id = R.id.tvMemberInfoDialogFragLevelTitle;
      TextView levelTitleView = rootView.findViewById(id);
      if (levelTitleView == null) {
        break missingId;
      }

      id = R.id.tvMemberInfoDialogFragName;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tvMemberInfoDialogFragScore;
      TextView scoreView = rootView.findViewById(id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.tvMemberInfoDialogFragScoreTitle;
      TextView scoreTitleView = rootView.findViewById(id);
      if (scoreTitleView == null) {
        break missingId;
      }

      id = R.id.tvMemberInfoDialogFragTime;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tvMemberInfoDialogFragTimeTitle;
      TextView timeTitleView = rootView.findViewById(id);
      if (timeTitleView == null) {
        break missingId;
      }

      // Last lookup; every field above must already be non-null to reach the constructor call.
      id = R.id.viewMemberInfoDialogFrag;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose top view is not a ConstraintLayout passes
      // every ID check and then fails here with ClassCastException.
      return new MemberInfoDialogBinding((ConstraintLayout) rootView, exitButton, keepButton,
          closeIcon, memberIcon, balanceView, balanceTitleView, levelView, levelDescView,
          levelTitleView, nameView, scoreView, scoreTitleView, timeView, timeTitleView, dividerView);
    }
    // Turns the failed numeric ID into its full resource name. For example, if every lookup before
    // tvMemberInfoDialogFragName succeeded and that one returned null, the message ends in
    // id/tvMemberInfoDialogFragName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
