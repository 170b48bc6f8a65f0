/*
 * Concrete binding for the SQL tool dialog layout, which has no bound variables. The static table
 * maps twelve view ids to slots in an array that mapBindings fills by walking the inflated tree,
 * and the constructor casts each slot into the matching superclass field. The dirty flag only
 * tracks whether a binding pass is pending, and executeBindings just clears it.
 */
package com.syleza.selfservice.lib.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleza.selfservice.lib.ViewIds;

public class DialogSqlToolBindingImpl extends DialogSqlToolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers must match the indices read in the private constructor. Slot 0 is the root,
        // so mapBindings is asked for 13 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.tv_title, 1);
        viewsWithIds.put(ViewIds.iv_close, 2);
        viewsWithIds.put(ViewIds.view_fun, 3);
        viewsWithIds.put(ViewIds.tv_query, 4);
        viewsWithIds.put(ViewIds.tv_update, 5);
        viewsWithIds.put(ViewIds.et_sql, 6);
        viewsWithIds.put(ViewIds.horizontalScroller, 7);
        viewsWithIds.put(ViewIds.ll_container, 8);
        viewsWithIds.put(ViewIds.view_header_divider, 9);
        viewsWithIds.put(ViewIds.rv, 10);
        viewsWithIds.put(ViewIds.bt_query, 11);
        viewsWithIds.put(ViewIds.bt_update, 12);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogSqlToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private DialogSqlToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (EditText) bindings[6]
            , (HorizontalScrollView) bindings[7]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[3]
            , (View) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the framework tag the root with this
        // binding, so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No variables exist to push into views, so a binding pass only resets the flag.
                // This ends the pending state that hasPendingBindings reports.
                dirtyFlags = 0L;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
