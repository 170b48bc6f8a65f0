/*
 * Resolves binding objects for six layouts of this module: a layout id becomes a small index
 * through layoutIds, the view's tag is checked against the expected tag text, and the matching
 * binding class is built. getLayoutId runs the other way, from tag text to layout id, and
 * collectDependencies hands the framework two more mappers to consult for layouts not listed here.
 * Unlisted layouts yield null or 0 rather than an error.
 */
package com.syleza.selfservice.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syleza.selfservice.lib.binding.BillExchangeBuyDialogBindingImpl;
import com.syleza.selfservice.lib.binding.DialogSqlToolBindingImpl;
import com.syleza.selfservice.lib.binding.DividerLayoutBindingImpl;
import com.syleza.selfservice.lib.binding.PrinterSettingBinding;
import com.syleza.selfservice.lib.binding.ShoppingBagBubbleAttachPopupBindingImpl;
import com.syleza.selfservice.lib.binding.TimeRangeDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used in getDataBinder.
    private static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
        // the layout is not handled here.
        layoutIds.put(LayoutResources.dialog_frag_bill_exchange_buy, 1);
        layoutIds.put(LayoutResources.dialog_frag_retransmit_bill, 2);
        layoutIds.put(LayoutResources.dialog_sql_tool, 3);
        layoutIds.put(LayoutResources.fragment_settings_print, 4);
        layoutIds.put(LayoutResources.list_item_sql_result, 5);
        layoutIds.put(LayoutResources.shopping_bag_bubble_attach_popup, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the two mappers this one depends on, so the framework can also search their
        // layouts.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.syleza.commonui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: a layoutId equal to LayoutResources.dialog_sql_tool gives 3; any layout not put
        // in the static block gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is required because each case below confirms which layout the view came from
            // by comparing its tag text.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The literal's equals is called with the tag, so a tag that is not a String
                    // simply fails to match and reaches the exception, which reports the received
                    // tag.
                    if ("layout/dialog_frag_bill_exchange_buy_0".equals(tag)) {
                        return new BillExchangeBuyDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_frag_bill_exchange_buy is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_frag_retransmit_bill_0".equals(tag)) {
                        // Each case pairs one tag with one binding class, so adding a layout needs
                        // a layoutIds entry, a case here and a case in getLayoutId.
                        return new TimeRangeDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_frag_retransmit_bill is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dialog_sql_tool_0".equals(tag)) {
                        return new DialogSqlToolBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sql_tool is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_settings_print_0".equals(tag)) {
                        return new PrinterSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_print is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/list_item_sql_result_0".equals(tag)) {
                        return new DividerLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sql_result is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/shopping_bag_bubble_attach_popup_0".equals(tag)) {
                        return new ShoppingBagBubbleAttachPopupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shopping_bag_bubble_attach_popup is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, because cases 1 to 6 each return
        // or throw; null means this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of this module's layouts have a merge root, so multi-view binding is not handled here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same result as an unknown tag, so callers see one not-found
        // value.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/dialog_sql_tool_0" returns LayoutResources.dialog_sql_tool, whose value
        // 2131492957 is the key layoutIds maps to 3, so the two lookups agree.
        switch (tag) {
            case "layout/dialog_frag_bill_exchange_buy_0": return LayoutResources.dialog_frag_bill_exchange_buy;
            case "layout/dialog_frag_retransmit_bill_0": return LayoutResources.dialog_frag_retransmit_bill;
            case "layout/dialog_sql_tool_0": return LayoutResources.dialog_sql_tool;
            case "layout/fragment_settings_print_0": return LayoutResources.fragment_settings_print;
            case "layout/list_item_sql_result_0": return LayoutResources.list_item_sql_result;
            case "layout/shopping_bag_bubble_attach_popup_0": return LayoutResources.shopping_bag_bubble_attach_popup;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR ids are not resolved by this mapper; null lets lookup continue in other mappers.
        return null;
    }
}
