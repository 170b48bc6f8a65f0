/*
 * View-binding holder for a download progress layout with a FrameLayout root. It holds the inner
 * constraint layout, the progress bar, the title and message texts, the size and rate texts, the
 * update and cancel texts, and two divider views. bind looks up each child by id in a fixed order,
 * starting with the container and ending with the dividers, and builds the holder only when all
 * eleven are present. Otherwise it throws a NullPointerException that names the first id in that
 * order that was not found. The holder only keeps references and leaves updating the progress and
 * texts to its callers.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.ViewIds;

public final class DownloadProgressBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelDownload;

  @NonNull
  public final TextView tvDownloadRate;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View childDivider1;

  private DownloadProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar progressBar, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelDownload, @NonNull TextView tvDownloadRate,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvMsg, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate, @NonNull View bottomDivider, @NonNull View childDivider1) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvCancelDownload = tvCancelDownload;
    this.tvDownloadRate = tvDownloadRate;
    this.tvDownloadSize = tvDownloadSize;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.bottomDivider = bottomDivider;
    this.childDivider1 = childDivider1;
  }

  @NonNull
  public static DownloadProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every lookup sets id before searching, so leaving the block early leaves id equal to the
    // failed lookup. For example, if tv_msg is missing, id is ViewIds.tv_msg, the seven views
    // before it were found, and tv_title, tv_update and both dividers are never searched.
    missingId: {
      id = ViewIds.ly_version;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.progress_download;
      // A view with this id but not of type ProgressBar fails with ClassCastException on
      // assignment rather than reaching the null check.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_download;
      TextView tvCancelDownload = rootView.findViewById(id);
      if (tvCancelDownload == null) {
        break missingId;
      }

      id = ViewIds.tv_download_rate;
      TextView tvDownloadRate = rootView.findViewById(id);
      if (tvDownloadRate == null) {
        break missingId;
      }

      id = ViewIds.tv_download_size;
      TextView tvDownloadSize = rootView.findViewById(id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = ViewIds.view_bottom_divider;
      // Divider lookups use the plain View type, so any view class with these ids is accepted.
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.view_divider_child1;
      View childDivider1 = rootView.findViewById(id);
      if (childDivider1 == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed, so every non-null constructor parameter
      // holds. The cast requires the root to be a FrameLayout.
      return new DownloadProgressBinding((FrameLayout) rootView, layout, progressBar, tvCancel,
          tvCancelDownload, tvDownloadRate, tvDownloadSize, tvMsg, tvTitle, tvUpdate, bottomDivider,
          childDivider1);
    }
    // getResourceName gives the full name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
