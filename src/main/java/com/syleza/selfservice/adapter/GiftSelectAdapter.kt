/*
 * Lists gift promotions as header rows followed by selectable gift rows. A header shows the
 * promotion's giftsLimit and the sum of quantities across its giftList. A gift row shows prices
 * and minus and plus buttons that change that gift's quantity in place. After each change,
 * refreshSelection updates the row's quantity text and rebinds the header whose dh and is_largess
 * match, so the header total stays current. Plus refuses to add once the total reaches the limit,
 * and minus never goes below zero.
 */
package com.syleza.selfservice.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.syleza.commonui.imageloading.ImageLoader
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.ViewIds
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.gift.GiftContentItem
import syleza.cloudpos.presenter.bean.gift.GiftHeaderItem
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil

class GiftSelectAdapter(list: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {
    init {
        // item type 0: promotion header, 1: selectable gift
        addItemType(0, LayoutResources.list_item_select_gift_header)
        addItemType(1, LayoutResources.list_item_select_gift_item)
    }

    /**
     * itemView.tag remembers the last picture path, so rebinding a row with the same picture skips
     * reloading it. A null pic_path is stored as "" in the tag but is passed to the loader as
     * null.
     */
    private fun loadGoodsPic(holder: BaseViewHolder?, goods: Goods) {
        val picPath = goods.pic_path ?: ""
        if (holder != null) {
            if (holder.itemView.tag == null || holder.itemView.tag != picPath) {
                holder.itemView.tag = picPath
                val photo = holder.getView<ImageView>(ViewIds.iv_pic)
                ImageLoader.loadImageWithPlaceholder(holder.itemView.context, goods.pic_path, photo)
            }
        }
    }

    private fun bindHeader(holder: BaseViewHolder?, item: GiftHeaderItem) {
        // Sums every gift in the promotion, not only the chosen ones; quantities 1.0 and 2.0 give
        // 3.0 in the selected count.
        var giftQuantity: Double = 0.0
        item.promotion.giftList.forEach {
            giftQuantity = (DoubleUtil.add(giftQuantity, it.quantity)).toDouble()
        }

        val sc = "任选${DecimalUtils.formatDouble(item.promotion.giftsLimit)}件，已选${DecimalUtils.formatDouble(giftQuantity)}件"
        holder?.getView<TextView>(ViewIds.tv_count)?.text = sc

        val builder = StringBuilder("本次购买已满足促销(${item.promotion.rule_name})单号[${item.promotion.dh}]")
        val subString = item.promotion.is_largess
        if (!subString.isNullOrEmpty()) {
            // zs1 to zs3 append the matching rule number; any other value appends nothing.
            when(item.promotion.is_largess) {
                "zs1" -> builder.append("中的规则1")
                "zs2" -> builder.append("中的规则2")
                "zs3" -> builder.append("中的规则3")
            }
        }

        holder?.getView<TextView>(ViewIds.tv_name)?.text = builder.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun bindContentItem(holder: BaseViewHolder?, item: GiftContentItem) {
        loadGoodsPic(holder, item.gift.goods)
        holder?.getView<TextView>(ViewIds.tv_name)?.text = item.gift.name
        holder?.getView<TextView>(ViewIds.tv_price)?.text = "￥${DecimalUtils.scaleAltOneDouble(item.gift.price)}"
        val tvOldPrice = holder?.getView<TextView>(ViewIds.tv_old_price)
        tvOldPrice?.text = "￥${DecimalUtils.scaleAltOneDouble(item.gift.goods.dj_ls)}"
        tvOldPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        // Listeners are set again on every bind, so a recycled view acts on the item it currently
        // shows.
        holder?.getView<TextView>(ViewIds.tv_delete)?.setOnClickListener {
            onMinusClick(item, this, holder, it)
        }
        holder?.getView<TextView>(ViewIds.tv_add)?.setOnClickListener {
            onPlusClick(item, this, holder, it)
        }
        holder?.getView<TextView>(ViewIds.tv_quantity)?.text = DecimalUtils.formatDouble(item.gift.quantity)
    }

    private fun onMinusClick(item: GiftContentItem, adapter: GiftSelectAdapter, holder: BaseViewHolder?, view: View?) {
        // Quantities of 1 or less, such as 0.5, drop straight to 0 instead of going negative; 3
        // becomes 2 and 0 stays 0.
        if (item.gift.quantity <= 1) {
            item.gift.quantity = 0.0
        } else {
            item.gift.quantity = DoubleUtil.sub(item.gift.quantity, 1.0)
        }
        adapter.refreshSelection(holder, item)
    }

    private fun onPlusClick(item: GiftContentItem, adapter: GiftSelectAdapter, holder: BaseViewHolder?, view: View?) {
        // The total includes this gift's current quantity and is taken before the increment.
        var giftQuantity: Double = 0.0
        item.promotion.giftList.forEach {
            giftQuantity = (DoubleUtil.add(it.quantity, giftQuantity)).toDouble()
        }
        // With a limit of 3, a total of 3 shows the toast and leaves quantities unchanged; a total
        // of 2 lets this gift go up by one, reaching 3.
        if (item.promotion.giftsLimit <= giftQuantity) {
            ToastUtils.showLong("选择商品的数量不能大于可选择数量!")
            return
        }
        item.gift.quantity = (DoubleUtil.add(item.gift.quantity, 1.0)).toDouble()
        adapter.refreshSelection(holder, item)
    }

    private fun refreshSelection(holder: BaseViewHolder?, item: GiftContentItem) {
        holder?.getView<TextView>(ViewIds.tv_quantity)?.text = DecimalUtils.formatDouble(item.gift.quantity)

        // Only the first header matching both dh and is_largess is refreshed. notifyItemChanged
        // runs convert again for it, and bindHeader recomputes the total. If no header matches,
        // only the quantity text changes.
        for ((index, iter) in data.withIndex()) {
            if (iter is GiftHeaderItem
                && iter.promotion.dh == item.promotion.dh
                && iter.promotion.is_largess == item.promotion.is_largess) {
                notifyItemChanged(index)
                break
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // The casts rely on every entity's itemType matching its class; any type other than 0 or 1
        // binds nothing.
        when (item.itemType) {
            0 -> bindHeader(holder, item as GiftHeaderItem)
            1 -> bindContentItem(holder, item as GiftContentItem)
        }
    }
}
