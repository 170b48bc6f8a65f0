/*
 * Concrete data binding for the shopping bag bubble popup layout, and it binds no expressions.
 * mapBindings collects the root and five id-tagged views into a six-slot array, and the private
 * constructor reorders those slots into the base class fields. One dirty flag follows the
 * lifecycle: the constructor and markDirty set it and schedule a rebind, and executeBindings
 * clears it without touching any view.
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

public class ShoppingBagBubbleAttachPopupBindingImpl extends ShoppingBagBubbleAttachPopupBinding  {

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
        // Slots follow the layout order: min text 1, first divider 2, mid text 3, second divider
        // 4, max text 5. The root always takes slot 0.
        sViewsWithIds.put(ViewIds.tv_min_gwd, 1);
        sViewsWithIds.put(ViewIds.divider_1, 2);
        sViewsWithIds.put(ViewIds.tv_mid_gwd, 3);
        sViewsWithIds.put(ViewIds.divider_2, 4);
        sViewsWithIds.put(ViewIds.tv_max_gwd, 5);
    }

    /**
     * -1 makes a new binding report pending work until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public ShoppingBagBubbleAttachPopupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, the root plus the five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            // No expressions are bound, so executing only clears the flag, under the lock that
            // markDirty and hasPendingBindings also take.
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
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Invalidating everything is the same as marking the single flag dirty and asking for a
        // rebind.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ShoppingBagBubbleAttachPopupBindingImpl(DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objs) {
        // Slots 2, 4, 5, 3, 1 turn the layout order into the base constructor's order: divider1,
        // divider2, max, mid, min.
        super(bindingComponent, view, 0
                , (android.view.View) objs[2]
                , (android.view.View) objs[4]
                , (android.widget.TextView) objs[5]
                , (android.widget.TextView) objs[3]
                , (android.widget.TextView) objs[1]
        );
        this.rootLayout = (android.widget.LinearLayout) objs[0];
        // Clears the root's mapping tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding pending so the first rebind pass runs executeBindings.
        markDirty();
    }
}
