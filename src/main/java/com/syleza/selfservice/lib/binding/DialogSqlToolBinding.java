/*
 * Declares the data-binding form of the SQL tool dialog. It is an abstract ViewDataBinding that
 * exposes buttons, an SQL input, a horizontal scroller, a list and several text and plain views as
 * public final fields. The two static bind methods attach it to an already inflated view through
 * DataBindingUtil, which picks the concrete subclass for the dialog_sql_tool layout and fills
 * these fields.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleza.selfservice.lib.LayoutResources;

public abstract class DialogSqlToolBinding extends ViewDataBinding {
  @NonNull
  public final Button queryButton;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final EditText sqlInput;

  @NonNull
  public final HorizontalScrollView horizontalScroller;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView queryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final View funView;

  @NonNull
  public final View headerDividerView;

  /**
   * The three leading arguments go straight to ViewDataBinding, and subclasses supply the views,
   * already cast, in this order.
   */
  protected DialogSqlToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button queryButton, Button updateButton, EditText sqlInput,
      HorizontalScrollView horizontalScroller, ImageView closeIcon, LinearLayout container,
      RecyclerView recyclerView, TextView queryText, TextView titleText, TextView updateText,
      View funView, View headerDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queryButton = queryButton;
    this.updateButton = updateButton;
    this.sqlInput = sqlInput;
    this.horizontalScroller = horizontalScroller;
    this.closeIcon = closeIcon;
    this.container = container;
    this.recyclerView = recyclerView;
    this.queryText = queryText;
    this.titleText = titleText;
    this.updateText = updateText;
    this.funView = funView;
    this.headerDividerView = headerDividerView;
  }

  @NonNull
  public static DialogSqlToolBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSqlToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding produced for the view is not a
    // DialogSqlToolBinding.
    return (DialogSqlToolBinding)ViewDataBinding.bind(component, view, LayoutResources.dialog_sql_tool);
  }
}
