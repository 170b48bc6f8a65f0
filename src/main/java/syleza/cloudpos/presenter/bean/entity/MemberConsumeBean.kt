/*
 * Carries member consumption fields, each a nullable string defaulting to null, so callers can
 * fill any subset.
 */
package syleza.cloudpos.presenter.bean.entity

data class MemberConsumeBean(var amount: String? = null, var bonus: String? = null, var id_bill: String? = null, var id_hy: String? = null, var msg_type: String? = null, var userName: String? = null, var cardCode: String? = null) {
}
