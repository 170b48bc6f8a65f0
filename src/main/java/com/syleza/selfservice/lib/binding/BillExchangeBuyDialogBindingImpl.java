/*
 * Concrete binding for the bill exchange buy dialog layout, and it binds no variables or
 * expressions. The public constructor calls mapBindings, which walks the inflated tree into an
 * object array: the root goes in slot 0 and the four id-tagged views in the slots listed in
 * sViewsWithIds. The private constructor then hands those slots to the base class fields. A single
 * dirty flag follows the binding lifecycle: markDirty sets it and schedules a rebind, and
 * executeBindings clears it because there is nothing to apply.
 */
package com.syleza.selfservice.lib.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syleza.selfservice.lib.ViewIds;

public class BillExchangeBuyDialogBindingImpl extends BillExchangeBuyDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the array that mapBindings fills, and the private
        // constructor reads the same slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivMemberDialogFragClose, 1);
        sViewsWithIds.put(ViewIds.tvMemberDialogFragTitle, 2);
        sViewsWithIds.put(ViewIds.rv, 3);
        sViewsWithIds.put(ViewIds.bt_buy, 4);
    }

    /**
     * Starts at -1 (all bits set), so a new binding reports pending bindings until executeBindings
     * runs once.
     */
    private long dirtyFlags = -1;

    public BillExchangeBuyDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, one slot for the root plus the four ids registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            // With no variables bound there is nothing to write to the views, so executing only
            // clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            // Reading the flag under the same lock as the writers keeps this check consistent with
            // markDirty and executeBindings on other threads.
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
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the data-binding runtime that this layout declares no variable
        // matching variableId.
        return false;
    }

    private BillExchangeBuyDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objs) {
        // 0 observable fields. The casts take slots 4, 1, 3 and 2 because the base constructor
        // wants button, image, list, title, while sViewsWithIds stored them as close 1, title 2,
        // list 3, buy 4.
        super(bindingComponent, view, 0
                , (android.widget.Button) objs[4]
                , (android.widget.ImageView) objs[1]
                , (androidx.recyclerview.widget.RecyclerView) objs[3]
                , (android.widget.TextView) objs[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objs[0];
        // Clears the tag mapBindings used to recognise the root, which leaves the root free for
        // setRootTag to store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the new binding dirty so the first executePendingBindings or scheduled rebind runs
        // executeBindings once.
        markDirty();
    }
}
