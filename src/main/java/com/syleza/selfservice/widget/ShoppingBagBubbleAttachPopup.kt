/*
 * Bubble popup offering up to three goods choices, each tied to a fixed key that is looked up in
 * the supplied key-to-goods pairs. onCreate styles the bubble and wires each choice so that a tap
 * dismisses the popup and hands the matching goods to the callback. It then hides any choice whose
 * key is missing from the list. When several pairs share a key, the first one is used for both
 * visibility and the click.
 */
package com.syleza.selfservice.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.ShoppingBagBubbleAttachPopupBinding
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import syleza.cloudpos.presenter.bean.entity.Goods
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class ShoppingBagBubbleAttachPopup(context: Context, mList: List<Pair<String, Goods>>, mOnClickItemListener: (Goods) -> Unit)
    : BubbleAttachPopupView(context) {
    private val goodsList = mList
    private val onItemClickListener = mOnClickItemListener
    
    override fun getImplLayoutId(): Int {
        return LayoutResources.shopping_bag_bubble_attach_popup
    }
    
    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(Color.WHITE)
        // Shadow and arrow sizes are given in dp and converted to pixels for the current display.
        setBubbleShadowSize(XPopupUtils.dp2px(context, 6f))
        setArrowWidth(XPopupUtils.dp2px(context, 16f))
        setArrowHeight(XPopupUtils.dp2px(context, 18f))
        setArrowRadius(XPopupUtils.dp2px(context, 4f))
        
        // The implementation layout is the first child of bubbleContainer, so the binding is made from that
        // child.
        val binding = ShoppingBagBubbleAttachPopupBinding.bind(bubbleContainer.getChildAt(0))
        
        // 点击后 500ms 内的重复点击被忽略
        RxView.clicks(binding.minGwdText)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                // The popup is dismissed first, and the callback then runs only if a pair keyed
                // zzjxgwd exists; otherwise the tap just closes the popup.
                dismiss()
                goodsList.firstOrNull { it.first == "zzjxgwd" }?.let { onItemClickListener.invoke(it.second) }
            }
        
        RxView.clicks(binding.midGwdText)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                dismiss()
                goodsList.firstOrNull { it.first == "zzjzgwd" }?.let { onItemClickListener.invoke(it.second) }
            }
        
        RxView.clicks(binding.maxGwdText)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                dismiss()
                goodsList.firstOrNull { it.first == "zzjdgwd" }?.let { onItemClickListener.invoke(it.second) }
            }
        
        // This runs after the listeners are set, so a hidden choice keeps its listener but cannot
        // be tapped.
        updateButtonVisibility(binding)
    }
    
    /**
     * Each choice is shown exactly when its key appears in goodsList. divider1 follows the first
     * choice and divider2 the second, and the third choice has no divider of its own.
     */
    private fun updateButtonVisibility(view: ShoppingBagBubbleAttachPopupBinding) {
        val xgwGoods = goodsList.firstOrNull { it.first == "zzjxgwd" }
        val zgwGoods = goodsList.firstOrNull { it.first == "zzjzgwd" }
        val dgwGoods = goodsList.firstOrNull { it.first == "zzjdgwd" }
        if (xgwGoods == null) {
            view.minGwdText.visibility = View.GONE
            view.divider1.visibility = View.GONE
        }else{
            view.minGwdText.visibility = View.VISIBLE
            view.divider1.visibility = View.VISIBLE
        }
        if (zgwGoods == null) {
            view.midGwdText.visibility = View.GONE
            view.divider2.visibility = View.GONE
        }else{
            view.midGwdText.visibility = View.VISIBLE
            view.divider2.visibility = View.VISIBLE
        }
        if (dgwGoods == null) {
            view.maxGwdText.visibility = View.GONE
        }else{
            view.maxGwdText.visibility = View.VISIBLE
        }
    }
}
