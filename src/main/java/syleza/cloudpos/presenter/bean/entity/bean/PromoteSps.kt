package syleza.cloudpos.presenter.bean.entity.bean

/**
 * 单据促销商品
 */
data class PromoteSps(
        var ii_xh: Int? = null,           // 序号
        var is_group: String? = null,
        var is_bm: String? = null,        // 商品编码
        var is_mc: String = "",           // 商品名称
        var id_sl: Double = 0.0,          // 数量
        var id_dj: Double = 0.0,          // 单价
        var id_je: Double = 0.0,          // 金额
        var id_je_yh: Double = 0.0,       // 优惠金额
        var id_tj: Double = 0.0,
        var id_sl_cx: Double = 0.0,
        var id_sl_cx_hyk: Double = 0.0,
        var id_sl_cx_gsjg: Double = 0.0
)
