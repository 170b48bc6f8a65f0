/*
 * Builds a promotion theme from the rows whose id_object equals idObject, then uses every row of
 * that theme's bill to pick and group-tag cart items before passing them to fillPromoteSps;
 * returns null when no row matches.
 */
package syleza.cloudpos.paymentlib.promotion.rules

import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

class ObjectGroupPromotion : ThemeBuilder() {
    override fun createTheme(type: Int, idObject: String, idSpfl: String, sps: List<CashierPromoteBean.SpsBean>, promotes: List<Tb_promoteBean>): PromoteTheme? {
        val filter = promotes.filter { it.id_object == idObject }
        if(filter.isEmpty())
            return null

        val theme = buildTheme(filter)
        val queue2 = promotes.filter { it.id_bill == theme.dh }
        val idObjects = queue2.map { it.id_object }
        val groups = queue2.map { it.zh_group }
        // Ids are collected into a set and tested with contains, so only an id_sp equal to an
        // object id matches.
        val idStrs = idObjects.toSet()
        // Type 0 tests sl_cx and any other type tests sl_cx_zsz; only items whose quantity is
        // exactly 0.0 are kept.
        val realities = if(type == 0)
            sps.filter {
                it.sl_cx == 0.0 &&
                idStrs.contains(it.id_sp)
            }
        else
            sps.filter {
                it.sl_cx_zsz == 0.0 &&
                idStrs.contains(it.id_sp)
            }

        // idObjects and groups are parallel lists from queue2, so index idx pairs a row's object
        // with its group; find tags only the first matching item, and a later row with the same
        // object overwrites the earlier group.
        for(idx in groups.indices) {
            realities.find {
                it.id_sp == idObjects[idx]
            }?.zh_group = groups[idx]
        }

        fillPromoteSps(theme, realities, type)

        return theme
    }
}
