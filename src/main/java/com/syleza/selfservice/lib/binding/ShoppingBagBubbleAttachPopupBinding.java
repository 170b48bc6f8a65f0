/*
 * Abstract data-binding base for the shopping bag bubble popup layout, exposing three text views
 * named min, mid and max gwd and the two dividers between them. A concrete subclass fills the
 * fields through the protected constructor. The static bind methods build a binding over an
 * already inflated view by passing its layout id to ViewDataBinding.bind.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syleza.selfservice.lib.LayoutResources;

public abstract class ShoppingBagBubbleAttachPopupBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView maxGwdText;

  @NonNull
  public final TextView midGwdText;

  @NonNull
  public final TextView minGwdText;

  /**
   * The parameter order (dividers first, then the max, mid and min texts) is what a subclass must
   * follow when it passes its mapped views.
   */
  protected ShoppingBagBubbleAttachPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, TextView maxGwdText, TextView midGwdText,
      TextView minGwdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.maxGwdText = maxGwdText;
    this.midGwdText = midGwdText;
    this.minGwdText = minGwdText;
  }

  @NonNull
  public static ShoppingBagBubbleAttachPopupBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, which may be null when none has been set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingBagBubbleAttachPopupBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class that ViewDataBinding.bind builds over view, and the
    // result is returned as this base type.
    return (ShoppingBagBubbleAttachPopupBinding)ViewDataBinding.bind(component, view, LayoutResources.shopping_bag_bubble_attach_popup);
  }
}
