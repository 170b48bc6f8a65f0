/*
 * Resolves the category path of idSpfl into object ids and builds a theme from the matching
 * promotion with the highest nlast. Cart items whose spfl_path contains an object id of the
 * selected rows are collected. Items that queryLargess lists for the bill are dropped before
 * fillPromoteSps. It returns null when the path or a promotion is missing, and the unfilled theme
 * when no item remains.
 */
package syleza.cloudpos.paymentlib.promotion.rules

import syleza.cloudpos.paymentlib.promotion.PromotionQuery
import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

class PathPromotion : ThemeBuilder() {
    override fun createTheme(type: Int, idObject: String, idSpfl: String, sps: List<CashierPromoteBean.SpsBean>, promotes: List<Tb_promoteBean>): PromoteTheme? {
        val spfls = PromotionQuery.queryPromoteSpfl(idSpfl)
        if(spfls.isEmpty()) return null
        val path = spfls.first().path ?: return null
        if(path.isEmpty()) return null
        // A path containing '/' is split on it; otherwise it is split on a backslash, so "a/b"
        // gives [a, b].
        val objects = if(path.contains("/")) path.split("/") else path.split("\\")
        if(objects.isEmpty()) return null
        var queue = promotes.filter { it.id_object.isNotEmpty() && objects.contains(it.id_object) }.sortedWith(NlastComparator())
        if(queue.isEmpty()) return null
        // only the promotion with the highest nlast is used
        if(queue.size > 1)
            queue = queue.take(1)

        val theme = buildTheme(queue)
        // Only items of the current category get spfl_path overwritten with path, and this mutates
        // the shared beans; other items keep their existing spfl_path.
        val factSps = (if(type == 0) sps.filter { it.sl_cx == 0.0 } else sps.filter { it.sl_cx_zsz == 0.0 })
                .onEach {
                    if (it.id_spfl == idSpfl) {
                        it.spfl_path = path
                    }
                }

        // Unless preferential is "zk", every row of the theme's bill is matched; for "zk" only the
        // single top-nlast row is.
        val queue2 = if(theme.preferential != "zk")
            promotes.filter { it.id_bill == theme.dh }
        else
            queue

        val realities = mutableListOf<CashierPromoteBean.SpsBean>()
        queue2.forEach { promote ->
            factSps.filterTo(realities) {
                promote.id_object != null && it.spfl_path?.contains(promote.id_object) == true
            }
        }

        val sl_cx = PromotionQuery.queryLargess(theme.dh).distinctBy { it.id_sp }
        val finalList = when {
            realities.isEmpty() -> realities
            sl_cx.isNotEmpty() -> realities.filter { reality -> sl_cx.none { it.id_sp == reality.id_sp } }
            else -> realities
        }
        if (finalList.isNotEmpty())
            fillPromoteSps(theme, finalList, type)

        return theme
    }

    // sorts by nlast, descending
    private class NlastComparator : Comparator<Tb_promoteBean> {
        override fun compare(o1: Tb_promoteBean, o2: Tb_promoteBean): Int {
            return compareValues(o2.nlast, o1.nlast)
        }
    }
}
