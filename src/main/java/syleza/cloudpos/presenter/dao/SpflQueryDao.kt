/*
 * Queries the product categories that are not deleted and have a non-empty id, sorted by bm. It
 * finds the first one flagged flag_noczkpay = '1' among a given set of ids. Every query starts
 * from a fresh baseQuery selector. Longer id lists are split into batches that are searched in
 * order, and the search stops at the first hit.
 */
package syleza.cloudpos.presenter.dao

import com.syleza.xutils.db.sqlite.Selector
import com.syleza.xutils.exception.DbException
import syleza.cloudpos.presenter.bean.db.Tb_spflBean
import syleza.cloudpos.presenter.utils.AppContextHolder

/**
 * 商品分类查询 DAO。
 */
class SpflQueryDao : BaseDao(AppContextHolder.getAppContext()) {

    /**
     * 构建商品分类基础查询（flag_delete=0、id 非空、按 bm 排序）。
     */
    private fun baseQuery(): Selector {
        return Selector.from(Tb_spflBean::class.java)
            .where("flag_delete", "=", 0)
            .and("id", "!=", "")
            .orderBy("bm")
    }

    /** 取首条 flag_noczkpay = '1' 的商品分类：≤20 个 id 一次查，超过则分批查询 */
    @Throws(DbException::class)
    fun findFirstNoCzkPay(idSpFlC: List<String>): Tb_spflBean? {
        // A list of up to 20 ids goes into a single IN query.
        if (idSpFlC.size <= 20) {
            return db.findFirst(
                baseQuery()
                    .and("flag_noczkpay", "=", "1")
                    .and("id", "IN", idSpFlC)
            ) as Tb_spflBean?
        }
        // 切分
        val list2 = mutableListOf<MutableList<String>>()
        var temp = mutableListOf<String>()
        list2.add(temp)
        idSpFlC.forEachIndexed { index, value ->
            temp.add(value)
            // A new batch opens after index 0 and after every later multiple of 19. The last index
            // is excluded, so no empty batch is appended at the end.
            if (index % 19 == 0 && index != idSpFlC.lastIndex) {
                temp = mutableListOf()
                list2.add(temp)
            }
        }
        for (list3 in list2) {
            val tb_spflBean = db.findFirst(
                baseQuery()
                    .and("flag_noczkpay", "=", "1")
                    .and("id", "IN", list3)
            ) as Tb_spflBean?
            if (tb_spflBean != null) return tb_spflBean
        }
        // Reached only when none of the batches held a matching row.
        return null
    }
}
