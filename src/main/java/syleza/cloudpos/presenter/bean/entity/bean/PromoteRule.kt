/*
 * Mutable holder for one bill promotion rule, defaulting to zero and empty strings.
 */
package syleza.cloudpos.presenter.bean.entity.bean

/**
 * 单据促销规则
 */
class PromoteRule {
    var id_sl_largess = 0.0       // 赠送数量
    var ii_count = 0
    var is_condition = ""
    var is_result = ""
    var is_largess = ""
    var is_zh_group = ""          // 组合编码
}
