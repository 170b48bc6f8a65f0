/*
 * Declares seven view fields for the data-binding layout R.layout.dialog_frag_retransmit_bill and
 * leaves the binding logic to subclasses such as TimeRangeDialogBinding, which fills these fields
 * from its mapped view array.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syleza.selfservice.lib.R;

public abstract class RetransmitBillDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView endTimeTipView;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView startTimeTipView;

  @NonNull
  public final TextView titleView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields by it; TimeRangeDialogBinding passes 0.
   */
  protected RetransmitBillDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView closeIcon, TextView endTimeView, TextView endTimeTipView,
      TextView startTimeView, TextView startTimeTipView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.endTimeView = endTimeView;
    this.endTimeTipView = endTimeTipView;
    this.startTimeView = startTimeView;
    this.startTimeTipView = startTimeTipView;
    this.titleView = titleView;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  public static RetransmitBillDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetransmitBillDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding class the library maps to this layout is a subclass of this
    // one; otherwise it throws ClassCastException.
    return (RetransmitBillDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_frag_retransmit_bill);
  }
}
