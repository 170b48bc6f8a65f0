/*
 * Builds a theme from all given promotion rows and fills it with unpromoted cart lines that are
 * not gifts of that theme's bill. Unlike the object builders it never returns null, and when every
 * line is filtered out fillPromoteSps is skipped, leaving in_promote_sps as PromoteTheme sets it.
 */
package syleza.cloudpos.paymentlib.promotion.rules

import syleza.cloudpos.paymentlib.promotion.PromotionQuery
import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

class LargessExcludeBuilder : ThemeBuilder() {
    override fun createTheme(
        model: Int,
        id_object: String,
        id_spfl: String,
        sps: List<CashierPromoteBean.SpsBean>,
        promotes: List<Tb_promoteBean>
    ): PromoteTheme {
        val promote = buildTheme(promotes)
        var spsNBill = if (model == 0) {
            sps.filter { it.sl_cx == 0.0 }
        } else {
            sps.filter { it.sl_cx_zsz == 0.0 }
        }

        // Gift rows are looked up by the bill number dh, one kept per id_sp.
        val largessPromote = PromotionQuery.queryLargess(promote.dh).distinctBy { it.id_sp }

        val gifts = ArrayList<CashierPromoteBean.SpsBean>()

        // Keep only the items that are not largess of this bill
        spsNBill.forEach { sp ->
            if (largessPromote.firstOrNull { it.id_sp == sp.id_sp } == null) {
                gifts.add(sp)
            }
        }

        if (gifts.isNotEmpty()) {
            fillPromoteSps(promote, gifts, model)
        }

        return promote
    }
}
