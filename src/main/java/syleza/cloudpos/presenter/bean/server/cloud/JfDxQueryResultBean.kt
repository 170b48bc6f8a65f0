/*
 * Holds an immutable points-redemption query result: merchant and rule ids, minimum spend,
 * redeemable points and the offset amount; only jf_qm has a default, 0.0.
 */
package syleza.cloudpos.presenter.bean.server.cloud

data class JfDxQueryResultBean(
        val id_merchant:Long,//商家ID
        val id_hy_interface:String,//接口供应商ID
        val je_min_xf:Double,//最小消费金额限制
        val je_dx:Double,//积分兑现单位金额，积分*金额单位
        val jf_dx:Double,//可用于兑现的会员积分
        val hy_jfdx_jf:Double,//会员此时兑现使用的积分值
        val hy_jfdx_je:Double,//会员使用积分兑现的抵扣金额
        val id_jfdx_rule:String,//积分兑现规则ID
        val jf_qm:Double=0.0,
)
