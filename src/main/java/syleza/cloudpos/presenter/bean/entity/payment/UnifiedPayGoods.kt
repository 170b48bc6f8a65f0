package syleza.cloudpos.presenter.bean.entity.payment

import java.io.Serializable

//统一支付-商品集合
data class UnifiedPayGoods(
        var goods_id: String,
        var quantity: Int,
        var price: Int
) : Serializable
