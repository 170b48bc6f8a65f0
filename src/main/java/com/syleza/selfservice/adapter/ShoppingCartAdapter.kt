/*
 * Binds each Goods in the cart to a row showing its picture, name, line total, unit price and
 * quantity controls. The init block registers the delete, minus, count and plus views as
 * child-click targets, so their clicks reach the adapter's child-click listener. The row caches
 * pic_path in itemView.tag, so a reused row skips reloading a picture it already shows. Weighed
 * items hide the price and quantity controls.
 */
package com.syleza.selfservice.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
    BaseQuickAdapter<Goods, BaseViewHolder>(LayoutResources.item_rv_shopping, list?.toMutableList()) {

    var member:Member? = null

    init {
        addChildClickViewIds(
            ViewIds.tv_item_shopping_delete,
            ViewIds.iv_sub,
            ViewIds.tv_item_shopping_count,
            ViewIds.iv_plus
        )
    }

    override fun convert(holder: BaseViewHolder, item: Goods) {
        //设置当前item图片
        holder.itemView.let {
            // A String tag equal to pic_path means the reused view already shows this picture. Any
            // other tag, including none on the first bind, triggers a load.
            if (it.tag is String) {
                if (it.tag != item.pic_path) {
                    loadPicture(holder = holder, goods = item)
                }
            } else {
                loadPicture(holder = holder, goods = item)
            }
        }
        holder.setText(ViewIds.tv_item_shopping_title, item.name)
        // The line total passes price times quantity (muls), together with je_yh_cx and
        // je_cx_yh_zsz, to subs, then formats the result with a ￥ prefix.
        holder.setText(
            ViewIds.tv_item_shopping_total_price,
            "￥${
                DecimalUtils.formatDefault(
                    DoubleUtil.subs(DoubleUtil.muls(item.price, item.quantity), item.je_yh_cx, item.je_cx_yh_zsz)
                        .toString()
                )
            }"
        )
        var price = item.price.toString()
        // The promotional price and the special icon appear when dj_tj_cx > 0, unless
        // canPromoteType is 1 and is_dj_hy is non-zero. For example, dj_tj_cx 3.5 with
        // canPromoteType 1 and is_dj_hy 1 keeps the normal price and hides the icon.
        if (item.dj_tj_cx > 0 && (item.canPromoteType != 1 || item.is_dj_hy == 0)) { //存在促销价格
            price = "¥${DecimalUtils.scaleAltOnePlain(item.dj_tj_cx.toString())}"
            holder.getView<ImageView>(ViewIds.iv_item_shopping_special).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(ViewIds.iv_item_shopping_special).visibility = View.GONE
        }

        // Every visibility is set in both branches because holders are reused between weighed and
        // normal items.
        if (item.flag_czfs != 0) { //称重
            holder.setVisible(ViewIds.tv_item_shopping_price_and_unit, false)
            holder.setVisible(ViewIds.tv_item_shopping_count, false)
            holder.setVisible(ViewIds.iv_sub, false)
            holder.setVisible(ViewIds.iv_plus, false)
        } else {
            holder.setVisible(ViewIds.tv_item_shopping_price_and_unit, true)
            holder.setVisible(ViewIds.tv_item_shopping_count, true)
            holder.setVisible(ViewIds.iv_sub, true)
            holder.setVisible(ViewIds.iv_plus, true)

            holder.setText(
                ViewIds.tv_item_shopping_price_and_unit,
                SpanUtils()
                    .append(price)
                    .append("/" + item.unit)
                    .setForegroundColor(holder.itemView.resources.getColor(ColorIds.colorTextDefault))
                    .create()
            )
            holder.setText(ViewIds.tv_item_shopping_count, DecimalUtils.formatDouble(item.quantity))
        }
    }

    //加载图片
    private fun loadPicture(holder: BaseViewHolder, goods: Goods) {
        // The tag is set before loading so the next convert call can compare against it.
        holder.itemView.tag = goods.pic_path
        val iv: ImageView = holder.getView<ImageView>(ViewIds.iv_item_shopping_image)
        val drawable = goods.picDrawable
        // A picDrawable of -1 loads pic_path. Otherwise the resource is tried first, and pic_path
        // loads if setting it throws.
        if (drawable != -1) {
            try {
                iv.setImageResource(drawable)
            } catch (e: Exception) {
                ImageLoader.loadImageWithPlaceholder(holder.itemView.context, goods.pic_path, iv)
            }
        } else {
            ImageLoader.loadImageWithPlaceholder(holder.itemView.context, goods.pic_path, iv)
        }
    }
}
