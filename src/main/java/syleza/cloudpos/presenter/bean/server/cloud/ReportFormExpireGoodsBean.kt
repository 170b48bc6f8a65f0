package syleza.cloudpos.presenter.bean.server.cloud

/**
 * 保质期
 * @param id_shop    店铺id
 * @param mc_shop    便利店名称
 * @param id_kcsp    库存商品明细id
 * @param bm_sp      商品编码
 * @param mc_sp      商品名称
 * @param gg         商品规格
 * @param dw         单位
 * @param sl_qm      期末库存数量
 * @param syts       剩余天数
 * @param scrq       生产日期
 * @param yxrq       有效期至
 * @param yxq        保质期(有效期)
 */
data class ReportFormExpireGoodsBean(
        val yxrq: String? = null
        , val bm_sp: String? = null
        , val id_kcsp: String? = null
        , val sl_qm: Double = 0.0
        , val mc_shop: String? = null
        , val syts: Int = 0
        , val mc_sp: String? = null
        , val yxq: Int = 0
        , val gg: String? = null
        , val dw: String? = null
        , val id_shop: String? = null
        , val scrq: String? = null
        , val row_no: Int = 0
)
