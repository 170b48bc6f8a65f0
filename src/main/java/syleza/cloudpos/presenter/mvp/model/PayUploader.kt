/*
 * Finds sales bills and payments that were left pending locally and sends them to the server one
 * at a time. startUpload runs on the IO pool under a lock on the class: first it handles
 * payment-only records (DAO-session Ts_exception_G_Bean rows with pay_state "2") through queryPay,
 * then full bills (DbHolder Ts_exceptionBean rows with their header, detail and payment rows)
 * through pay. Each phase builds a mutable list that serves as its queue: the upload method
 * removes the head, sends it, and calls itself from the callback with the new head. On success the
 * pending marker is deleted and the payment rows are saved again; on failure the marker stays for
 * a later run.
 */
package syleza.cloudpos.presenter.mvp.model

import android.util.Pair
import com.blankj.utilcode.util.ThreadUtils
import com.syleza.xutils.db.sqlite.Selector
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_skcBean
import syleza.cloudpos.presenter.bean.db.Ts_exceptionBean
import syleza.cloudpos.presenter.bean.entity.UploadDataBean
import syleza.cloudpos.presenter.bean.greendaobean.Ts_exception_G_Bean
import syleza.cloudpos.presenter.bean.server.cloud.OnLinePayBean
import syleza.cloudpos.presenter.dao.DbHolder
import syleza.cloudpos.presenter.mvp.model.payment.OnLinePayRequester
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.JsonUtils
import syleza.cloudpos.presenter.utils.LogUtils
import java.util.TreeMap

/**
 * 收款单据上传
 */
object PayUploader {

    /**
     * Returns at once; all lookups and the first request of each phase run on an IO pool thread.
     */
    @JvmStatic
    fun startUpload() {
        ThreadUtils.getIoPool().execute(Runnable {
            // The lock only covers this block, so any callback work that runs after the block
            // returns is not covered by it.
            synchronized(PayUploader::class.java) {
                LogUtils.logWithDate("开始检查是否有单据需要上传")
                var billList: MutableList<Pair<Ts_exception_G_Bean, UploadDataBean>>? = null
                var pairList: MutableList<Pair<Ts_exception_G_Bean, List<Td_ls_skcBean>>>? = null
                // Each of the four steps has its own try, so a failure in the payment phase does
                // not stop the bill phase.
                try {
                    LogUtils.logWithDate("开始获取单据需要上传的单据收款数量")
                    pairList = findPendingSkc()
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.traceError(e.message)
                }

                try {
                    // The non-empty check matters because startSkcUpload reads index 0 without
                    // checking.
                    if (pairList != null && !pairList.isEmpty()) {
                        LogUtils.logWithDate("需要上传的单据收款数据：" + JsonUtils.toJson(pairList))
                        startSkcUpload(pairList)
                        LogUtils.logWithDate("待上传单据收款数据上传成功")
                    } else {
                        LogUtils.logWithDate("没有待上传的单据收款数据！")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.traceError(e.message)
                }

                try {
                    LogUtils.logWithDate("开始获取单据需要上传的单据数量")
                    billList = findPendingBills()
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.traceError(e.message)
                }

                try {
                    if (billList != null && !billList.isEmpty()) {
                        LogUtils.logWithDate("需要上传的单据数据：" + billList.size)
                        startBillUpload(billList)
                        LogUtils.logWithDate("待上传单据数据上传成功")
                    } else {
                        LogUtils.logWithDate("没有待上传的单据数据！")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.traceError(e.message)
                }

            }
        })
    }

    /**
     * Returns null while a payment is in progress or when there are no markers. Otherwise it
     * returns a list, which is empty if every marker was skipped.
     */
    private fun findPendingBills(): MutableList<Pair<Ts_exception_G_Bean, UploadDataBean>>? {
        if (AppContextHolder.getAppContext().isPaying) {
            return null
        }
        // Pending bills: the ts_exception rows the payment writes beside the bill's rows (DbHolder)
        val exceptionGBeanList = DbHolder.getDb().findAll(Ts_exceptionBean::class.java)?.map { Ts_exception_G_Bean().apply { id = it.id; id_bill = it.id_bill } }
        // Each mapped bean carries only id and id_bill copied from its row.
        if (exceptionGBeanList != null && !exceptionGBeanList.isEmpty()) {
            LogUtils.logWithDate("待上传单据数量:" + exceptionGBeanList!!.size)
            val pairList = ArrayList<Pair<Ts_exception_G_Bean, UploadDataBean>>()
            for (e in exceptionGBeanList!!) {
                try {
                    LogUtils.logWithDate("订单ID:" + e.id_bill)
                    // The header row is looked up with id_bill as its primary key.
                    val tdLs1cBean = DbHolder.getDb().findById<Td_ls_1cBean>(Td_ls_1cBean::class.java, e.id_bill)
                    val tdLs2cList: List<Td_ls_2cBean> = DbHolder.getDb().findAll(Selector.from(Td_ls_2cBean::class.java).where("id_bill", "=", e.id_bill))
                    val tdLsSkcList: List<Td_ls_skcBean> = DbHolder.getDb().findAll(Selector.from(Td_ls_skcBean::class.java).where("id_bill", "=", e.id_bill))

                    // A bill is queued only if it has a header, at least one detail row and at
                    // least one payment row. For example, a marker whose bill has a header and two
                    // details but no payments is skipped and stays in the table.
                    if (tdLs1cBean == null || tdLs2cList.isEmpty() || tdLsSkcList.isEmpty()) {
                        continue
                    }
                    LogUtils.logWithDate("收款记录:" + JsonUtils.toJson(tdLsSkcList))
                    val pair = Pair(e, UploadDataBean(tdLs1cBean, tdLs2cList, tdLsSkcList))
                    pairList.add(pair)
                } catch (ignored: Exception) {
                }

            }
            return pairList
        }
        return null
    }

    /**
     * Same null rules as findPendingBills, but these markers come from the DAO session, filtered
     * on pay_state passed as the string "2".
     */
    private fun findPendingSkc(): MutableList<Pair<Ts_exception_G_Bean, List<Td_ls_skcBean>>>? {
        if (AppContextHolder.getAppContext().isPaying) {
            return null
        }
        val exceptionGBeanList = AppContextHolder.getAppContext().daoSession.tsExceptionGBeanDao.queryRaw("where pay_state = ?", "2")
        if (exceptionGBeanList != null && !exceptionGBeanList.isEmpty()) {
            LogUtils.logWithDate("待上传单据收款数量:" + exceptionGBeanList!!.size)
            val pairList = ArrayList<Pair<Ts_exception_G_Bean, List<Td_ls_skcBean>>>()
            for (e in exceptionGBeanList!!) {
                try {
                    LogUtils.logWithDate("订单ID:" + e.id_bill)
                    val tdLsSkcList: List<Td_ls_skcBean> = DbHolder.getDb().findAll(Selector.from(Td_ls_skcBean::class.java).where("id_bill", "=", e.id_bill))

                    // Markers without payment rows are skipped and remain pending.
                    if (tdLsSkcList.isEmpty()) {
                        continue
                    }
                    LogUtils.logWithDate("收款记录:" + JsonUtils.toJson(tdLsSkcList))
                    val pair = Pair(e, tdLsSkcList)
                    pairList.add(pair)
                } catch (ignored: Exception) {
                }

            }
            return pairList
        }
        return null
    }

    /**
     * The pair is removed before sending, so the recursive call in either callback always gets the
     * next item. With queue [A, B, C], A is removed and sent, the callback calls uploadBill(B),
     * then C, and each item is tried once per run.
     */
    private fun uploadBill(pair: Pair<Ts_exception_G_Bean, UploadDataBean>, list: MutableList<Pair<Ts_exception_G_Bean, UploadDataBean>>,
                           capplyuid: String) {
        list.remove(pair)
        val exceptionGBean = pair.first
        val uploadData = pair.second
        // A TreeMap keeps the request parameters ordered by key name.
        val paramMap = TreeMap<String, String>()
        paramMap["id_bill"] = exceptionGBean.id_bill
        paramMap["id_jbr"] = capplyuid
        val tdLs_1c = JsonUtils.toJson(uploadData.tdLs1cBean)
        val ls_2_data = JsonUtils.toJson(uploadData.tdLs2cList)
        val sk_data = JsonUtils.toJson(uploadData.tdLsSkcList)
        paramMap["ls_1_data"] = tdLs_1c
        paramMap["ls_2_data"] = ls_2_data
        paramMap["sk_data"] = sk_data
        // The marker's je_sp_ft_yh value is sent under the key jsonparam.
        paramMap["jsonparam"] = exceptionGBean.je_sp_ft_yh
        paramMap["jf_sp_mxtotal"] = exceptionGBean.jf_sp_mxtotal
        paramMap["jf_yd_mxtotal"] = exceptionGBean.jf_yd_mxtotal

        val onLinePayRequester = OnLinePayRequester()
        onLinePayRequester.pay(paramMap, object : CloudSubscriber<OnLinePayBean>() {
            override fun onSuccess(value: OnLinePayBean?) {
                LogUtils.logWithDate("上传成功：" + JsonUtils.toJson(value))
                //删除异常订单信息
                try {
                    // Deleting the marker by its id is what stops the next run from sending this
                    // bill again; if the delete throws, the bill will be sent again next time.
                    DbHolder.getDb().deleteById(Ts_exceptionBean::class.java, exceptionGBean.id)
                } catch (e: Exception) {
                    LogUtils.logWithDate("删除异常：" + e.message)
                    e.printStackTrace()
                }

                try {
                    // Writes back the payment rows read when the queue was built; a failure here
                    // is only printed.
                    DbHolder.getDb().saveOrUpdateAll(uploadData.tdLsSkcList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //进一步上传
                if (!list.isEmpty()) {
                    uploadBill(list[0], list, capplyuid)
                } else {
                    LogUtils.logWithDate("自动上传收款单据信息结束")
                }

            }

            override fun onFailure(message: String) {
                LogUtils.logWithDate("上传失败：$message")
                LogUtils.logWithDate("上传的数据：" + JsonUtils.toJson(paramMap))
                // On failure the queue still advances, but the marker is kept, so findPendingBills
                // picks the bill up on the next startUpload. If the last item fails, nothing marks
                // the end.
                if (!list.isEmpty()) {
                    uploadBill(list[0], list, capplyuid)
                }
            }

            override fun onFinish() {}
        })
    }

    private fun startBillUpload(billList: MutableList<Pair<Ts_exception_G_Bean, UploadDataBean>>) {
        LogUtils.logWithDate("自动上传收款单据信息开始")
        // The handler id is the session user's id only when showAssistant is on and a user exists;
        // otherwise id_jbr is sent as an empty string.
        val user = if (AppSettings.showAssistant) SessionStore.user else null
        val capplyer = if (user != null) user.id else ""
        // Index 0 is reachable because startUpload only calls this with a non-empty list.
        uploadBill(billList[0], billList, capplyer)
    }

    /**
     * Same queue walk as uploadBill, but it sends only the payment rows through queryPay, without
     * header or detail data.
     */
    private fun uploadSkc(pair: Pair<Ts_exception_G_Bean, List<Td_ls_skcBean>>, list: MutableList<Pair<Ts_exception_G_Bean, List<Td_ls_skcBean>>>,
                          capplyuid: String) {
        list.remove(pair)
        val exceptionGBean = pair.first
        val skcList = pair.second
        val paramMap = TreeMap<String, String>()
        paramMap["id_bill"] = exceptionGBean.id_bill
        paramMap["id_jbr"] = capplyuid
        val sk_data = JsonUtils.toJson(skcList)
        paramMap["sk_data"] = sk_data
        paramMap["jsonparam"] = exceptionGBean.je_sp_ft_yh
        paramMap["jf_sp_mxtotal"] = exceptionGBean.jf_sp_mxtotal
        paramMap["jf_yd_mxtotal"] = exceptionGBean.jf_yd_mxtotal

        val onLinePayRequester = OnLinePayRequester()
        onLinePayRequester.queryPay(paramMap, object : CloudSubscriber<OnLinePayBean>() {
            override fun onSuccess(value: OnLinePayBean?) {
                LogUtils.logWithDate("上传成功：" + JsonUtils.toJson(value))
                //删除异常订单信息
                try {
                    // The marker is removed from the DAO-session table, the same table
                    // findPendingSkc queries with pay_state "2".
                    AppContextHolder.getAppContext().daoSession.tsExceptionGBeanDao.delete(exceptionGBean)
                } catch (e: Exception) {
                    LogUtils.logWithDate("删除异常：" + e.message)
                    e.printStackTrace()
                }

                try {
                    DbHolder.getDb().saveOrUpdateAll(skcList)
                } catch (e: Exception) {
                    // Guards the skcList[0] read in the log message below.
                    if (!skcList.isEmpty()) {
                        LogUtils.logWithDate("收款表插入数据失败：" + skcList[0].id_bill + " 异常原因：" + e.message)
                    }
                    e.printStackTrace()
                }

                //进一步上传
                if (!list.isEmpty()) {
                    uploadSkc(list[0], list, capplyuid)
                } else {
                    LogUtils.logWithDate("自动上传收款单据信息结束")
                }

            }

            override fun onFailure(message: String) {
                LogUtils.logWithDate("上传失败：$message")
                LogUtils.logWithDate("上传的数据：" + JsonUtils.toJson(paramMap))
                // A failed item is dropped from this run's queue, and the queue moves on to the
                // next one.
                if (!list.isEmpty()) {
                    uploadSkc(list[0], list, capplyuid)
                }
            }

            override fun onFinish() {}
        })
    }

    /**
     * Same handler id rule as startBillUpload; the caller guarantees the list is non-empty.
     */
    private fun startSkcUpload(skcList: MutableList<Pair<Ts_exception_G_Bean, List<Td_ls_skcBean>>>) {
        LogUtils.logWithDate("自动上传收款单据信息开始")
        val user = if (AppSettings.showAssistant) SessionStore.user else null
        val capplyer = if (user != null) user.id else ""
        uploadSkc(skcList[0], skcList, capplyer)
    }
}
