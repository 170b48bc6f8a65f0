package com.syleza.selfservice.adapter

import android.view.View
import android.widget.ImageView
import c.b.a.c.a.b_2
import c.b.a.c.a.c_2
import com.blankj.utilcode.util.SpanUtils
import com.syleza.commonui.imageloading.ImageLoader
import com.syleza.selfservice.lib.ColorIds
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.ViewIds
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil

/**
 * * @Description 购物车适配器
 */
class ShoppingCartAdapter(list: List<Goods>? = null) :
    b_2<Goods, c_2>(LayoutResources.item_rv_shopping, list) {

    var member:Member? = null

    override fun O(holder: c_2, item: Goods) {
        holder.Q(
            ViewIds.tv_item_shopping_delete,
            ViewIds.iv_sub,
            ViewIds.tv_item_shopping_count,
            ViewIds.iv_plus
        )
        //设置当前item图片
        holder.b_4.let {
            // The view tag holds the pic_path last loaded into this recycled view. The image is
            // reloaded only when the path differs or no path has been stored yet.
            if (it.tag is String) {
                if (it.tag != item.pic_path) {
                    loadPicture(holder = holder, goods = item)
                }
            } else {
                loadPicture(holder = holder, goods = item)
            }
        }
        holder.V(ViewIds.tv_item_shopping_title, item.name)
        // Line total = price × quantity − je_yh_cx − je_cx_yh_zsz. For example, 10 × 3 − 2 − 1
        // shows ￥27.
        holder.V(
            ViewIds.tv_item_shopping_total_price,
            "￥${
                DecimalUtils.formatDefault(
                    DoubleUtil.subs(DoubleUtil.muls(item.price, item.quantity), item.je_yh_cx, item.je_cx_yh_zsz)
                        .toString()
                )
            }"
        )
        var price = item.price.toString()
        // The promotional price replaces the unit price unless canPromoteType is 1 and is_dj_hy is
        // non-zero. It then shows with the special badge.
        if (item.dj_tj_cx > 0 && (item.canPromoteType != 1 || item.is_dj_hy == 0)) { //存在促销价格
            price = "¥${DecimalUtils.scaleAltOnePlain(item.dj_tj_cx.toString())}"
            (holder.S(ViewIds.iv_item_shopping_special) as ImageView).visibility = View.VISIBLE
        } else {
            (holder.S(ViewIds.iv_item_shopping_special) as ImageView).visibility = View.GONE
        }

        // Weighed goods hide the unit price, the quantity and the +/- buttons. Their text is not
        // set, so the hidden views may keep values from an earlier item.
        if (item.flag_czfs != 0) { //称重
            holder.W(ViewIds.tv_item_shopping_price_and_unit, false)
            holder.W(ViewIds.tv_item_shopping_count, false)
            holder.W(ViewIds.iv_sub, false)
            holder.W(ViewIds.iv_plus, false)
        } else {
            holder.W(ViewIds.tv_item_shopping_price_and_unit, true)
            holder.W(ViewIds.tv_item_shopping_count, true)
            holder.W(ViewIds.iv_sub, true)
            holder.W(ViewIds.iv_plus, true)

            holder.V(
                ViewIds.tv_item_shopping_price_and_unit,
                SpanUtils()
                    .a(price)
                    .a("/" + item.unit)
                    .h(holder.b_4.resources.getColor(ColorIds.colorTextDefault))
                    .d()
            )
            holder.V(ViewIds.tv_item_shopping_count, DecimalUtils.formatDouble(item.quantity))
        }
    }

    //加载图片
    private fun loadPicture(holder: c_2, goods: Goods) {
        // The tag is set before loading so the next bind can skip reloading the same path.
        holder.b_4.tag = goods.pic_path
        val iv: ImageView = holder.S(ViewIds.iv_item_shopping_image) as ImageView
        val drawable = goods.picDrawable
        // A drawable of -1 means no local resource. If setting the resource fails, the image is
        // loaded from pic_path with a placeholder instead.
        if (drawable != -1) {
            try {
                iv.setImageResource(drawable)
            } catch (e: Exception) {
                ImageLoader.loadImageWithPlaceholder(holder.b_4.context, goods.pic_path, iv)
            }
        } else {
            ImageLoader.loadImageWithPlaceholder(holder.b_4.context, goods.pic_path, iv)
        }
    }
}
