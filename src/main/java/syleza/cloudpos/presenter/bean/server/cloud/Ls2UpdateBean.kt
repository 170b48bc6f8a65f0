package syleza.cloudpos.presenter.bean.server.cloud

/**
 * jepay_yh_fp is a var, so the allocated discount can be reassigned after construction.
 */
data class Ls2UpdateBean
/**
 * @param id          零售单id
 * @param jepay_yh_fp 优惠总额 -已分摊金额
 */
(val id: String, var jepay_yh_fp: Double, val jf_sp: Double, val jf_yd: Double)
