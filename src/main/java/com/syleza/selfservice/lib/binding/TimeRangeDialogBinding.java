/*
 * Concrete data binding for a layout with no variables. It maps seven child IDs to slots 1 to 7 of
 * an eight-entry array, with slot 0 holding the root, and hands them to
 * RetransmitBillDialogBinding. The dirty-flag methods only mark and clear a pending rebind, since
 * executeBindings has nothing to apply.
 */
package com.syleza.selfservice.lib.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syleza.selfservice.lib.R;

public class TimeRangeDialogBinding extends RetransmitBillDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The value is the slot index in the array that mapBindings returns; the count 8 passed below
   * covers these seven plus the root in slot 0.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.iv_close, 1);
    viewsWithIds.put(R.id.tv_title, 2);
    viewsWithIds.put(R.id.tv_start_time_tip, 3);
    viewsWithIds.put(R.id.tv_start_time, 4);
    viewsWithIds.put(R.id.tv_end_time_tip, 5);
    viewsWithIds.put(R.id.tv_end_time, 6);
    viewsWithIds.put(R.id.bt_confirm, 7);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public TimeRangeDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private TimeRangeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order: slot 7 (bt_confirm)
    // becomes confirmButton, slot 1 (iv_close) becomes closeIcon, and so on.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (ImageView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the all-ones field initializer, which Java applies as soon as super returns, so
    // dirtyFlags is 1 once construction ends.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // All bits set: everything counts as pending until the first executeBindings.
  private long dirtyFlags = 0xffffffffffffffffL;
}
