package com.syleza.selfservice.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import c.b.a.c.a.a
import c.b.a.c.a.c_2
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.b_2
import com.syleza.commonui.imageloading.ImageLoader
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.ViewIds
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.gift.GiftContentItem
import syleza.cloudpos.presenter.bean.gift.GiftHeaderItem
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil

/**
 * Mixed list of promotion headers (type 0) and selectable gift rows (type 1).
 */
class GiftSelectAdapter(list: MutableList<b_2>) : a<b_2, c_2>(list) {
    init {
        // item type 0: promotion header, 1: selectable gift
        D0(0, LayoutResources.list_item_select_gift_header)
        D0(1, LayoutResources.list_item_select_gift_item)
    }

    private fun loadGoodsPic(holder: c_2?, goods: Goods) {
        val picPath = goods.pic_path ?: ""
        if (holder != null) {
            // The tag caches the last bound path, so a recycled row showing the same picture is
            // not reloaded; a null path is stored as "".
            if (holder.b_4.tag == null || holder.b_4.tag != picPath) {
                holder.b_4.tag = picPath
                val photo = holder.S<ImageView>(ViewIds.iv_pic)
                ImageLoader.loadImageWithPlaceholder(holder.b_4.context, goods.pic_path, photo)
            }
        }
    }

    private fun bindHeader(holder: c_2?, item: GiftHeaderItem) {
        var giftQuantity: Double = 0.0
        item.promotion.giftList.forEach {
            // Header shows the sum of all gift quantities in this promotion, e.g. 1 + 2 gives 已选3件
            // against the limit.
            giftQuantity = (DoubleUtil.add(giftQuantity, it.quantity)).toDouble()
        }

        val sc = "任选${DecimalUtils.formatDouble(item.promotion.giftsLimit)}件，已选${DecimalUtils.formatDouble(giftQuantity)}件"
        (holder?.S(ViewIds.tv_count) as TextView?)?.text = sc

        val builder = StringBuilder("本次购买已满足促销(${item.promotion.rule_name})单号[${item.promotion.dh}]")
        val subString = item.promotion.is_largess
        if (!subString.isNullOrEmpty()) {
            // Only zs1 to zs3 add a rule suffix; other values leave the text unchanged.
            when(item.promotion.is_largess) {
                "zs1" -> builder.append("中的规则1")
                "zs2" -> builder.append("中的规则2")
                "zs3" -> builder.append("中的规则3")
            }
        }

        (holder?.S(ViewIds.tv_name) as TextView?)?.text = builder.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun bindContentItem(holder: c_2?, item: GiftContentItem) {
        loadGoodsPic(holder, item.gift.goods)
        (holder?.S(ViewIds.tv_name) as TextView?)?.text = item.gift.name
        (holder?.S(ViewIds.tv_price) as TextView?)?.text = "￥${DecimalUtils.scaleAltOneDouble(item.gift.price)}"
        val tvOldPrice = holder?.S(ViewIds.tv_old_price) as TextView?
        tvOldPrice?.text = "￥${DecimalUtils.scaleAltOneDouble(item.gift.goods.dj_ls)}"
        // Assigning replaces all paint flags with strike-through, marking the original retail
        // price.
        tvOldPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        (holder?.S(ViewIds.tv_delete) as TextView?)?.setOnClickListener {
            onMinusClick(item, this, holder, it)
        }
        (holder?.S(ViewIds.tv_add) as TextView?)?.setOnClickListener {
            onPlusClick(item, this, holder, it)
        }
        (holder?.S(ViewIds.tv_quantity) as TextView?)?.text = DecimalUtils.formatDouble(item.gift.quantity)
    }

    private fun onMinusClick(item: GiftContentItem, adapter: GiftSelectAdapter, holder: c_2?, view: View?) {
        // Quantity never drops below zero: any value at or below 1 becomes 0.
        if (item.gift.quantity <= 1) {
            item.gift.quantity = 0.0
        } else {
            item.gift.quantity = DoubleUtil.sub(item.gift.quantity, 1.0)
        }
        adapter.refreshSelection(holder, item)
    }

    private fun onPlusClick(item: GiftContentItem, adapter: GiftSelectAdapter, holder: c_2?, view: View?) {
        var giftQuantity: Double = 0.0
        item.promotion.giftList.forEach {
            giftQuantity = (DoubleUtil.add(it.quantity, giftQuantity)).toDouble()
        }
        // The limit applies to the promotion's total across all its gifts, not to this row, so
        // with limit 3 and 3 already chosen nothing is added.
        if (item.promotion.giftsLimit <= giftQuantity) {
            ToastUtils.x("选择商品的数量不能大于可选择数量!")
            return
        }
        item.gift.quantity = (DoubleUtil.add(item.gift.quantity, 1.0)).toDouble()
        adapter.refreshSelection(holder, item)
    }

    private fun refreshSelection(holder: c_2?, item: GiftContentItem) {
        (holder?.S(ViewIds.tv_quantity) as TextView?)?.text = DecimalUtils.formatDouble(item.gift.quantity)

        // Rebinds only the matching header so its selected count updates; a header matches on both
        // dh and is_largess because one order can carry several rules.
        for ((index, iter) in S().withIndex()) {
            if (iter is GiftHeaderItem
                && iter.promotion.dh == item.promotion.dh
                && iter.promotion.is_largess == item.promotion.is_largess) {
                l(index)
                break
            }
        }
    }

    /**
     * Rows of any other item type are left unbound.
     */
    override fun O(holder: c_2, item: b_2) {
        when (item.itemType) {
            0 -> bindHeader(holder, item as GiftHeaderItem)
            1 -> bindContentItem(holder, item as GiftContentItem)
        }
    }
}
