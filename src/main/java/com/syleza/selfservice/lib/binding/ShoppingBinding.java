/*
 * Gathers the views of a shopping layout: bag and pay buttons, a bottom bar, a logo, a member row,
 * the item list, and six text views for cancel, barcode entry, member and totals. Bind looks up
 * these twelve views in a fixed order, each guarded by a null check. It builds the binding, with
 * the root cast to ConstraintLayout, only when every one is found. Otherwise it throws a
 * NullPointerException naming the first ID that was not found.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syleza.selfservice.lib.ViewIds;

/**
 * 购物界面的Binding类
 */
@SuppressWarnings("unused")
public final class ShoppingBinding {
    /**
     * Kept private; it is the View given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button shoppingBagButton;

    @NonNull
    public final Button shoppingPayButton;

    /**
     * Found by ID under the root, so it is a nested ConstraintLayout and not the root that bind
     * casts.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout memberLayout;

    /**
     * Only the RecyclerView is stored; its adapter and layout manager are not set in this class.
     */
    @NonNull
    public final RecyclerView shoppingList;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView inputBarcodeText;

    @NonNull
    public final TextView memberText;

    @NonNull
    public final TextView totalCountText;

    @NonNull
    public final TextView totalCountUnitText;

    @NonNull
    public final TextView totalMoneyText;

    /**
     * Private, and bind is the only caller; it passes each view in this parameter order.
     */
    private ShoppingBinding(@NonNull ConstraintLayout rootView, @NonNull Button shoppingBagButton,
            @NonNull Button shoppingPayButton, @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView logoImage, @NonNull LinearLayout memberLayout,
            @NonNull RecyclerView shoppingList, @NonNull TextView cancelText,
            @NonNull TextView inputBarcodeText, @NonNull TextView memberText,
            @NonNull TextView totalCountText, @NonNull TextView totalCountUnitText,
            @NonNull TextView totalMoneyText) {
        this.rootView = rootView;
        this.shoppingBagButton = shoppingBagButton;
        this.shoppingPayButton = shoppingPayButton;
        this.bottomLayout = bottomLayout;
        this.logoImage = logoImage;
        this.memberLayout = memberLayout;
        this.shoppingList = shoppingList;
        this.cancelText = cancelText;
        this.inputBarcodeText = inputBarcodeText;
        this.memberText = memberText;
        this.totalCountText = totalCountText;
        this.totalCountUnitText = totalCountUnitText;
        this.totalMoneyText = totalMoneyText;
    }

    /**
     * Each lookup runs only if every earlier one succeeded, so the order below decides which ID is
     * reported when several views are missing. Every view must be found somewhere under rootView,
     * the root included.
     */
    public static ShoppingBinding bind(@NonNull View rootView) {
        // Updated before every lookup and read only by the exception message.
        int id;
        id = ViewIds.btShoppingBag;
        Button shoppingBagButton = rootView.findViewById(id);
        if (shoppingBagButton != null) {
            id = ViewIds.btShoppingPay;
            Button shoppingPayButton = rootView.findViewById(id);
            if (shoppingPayButton != null) {
                id = ViewIds.clShoppingBottom;
                ConstraintLayout bottomLayout = rootView.findViewById(id);
                if (bottomLayout != null) {
                    id = ViewIds.iv_shopping_logo;
                    ImageView logoImage = rootView.findViewById(id);
                    if (logoImage != null) {
                        id = ViewIds.llShoppingMember;
                        LinearLayout memberLayout = rootView.findViewById(id);
                        if (memberLayout != null) {
                            id = ViewIds.rv_shopping;
                            // The view at rv_shopping must be a RecyclerView; a view of another
                            // class throws ClassCastException here, not the missing-view error.
                            RecyclerView shoppingList = rootView.findViewById(id);
                            if (shoppingList != null) {
                                id = ViewIds.tv_shopping_cancel;
                                TextView cancelText = rootView.findViewById(id);
                                if (cancelText != null) {
                                    id = ViewIds.tv_shopping_input_barcode;
                                    TextView inputBarcodeText = rootView.findViewById(id);
                                    if (inputBarcodeText != null) {
                                        id = ViewIds.tvShoppingMember;
                                        TextView memberText = rootView.findViewById(id);
                                        if (memberText != null) {
                                            id = ViewIds.tv_shopping_total_count;
                                            TextView totalCountText = rootView.findViewById(id);
                                            if (totalCountText != null) {
                                                id = ViewIds.tv_shopping_total_count_unit;
                                                TextView totalCountUnitText
                                                        = rootView.findViewById(id);
                                                if (totalCountUnitText != null) {
                                                    id = ViewIds.tv_shopping_total_money;
                                                    TextView totalMoneyText
                                                            = rootView.findViewById(id);
                                                    // Reaching this check means the other eleven views
                                                    // were found.
                                                    if (totalMoneyText != null) {
                                                        // The root is cast last, so a root that is not a
                                                        // ConstraintLayout throws ClassCastException even
                                                        // though every child was found.
                                                        return new ShoppingBinding(
                                                                (ConstraintLayout) rootView,
                                                                shoppingBagButton,
                                                                shoppingPayButton,
                                                                bottomLayout, logoImage,
                                                                memberLayout, shoppingList,
                                                                cancelText,
                                                                inputBarcodeText, memberText,
                                                                totalCountText,
                                                                totalCountUnitText, totalMoneyText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_shopping_total_count_unit is absent, the first ten checks pass and
        // the eleventh fails. id still holds ViewIds.tv_shopping_total_count_unit, and the message
        // ends with its resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
