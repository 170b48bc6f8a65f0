package syleza.cloudpos.presenter.bean.server.cloud

/**
 * @param id_hy    会员id
 * @param je       支付金额
 * @param password 会员密码
 */
data class MemberCardPayBean
/**
 * @param id_hy    会员id
 * @param je       支付金额
 * @param password 会员密码
 */
(val id_hy: String, val je: Double, val password: String)
