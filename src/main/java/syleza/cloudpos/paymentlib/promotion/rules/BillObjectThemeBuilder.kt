/*
 * Builds a promotion theme for one object but fills it with cart lines of every object on the same
 * bill. Rows for id_object give the header and rules through buildTheme, and the theme's dh then
 * picks all rows of that bill.
 */
package syleza.cloudpos.paymentlib.promotion.rules

import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

class BillObjectThemeBuilder : ThemeBuilder() {
    override fun createTheme(
        model: Int,
        id_object: String,
        id_spfl: String,
        sps: List<CashierPromoteBean.SpsBean>,
        promotes: List<Tb_promoteBean>
    ): PromoteTheme? {
        val spsOperating = promotes.filter { it.id_object == id_object }
        if (spsOperating.isEmpty()) return null

        val promote = buildTheme(spsOperating)

        val spsOfBill = promotes.filter { it.id_bill == promote.dh }.distinctBy { it.id_object }

        // A line is kept when its id_sp is one of the bill's objects and, for model 0, its sl_cx
        // is zero, otherwise its sl_cx_zsz.
        val spsNBill = if (model == 0) {
            sps.filter { sp -> spsOfBill.firstOrNull { it.id_object == sp.id_sp && sp.sl_cx == 0.0 } != null }
        } else {
            sps.filter { sp -> spsOfBill.firstOrNull { it.id_object == sp.id_sp && sp.sl_cx_zsz == 0.0 } != null }
        }

        fillPromoteSps(promote, spsNBill, model)

        return promote
    }
}
