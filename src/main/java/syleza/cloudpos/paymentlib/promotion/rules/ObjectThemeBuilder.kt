/*
 * Builds a promotion theme for one object from its promotion rows and attaches only the cart lines
 * of that same item. It returns null when no row names id_object; for model 0 a line must have
 * zero sl_cx, otherwise zero sl_cx_zsz, before fillPromoteSps copies it.
 */
package syleza.cloudpos.paymentlib.promotion.rules

import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

class ObjectThemeBuilder(): ThemeBuilder() {
    override fun createTheme(
        model: Int,
        id_object: String,
        id_spfl: String,
        sps: List<CashierPromoteBean.SpsBean>,
        promotes: List<Tb_promoteBean>): PromoteTheme? {
        val spsOperating = promotes.filter { it.id_object == id_object }
        if (spsOperating.isEmpty()) return null

        val spsNBill = if (model == 0) {
            sps.filter { it.id_sp == id_object && it.sl_cx == 0.0 }
        } else {
            sps.filter { it.id_sp == id_object && it.sl_cx_zsz == 0.0 }
        }

        val promote = buildTheme(spsOperating)

        fillPromoteSps(promote, spsNBill, model)

        return promote
    }
}
