/*
 * Reads sale bill headers and their detail rows from the local database with raw SQL, mapping each
 * cursor row onto a bean class. Both detail queries filter by id_bill and embed the id as a quoted
 * literal.
 */
package syleza.cloudpos.presenter.dao

import com.syleza.xutils.exception.DbException
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_skcBean
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.CursorMapper

/**
 * 销售记录数据访问对象
 * 用于查询销售相关的本地数据
 */
class SaleRecordDao : BaseDao(AppContextHolder.getAppContext()) {

    /**
     * 获取最新的销售单据（按创建日期降序）
     * @return 最新的销售单据Bean，如果不存在则返回null
     */
    @Throws(DbException::class)
    fun getLatestSaleBill(): Td_ls_1cBean? {
        // Sorting by rq_create descending and keeping one row gives the newest header.
        return CursorMapper.queryOne(db.database,
            "select * from td_ls_1c order by rq_create desc limit 1",
            Td_ls_1cBean::class.java)
    }

    /**
     * 获取销售单据的商品明细列表
     * @param idBill 单据ID
     * @return 商品明细列表
     */
    @Throws(DbException::class)
    fun getSaleBillItems(idBill: String): List<Td_ls_2cBean> {
        // 单引号转义，防止SQL注入
        val sql = "select * from td_ls_2c where id_bill = '${idBill.replace("'", "''")}'"
        // Doubling quotes turns an id like A'1 into the literal 'A''1', which SQLite reads back as
        // A'1.
        return CursorMapper.sql2VOList(db.database, sql, Td_ls_2cBean::class.java)
    }

    /**
     * 获取销售单据在td_ls_skc中的明细列表
     * @param idBill 单据ID
     * @return 明细Bean列表
     */
    @Throws(DbException::class)
    fun getSaleBillSkus(idBill: String): List<Td_ls_skcBean> {
        // 单引号转义，防止SQL注入
        val sql = "select * from td_ls_skc where id_bill = '${idBill.replace("'", "''")}'"
        // Uses the same quoting as getSaleBillItems, applied here to td_ls_skc.
        return CursorMapper.sql2VOList(db.database, sql, Td_ls_skcBean::class.java)
    }
}
