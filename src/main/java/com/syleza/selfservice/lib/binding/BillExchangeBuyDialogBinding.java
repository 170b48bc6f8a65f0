/*
 * Abstract data-binding base for the bill exchange buy dialog layout, holding its buy button,
 * close image, list and title views as final fields that callers reach directly. A concrete
 * subclass fills those fields through the protected constructor. The static bind methods attach a
 * binding to a view that has already been inflated, by passing the view and the layout id to
 * ViewDataBinding.bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syleza.selfservice.lib.LayoutResources;

public abstract class BillExchangeBuyDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button buyButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected BillExchangeBuyDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buyButton, ImageView closeImage, RecyclerView recyclerView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static BillExchangeBuyDialogBinding bind(@NonNull View view) {
    // Uses whatever default DataBindingComponent has been set on DataBindingUtil, which may be
    // null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillExchangeBuyDialogBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build over this view, and the
    // result is cast back to this base type.
    return (BillExchangeBuyDialogBinding)ViewDataBinding.bind(component, view, LayoutResources.dialog_frag_bill_exchange_buy);
  }
}
