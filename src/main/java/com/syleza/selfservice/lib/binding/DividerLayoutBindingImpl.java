/*
 * Concrete data binding for a layout that places a container between a top divider and a bottom
 * divider, with BaseScreenBinding as its base. mapBindings collects the root and the three
 * id-tagged views into an array, and the private constructor passes the three child views to the
 * base class. No variables are bound, so the single dirty flag only follows the pending state:
 * markDirty sets it and schedules a rebind, and executeBindings clears it.
 */
package com.syleza.selfservice.lib.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syleza.selfservice.lib.ViewIds;

public class DividerLayoutBindingImpl extends BaseScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot numbers: top divider 1, container 2, bottom divider 3. The root always takes slot
        // 0.
        sViewsWithIds.put(ViewIds.view_top_divider, 1);
        sViewsWithIds.put(ViewIds.ll_container, 2);
        sViewsWithIds.put(ViewIds.view_bottom_divider, 3);
    }

    /**
     * The initial -1 makes hasPendingBindings return true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public DividerLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, the root plus the three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            // Nothing is written to the views, so executing only resets the pending state under
            // the lock that markDirty also takes.
            this.dirtyFlags = 0;
        }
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

    public void markDirty() {

        synchronized(this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings through the data-binding runtime. The flag is
        // set first, so the scheduled pass sees a dirty binding.
        requestRebind();
    }

    private DividerLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objs) {
        // The slots are passed in the order container, bottom divider, top divider, which is 2, 3,
        // 1 going by the slot numbers set in sViewsWithIds.
        super(bindingComponent, view, 0
                , (android.widget.LinearLayout) objs[2]
                , (android.view.View) objs[3]
                , (android.view.View) objs[1]
        );
        this.rootLayout = (android.widget.LinearLayout) objs[0];
        // Clears the root's binding tag once mapping is done, before setRootTag links this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding pending from the start so the first rebind pass runs.
        markDirty();
    }
}
