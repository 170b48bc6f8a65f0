/*
 * Saves one retail bill into the local database inside a transaction, then reads it back and
 * checks its arithmetic before marking the transaction successful. saveBill is the only entry
 * point. It builds the head record and detail rows through RetailPaymentUtil and stores them in
 * headBean and bodyList, which every private helper then reads. Those helpers must therefore run
 * only after saveBill has filled both fields. The outcome is reported through CheckCallback:
 * onChecked after a successful run, or onError on any exception.
 */
package syleza.cloudpos.paymentlib.util

import android.text.TextUtils

import com.syleza.xutils.exception.DbException

import common.orm.base.Database
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean
import syleza.cloudpos.presenter.dao.DbHolder
import syleza.cloudpos.presenter.dao.HistoryJbDao
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil

class PaymentBillCheckerUtil(private val mPaymentUtil: RetailPaymentUtil) {

    private var scale: Double = 0.0
    private var headBean: Td_ls_1cBean? = null
    private var bodyList: List<Td_ls_2cBean>? = null
    private var listener: CheckCallback? = null
    /**
     * Resolved on first use, so every begin, set and end call in one save goes to the same
     * Database instance.
     */
    private val dbLazy = lazy { DbHolder.getDb() }

    fun setListener(listener: CheckCallback?) {
        this.listener = listener
    }

    /**
     * 保存本次交易数据,并进行验证规则
     */
    fun saveBill() {
        try {
            AppLogger.log("----------------------------------------------------")
            AppLogger.log("开始执行保存POS单据业务")

            // 根据用户id查找交班表头
            val jbBean = HistoryJbDao().findLatestByUser(mPaymentUtil.getUser().id)
                ?: throw IllegalArgumentException(Throwable("交班表头数据异常"))

            AppLogger.log("处理表头")
            headBean = mPaymentUtil.buildHeadRecord(jbBean.id, scale)
            AppLogger.log("处理表体")
            bodyList = mPaymentUtil.buildDetailList()

            // The transaction starts only after the head and details are built, so a failure while
            // building never leaves an open transaction.
            getDb().beginTransaction()
            val head = headBean!!
            AppLogger.log("零售单号：" + head.dh)
            AppLogger.log("单头id：" + head.id)
            AppLogger.log("应收总金额：" + head.je_ys)
            // Any rows already stored under this head id are removed first, so saving the same
            // bill again does not leave duplicate head, detail or payment rows.
            deleteBillRecords()
            insertHead(head)

            insertBodyList()
            // Validation runs on the rows just written, inside the still-open transaction; any
            // thrown check skips setTransactionSuccessful below.
            validate()
            getDb().setTransactionSuccessful()

            getDb().endTransaction()
            // Called only when every insert and check passed; the listener gets the same head and
            // detail objects that were written.
            listener?.onChecked(headBean!!, bodyList!!)
        } catch (e: DbException) {
            AppLogger.log("检验失败，数据库异常：" + e.message)
            // DbException is caught before the general handler, so database errors reach onError
            // with the "数据库异常" prefix.
            listener?.onError(e, "数据库异常：" + e.message)
        } catch (e: Exception) {
            AppLogger.log("检验失败，异常：" + e.message)
            AppLogger.log("----------------------------------------------------")
            listener?.onError(e, e.message)
        } finally {
            try {
                // Ends the transaction on every exit path, including failures thrown after
                // beginTransaction, where setTransactionSuccessful was never reached; errors from
                // a second end call are swallowed.
                getDb().endTransaction()
            } catch (ignore: Exception) {
            }
        }
    }

    private fun deleteBillRecords() {
        val head = headBean!!
        mPaymentUtil.deletePos1ByDh(head.id)
        mPaymentUtil.deletePos2ByBill(head.id)
        mPaymentUtil.deleteSkByBill(head.id)
    }

    private fun insertHead(head: Td_ls_1cBean) {
        AppLogger.log("插入表头数据")
        val headResult = mPaymentUtil.insertHeadRecord(head)
        // A zero result from insertHeadRecord counts as a failed insert and aborts the save.
        if (headResult == 0L) {
            AppLogger.log("表头数据插入异常")
            throw IllegalArgumentException(Throwable("表头数据插入异常"))
        }
        AppLogger.log("表头数据插入完成")
    }

    private fun insertBodyList() {
        AppLogger.log("插入表体数据")
        // Stops at the first detail row whose insert returns zero; earlier rows stay only inside
        // the uncommitted transaction.
        for (body in bodyList!!) {
            val bodyResult = mPaymentUtil.insertDetailRecord(body)
            if (bodyResult == 0L) {
                AppLogger.log("表体数据插入异常")
                throw IllegalArgumentException(Throwable("表体数据插入异常"))
            }
        }
        AppLogger.log("表体数据插入完成")
    }

    private fun validate() {
        AppLogger.log("开始检验")
        validateHead()
        validateBills()
        AppLogger.log("检验完成")
    }

    /**
     * 验证单头数据正确性
     */
    private fun validateHead() {
        val head = headBean!!

        // Reads the head back by dh, not by id, so the check confirms the stored row can be found
        // by its bill number.
        val cashier = mPaymentUtil.findPos1ByDh(head.dh)
        if (cashier == null) {
            AppLogger.log("表头数据查询失败")
            throw IllegalArgumentException(Throwable("表头数据查询失败"))
        }
        if (TextUtils.isEmpty(cashier.id_lsjb)) {
            AppLogger.log("零售交班表头Id不能为空")
            throw IllegalArgumentException(Throwable("交班表头Id不能为空"))
        }
        if (TextUtils.isEmpty(cashier.id_lszd)) {
            AppLogger.log("终端设备号不能为空")
            throw IllegalArgumentException(Throwable("终端设备号不能为空"))
        }
    }

    private fun validateBills() {
        val bodies = bodyList!!
        for (i in bodies.indices) {
            val body = bodies[i]

            // 单价 X 数量 = 金额 ； 金额 / 单价 = 数量
            val totalBySellEach = round(DoubleUtil.mul(body.dj, body.sl).toDouble())
            val totalByPrice = round(body.je.toDouble())
            // When dj is 0 the divisor becomes 1, and quantityByPrice2 is forced to 0, so the two
            // quantities compare je against 0 rather than dividing by zero.
            val quantityByPrice = formatQuantity(DoubleUtil.divide(body.je, if (body.dj == 0.0) 1.0 else body.dj).toDouble())
            val quantityByPrice2 = formatQuantity((if (body.dj == 0.0) 0.0 else body.sl).toDouble())

            // 数量 X 单价 X 折扣率 = 折扣后总金额
            val totalByDisEach = round(DoubleUtil.muls(body.sl, body.dj, body.zk).toDouble())
            val totalByDisTotal = round(body.je_zk.toDouble())
            val quantityByDisTotal = formatQuantity(DoubleUtil.divide(DoubleUtil.divide(body.je_zk, if (body.dj == 0.0) 1.0 else body.dj), body.zk).toDouble())

            val totalYH = body.je_yh_total
            val totalYHCompute = DoubleUtil.adds(body.je_yh, body.je_yh_cx, body.je_yh_cx_zsz, DoubleUtil.sub(totalByPrice, totalByDisTotal))
            val totalYS = body.je_ys
            val totalYSCompute = DoubleUtil.sub(body.je, body.je_yh_total)

            // Because && binds tighter than ||, a total mismatch fails the row only when the
            // quantities also disagree. For example, dj=2.5, sl=4 and je=10 give 10 = 10 and pass
            // the first clause. The je_yh_total and je_ys checks have no such fallback.
            if (totalBySellEach != totalByPrice && quantityByPrice != quantityByPrice2
                    || totalByDisEach != totalByDisTotal && quantityByDisTotal != quantityByPrice2
                    || totalYH != totalYHCompute
                    || totalYS != totalYSCompute) {
                val msg = StringBuilder().apply {
                    append("\n商品明细计算不正确：")
                    append("\ndj*sl{")
                    append(totalBySellEach)
                    append("}={")
                    append(totalByPrice)
                    append("}")
                    append(" and ")
                    append("je/dj{")
                    append(quantityByPrice)
                    append("}={")
                    append(quantityByPrice2)
                    append("}")
                    append("\nsl*dj{")
                    append(totalByDisEach)
                    append("}={")
                    append(totalByDisTotal)
                    append("}")
                    append(" and ")
                    append("je/dj{")
                    append(quantityByDisTotal)
                    append("}={")
                    append(quantityByPrice2)
                    append("}")
                    append("\nje_yh_total{")
                    append(totalYH)
                    append("}={")
                    append(totalYHCompute)
                    append("}")
                    append("\nje_ys{")
                    append(totalYS)
                    append("}={")
                    append(totalYSCompute)
                    append("}")
                }.toString()
                AppLogger.log(msg)
                // The index i in the message is zero-based, so the first detail row is reported as
                // row 0.
                throw IllegalArgumentException(Throwable("第" + i + "行商品明细的运算规则出现不正确！"))
            }
        }

        val head = headBean!!
        // Sums of the per-row je values are rounded once after adding, then compared with the
        // rounded head total je_mxtotal.
        val headMxTotal = round(head.je_mxtotal.toDouble())
        var bodyMxTotal = 0.0
        for (body in bodies) {
            bodyMxTotal += body.je.toDouble()
        }
        bodyMxTotal = round(bodyMxTotal)
        if (headMxTotal != bodyMxTotal) {
            val msg = "明细总金额：{" + bodyMxTotal + "}不等于表头商品总金额：{" + headMxTotal + "}"
            AppLogger.log(msg)
            throw IllegalArgumentException(Throwable(msg))
        }

        val headYHTotal = round(head.je_yh_mxtotal.toDouble())
        var bodyYHTotal = 0.0
        for (body in bodies) {
            bodyYHTotal += body.je_yh_total.toDouble()
        }
        bodyYHTotal = round(bodyYHTotal)
        if (headYHTotal != bodyYHTotal) {
            val msg = "明细总优惠：{" + bodyYHTotal + "}不等于表头商品总优惠：{" + headYHTotal + "}"
            AppLogger.log(msg)
            throw IllegalArgumentException(Throwable(msg))
        }

        val headYSTotal = round(head.je_ys_mxtotal.toDouble())
        var bodyYSTotal = 0.0
        for (body in bodies) {
            bodyYSTotal += body.je_ys.toDouble()
        }
        bodyYSTotal = round(bodyYSTotal)
        if (headYSTotal != bodyYSTotal) {
            val msg = "明细总应收：{" + bodyYSTotal + "}不等于表头商品应收：{" + headYSTotal + "}"
            AppLogger.log(msg)
            throw IllegalArgumentException(Throwable(msg))
        }

        val headTotalYH = head.je_yh_total
        val headZDYH = head.je_yhzd
        val headDisTotal = head.zk

        // Expected whole-bill discount is headYSTotal × (1 − zk) + je_yhzd + headYHTotal. For
        // example, 100 × (1 − 0.9) + 5 + 3 = 18, and je_yh_total must equal that rounded value.
        val headTotalYHCompute = round(DoubleUtil.adds(DoubleUtil.mul(headYSTotal, DoubleUtil.sub(1.0, headDisTotal)), headZDYH, headYHTotal).toDouble())
        if (headTotalYH != headTotalYHCompute) {
            val msg = "整单总优惠：{" + headTotalYH + "}与其他优惠汇总不相等：{" + headTotalYHCompute + "}"
            AppLogger.log(msg)
            throw IllegalArgumentException(Throwable(msg))
        }

        val headJeYys = round(head.je_ys.toDouble())
        // je_ys must equal the detail total minus the whole-bill discount, so with je_mxtotal 100
        // and je_yh_total 18 it must be 82.
        val headTotalYS = round(DoubleUtil.sub(headMxTotal, headTotalYH).toDouble())
        if (headJeYys != headTotalYS) {
            val msg = "应收金额：{" + headJeYys + "}不等于明细总金额减整单总优惠：{" + headTotalYS + "}"
            AppLogger.log(msg)
            throw IllegalArgumentException(Throwable(msg))
        }

        // The part of the whole-bill discount not already counted in the detail discounts must
        // match the sum of je_yh_fp. With 18 and 3, the rows' je_yh_fp must add up to 15.
        val headTotalYHCompute2 = round(DoubleUtil.sub(headTotalYH, headYHTotal).toDouble())
        var bodyTotalYHFP = 0.0
        for (body in bodies) {
            bodyTotalYHFP += body.je_yh_fp.toDouble()
        }
        bodyTotalYHFP = round(bodyTotalYHFP)
        if (bodyTotalYHFP != headTotalYHCompute2) {
            val msg = "整单优惠金额：{" + headTotalYHCompute2 + "}不等于明细商品优惠分摊金额：{" + bodyTotalYHFP + "}"
            AppLogger.log(msg)
            throw IllegalArgumentException(Throwable(msg))
        }
    }

    /**
     * All money comparisons go through this rounding, so values that differ only beyond
     * DecimalUtils' default precision compare as equal.
     */
    private fun round(d: Double): Double {
        return DecimalUtils.roundDefaultDouble(d)
    }

    private fun formatQuantity(value: Double): Double {
        // Goes through the Double's string form, so quantities are compared at DecimalUtils'
        // scaled precision rather than as raw doubles.
        return DecimalUtils.scaleAltTwoPlain(value.toString()).toDouble()
    }

    private fun getDb(): Database {
        return dbLazy.value
    }

    /**
     * Receives the outcome of saveBill; exactly one of the two methods is called per save when a
     * listener is set.
     */
    interface CheckCallback {
        fun onChecked(head: Td_ls_1cBean, bodies: List<Td_ls_2cBean>)
        fun onError(e: Exception, message: String?)
    }
}
