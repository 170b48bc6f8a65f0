/*
 * Builds a data binding for a printer settings layout by mapping thirty-three child views and the
 * root into one array. A static table gives each view ID an array slot,
 * ViewDataBinding.mapBindings fills the array from the inflated tree, and the private constructor
 * casts each slot and hands the child views to the superclass. No variables are bound, so
 * executing bindings only clears the flag that markDirty sets.
 */
package com.syleza.selfservice.lib.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syleza.selfservice.lib.ViewIds;

public class PrinterSettingBinding extends FragmentSettingsPrintBindingBase {
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // include
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child view ID to its slot in the array that mapBindings fills; the slots run from
     * 1 to 33, and slot 0 is left for the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.tvPaperWidthTitle, 1);
        sViewsWithIds.put(ViewIds.llyPaperWidthTitle, 2);
        // For example, spinnerPaperWidth goes to slot 3, and the private constructor casts
        // bindings[3] to Spinner.
        sViewsWithIds.put(ViewIds.spinnerPaperWidth, 3);
        sViewsWithIds.put(ViewIds.tvConnectTypeTitle, 4);
        sViewsWithIds.put(ViewIds.llyConnectTypeTitle, 5);
        sViewsWithIds.put(ViewIds.spinnerConnectType, 6);
        sViewsWithIds.put(ViewIds.tvSerialPortTitle, 7);
        sViewsWithIds.put(ViewIds.llySerialPortTitle, 8);
        sViewsWithIds.put(ViewIds.spinnerSerialPort, 9);
        sViewsWithIds.put(ViewIds.tvBaudRateTitle, 10);
        sViewsWithIds.put(ViewIds.llyBaudRateTitle, 11);
        sViewsWithIds.put(ViewIds.spinnerBaudRate, 12);
        sViewsWithIds.put(ViewIds.tv_title_head1, 13);
        sViewsWithIds.put(ViewIds.et_head1, 14);
        sViewsWithIds.put(ViewIds.tv_title_head2, 15);
        sViewsWithIds.put(ViewIds.et_head2, 16);
        sViewsWithIds.put(ViewIds.tv_title_head3, 17);
        sViewsWithIds.put(ViewIds.et_head3, 18);
        sViewsWithIds.put(ViewIds.tv_title_head4, 19);
        sViewsWithIds.put(ViewIds.et_head4, 20);
        sViewsWithIds.put(ViewIds.tv_title_head5, 21);
        sViewsWithIds.put(ViewIds.et_head5, 22);
        sViewsWithIds.put(ViewIds.tv_title_foot1, 23);
        sViewsWithIds.put(ViewIds.et_foot1, 24);
        sViewsWithIds.put(ViewIds.tv_title_foot2, 25);
        sViewsWithIds.put(ViewIds.et_foot2, 26);
        sViewsWithIds.put(ViewIds.tv_title_foot3, 27);
        sViewsWithIds.put(ViewIds.et_foot3, 28);
        sViewsWithIds.put(ViewIds.tv_title_foot4, 29);
        sViewsWithIds.put(ViewIds.et_foot4, 30);
        sViewsWithIds.put(ViewIds.tv_title_foot5, 31);
        sViewsWithIds.put(ViewIds.et_foot5, 32);
        sViewsWithIds.put(ViewIds.btSettingCommit, 33);
    }

    // data
    private long mDirtyFlags = -1;

    /**
     * Maps the inflated tree, with no included layouts, into a 34-entry array (the root slot plus
     * the 33 table slots) and passes it to the private constructor.
     */
    public PrinterSettingBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34,
                sIncludes, sViewsWithIds));
    }

    /**
     * No binding expressions are evaluated, so clearing the flag under the lock is all it takes to
     * mark the pending work done.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until the first executeBindings, since the flag starts at -1
     * and markDirty sets it to 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The flag is set inside the lock, and requestRebind is then called outside it to schedule
     * executeBindings.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Each slot is cast to the type the superclass constructor expects, in its parameter order,
     * and 0 local fields are passed because nothing is observed. A view absent from the layout
     * leaves its slot null, and that null is passed on.
     */
    private PrinterSettingBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.Button) bindings[33]
                , (android.widget.EditText) bindings[24]
                , (android.widget.EditText) bindings[26]
                , (android.widget.EditText) bindings[28]
                , (android.widget.EditText) bindings[30]
                , (android.widget.EditText) bindings[32]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[16]
                , (android.widget.EditText) bindings[18]
                , (android.widget.EditText) bindings[20]
                , (android.widget.EditText) bindings[22]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.Spinner) bindings[12]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.Spinner) bindings[3]
                , (android.widget.Spinner) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
        );

        // Slot 0 holds the root LinearLayout, and its tag is cleared once mapping has used it.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // Stores this binding as the root's tag so it can be found from the view later; markDirty
        // then requests the first executeBindings.
        setRootTag(view);
        markDirty();
    }
}
