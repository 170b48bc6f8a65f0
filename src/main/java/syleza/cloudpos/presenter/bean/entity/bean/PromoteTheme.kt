/*
 * Mutable holder for a bill's promotion theme, combining sales counts, nullable text settings and
 * nested lists of rules and promoted goods, which stay null until assigned.
 */
package syleza.cloudpos.presenter.bean.entity.bean

/**
 * 单据促销主题业务
 */
class PromoteTheme {
    var sl_all_xl = 0.0           // 销量
    var sl_billxl = 0.0
    var sl_hy_xl = 0.0
    var strategy: String? = null
    var id_object: String? = null
    var zh_group: String? = null
    var style: String? = null
    var cx_label: String? = null  // 促销标记
    var exception_sp: String? = null
    var dh = ""                   // 单号
    var style_name: String? = null
    var rule_name: String? = null
    var preferential: String? = null
    var examine: String? = null
    var bm_djlx: String? = null   // 单据类型
    var flag_moling = 0           // 抹零标记
    /**
     * Null and an empty list are distinct states here, so readers must handle null before
     * iterating.
     */
    var in_rules: List<PromoteRule>? = null
    var in_promote_sps: List<PromoteSps>? = null
}
