/*
 * Pulls seventeen server tables into the local database in pages of 3000 rows, asking only for
 * rows newer than each table's highest local nlast. beginDownload arms the loading and success
 * flags, and startDownloadData then fires page 0 of every table without waiting. Each
 * DataLoaderSubscriber saves its page and then either requests the next page or counts its table
 * as done. pendingTables, loading, downloadSuccess and lastProgressTime are shared by every
 * table's callbacks on the io threads. When pendingTables reaches zero, one final DataInitEvent is
 * posted through EventBusUtils, and progress events in between are throttled to one per second.
 */
package syleza.cloudpos.presenter.mvp.model

import android.annotation.SuppressLint

import common.orm.base.Database

import com.blankj.utilcode.util.ThreadUtils

import syleza.cloudpos.presenter.api.PosDataApi
import syleza.cloudpos.presenter.bean.db.Tb_hyBean
import syleza.cloudpos.presenter.bean.db.Tb_hy_jfruleBean
import syleza.cloudpos.presenter.bean.db.Tb_hyflBean
import syleza.cloudpos.presenter.bean.db.Tb_payBean
import syleza.cloudpos.presenter.bean.db.Tb_pay_configBean
import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.db.Tb_promote_largessBean
import syleza.cloudpos.presenter.bean.db.Tb_promote_shopBean
import syleza.cloudpos.presenter.bean.db.Tb_promote_sortBean
import syleza.cloudpos.presenter.bean.db.Tb_shopBean
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean
import syleza.cloudpos.presenter.bean.db.Tb_sp_barcodeBean
import syleza.cloudpos.presenter.bean.db.Tb_spflBean
import syleza.cloudpos.presenter.bean.db.Tb_userBean
import syleza.cloudpos.presenter.bean.db.Ts_parmBean
import syleza.cloudpos.presenter.bean.db.Ts_parm_shopBean
import syleza.cloudpos.presenter.bean.db.Ts_parm_terraceBean
import syleza.cloudpos.presenter.bean.server.c8.DataDownloadBean
import syleza.cloudpos.presenter.dao.DbHolder
import syleza.cloudpos.presenter.event.DataInitEvent
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.EventBusUtils

import java.util.TreeMap

/**
 * The object keeps the context handed to BaseCloudModel for the life of the process, so the lint
 * warning about a static context is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object DataLoader : BaseCloudModel(AppContextHolder.getAppContext()) {
    /**
     * True from beginDownload until the final event is posted; while false, reportProgress and
     * onTableLoaded post nothing, and a table that runs out of retries does not clear
     * downloadSuccess.
     */
    private var loading = false          // 是否加载中
    @Volatile
    private var pendingTables = 0        // 未完成表数量
    
    /**
     * Set to the table count at the start of a run and never decremented, so totalTables -
     * pendingTables is the number of finished tables.
     */
    private var totalTables = 0          // 总数
    /**
     * Cleared when any table runs out of retries during loading; once false, requestPage stops
     * issuing requests for every table.
     */
    private var downloadSuccess = true   // 是否下载成功
    @Volatile
    private var lastProgressTime = 0L    // 最后一次更新进度
    
    /** 通知加载进度 */
    private fun reportProgress(table: String, current: Int, tableTotal: Long) {
        // A late page callback that arrives after the final event (loading false) or after the
        // counter hit zero posts nothing.
        if (!loading || pendingTables <= 0)
            return
        val now = System.currentTimeMillis()
        // Example: an event posted at t=0 makes calls at 400 ms and 900 ms silent, and the next
        // one at 1200 ms is posted and becomes the new reference time.
        if (now - lastProgressTime > 1000) {
            lastProgressTime = now
            EventBusUtils.post(
                DataInitEvent(
                    false, false,
                    "${table}表数据加载中，当前表进度${current}/${tableTotal}，总进度${(totalTables - pendingTables)}/$totalTables"
                )
            )
        }
    }
    
    /** 通知表加载完成，全部完成时通知结果 */
    private fun onTableLoaded(table: String) {
        if (!loading)
            return
        // Callers decrement through markTableDone before calling here, so a count of zero means
        // this was the last table; loading is cleared first so later callers return at the check
        // above.
        if (pendingTables <= 0) {
            loading = false
            // The final event carries true in both flags only when no table exhausted its retries,
            // and false then true when any did.
            if (downloadSuccess) {
                EventBusUtils.post(
                    DataInitEvent(
                        true, true, "数据下载完成，正在进入主页面....."
                    )
                )
            } else {
                EventBusUtils.post(
                    DataInitEvent(
                        false, true, "数据下载异常，请重新登录！"
                    )
                )
            }
        } else if (System.currentTimeMillis() - lastProgressTime > 1000) {
            lastProgressTime = System.currentTimeMillis()
            EventBusUtils.post(
                DataInitEvent(
                    false, false, "${table}表数据加载完毕，总进度${(totalTables - pendingTables)}/${totalTables}"
                )
            )
        }
    }
    
    /** 本地最大nlast与请求时不同时，删除该nlast及之后的数据 */
    private fun deleteStaleRows(dbDao: Database, table: String, nLast: String) {
        try {
            // Reads the maximum now, after this run may already have saved pages, and compares it
            // with nLast, the maximum read before the first request.
            val n = queryMaxNLast(dbDao, table)
            // Example: a run that started at nLast "100" and saved pages up to "250" deletes rows
            // with nlast >= 250; if nothing was saved the values match and nothing is deleted, and
            // an empty table ("0") is left alone.
            if (n != nLast && n.toLong() > 0) {
                AppLogger.logError("delete from $table where nlast >= $n")
                dbDao.getDatabase().execSQL("delete from $table where nlast >= $n")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message)
        }
    }
    
    /* 表数量— */
    private fun markTableDone() {
        // pendingTables is volatile, but a decrement is a read and a write, and callbacks on
        // different io threads can finish tables at once, so the lock keeps each decrement from
        // being lost.
        synchronized(this) {
            pendingTables--
        }
    }
    
    /** 重新加载所有表 */
    @JvmStatic
    fun restart() {
        // Resetting the counter lets the isDownloadFinished guard in startDownloadData pass even
        // while earlier requests are still outstanding; loading and downloadSuccess are left as
        // they were.
        pendingTables = 0
        startDownloadData()
    }
    
//   ===========================     下载部分模块          =============================
    
    /** 查询表中nlast最大值，如果表为空，则返回0 */
    private fun queryMaxNLast(dbDao: Database, table: String): String {
        var ret = "0"
        try {
            // The cast gives nlast numeric affinity so that max compares numbers ("99" < "100")
            // instead of text, and ifnull returns 0 for an empty table.
            val cursor = dbDao.execQuery("select ifnull(max(cast(nlast as long)), 0) as val from $table")
            if (cursor.moveToNext()) {
                ret = cursor.getString(0)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message)
        }
        // On any query error the result stays "0", which makes the table download from the start.
        return ret
    }
    
    /** 组装下载参数 */
    private fun buildParams(table: String, nLast: String, page: Int, pageSize: Int): Map<String, String> {
        // TreeMap keeps the keys in sorted order, so sign receives the five entries in a fixed
        // order; "sign" itself is added only after it is computed, so it is not part of its own
        // input.
        val param = TreeMap<String, String>()
        param["table"] = table
        param["id_shop"] = idShop
        param["nlast"] = nLast
        param["page"] = page.toString()
        param["pageSize"] = pageSize.toString()
        param["sign"] = sign(param)
        return param
    }
    
    /** 安全下载单表（异常自动递减计数并继续） */
    private fun runSafely(table: String, action: () -> Unit) {
        try {
            // Catches only errors thrown synchronously while a table's first request is being set
            // up; errors from the network request itself arrive later through the subscriber's
            // onFailure.
            action()
        } catch (e: Exception) {
            // The table is counted as done before onTableLoaded so that the zero check there can
            // see it; this path does not clear downloadSuccess.
            markTableDone()
            onTableLoaded(table)
            e.printStackTrace()
            AppLogger.logError(e.message)
        }
    }
    
    /** 是否没有未完成的表 */
    @JvmStatic
    fun isDownloadFinished(): Boolean = pendingTables == 0
    
    /** 构造订阅者 */
    class DataLoaderSubscriber<T>(retry: Int, dbDao: Database, table: String,
                                  nLast: String, requestMethod: (String, Int, Int, CloudSubscriber<DataDownloadBean<T>>) -> Unit, page: Int
    ) : CloudSubscriber<DataDownloadBean<T>>() {
        /**
         * Retries left for this page; each failure reissues the same page with one fewer, so a
         * starting value of 10 allows 11 attempts in all.
         */
        private val retries = retry
        private val dbDao = dbDao
        /**
         * The table's maximum nlast read before page 0; every page of the table is requested
         * against this same value, with only the page number advancing.
         */
        private val nLast = nLast
        private val requestMethod = requestMethod
        private val page = page
        
        private val table = table
        
        /**
         * When retries are exhausted the table is counted done and rows saved by this run are
         * trimmed back, so the next run's nlast query asks for them again.
         */
        override fun onFailure(message: String) {
            if (retries <= 0) {
                markTableDone()
                deleteStaleRows(dbDao, table, nLast)
                if (loading) {
                    downloadSuccess = false
                    onTableLoaded(table)  //加载下一张表
                }
            } else {
                // Goes through requestPage, so if another table has meanwhile failed, this retry
                // is dropped and the table is finished at once instead.
                requestPage(requestMethod, table, nLast, page, dbDao, retries - 1)
            }
        }
        
        override fun onFinish() {
        }
        
        /**
         * A null bean or an empty list skips saving; with a null bean the total falls to 0, so the
         * table is finished below without another request.
         */
        override fun onSuccess(bean: DataDownloadBean<T>?) {
            if (!bean?.list.isNullOrEmpty()) {
                try {
                    dbDao.saveOrUpdateAll(bean?.list)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logError(e.message)
                }
                try {
                    if ("ts_parm" == table) {
                        // Relies on the beans' equals: when every downloaded parameter row matches
                        // one already held in ParamStore.parmList, the save and initParams reload
                        // are skipped.
                        if (ParamStore.parmList.containsAll(bean!!.list as Collection<*>)) {
                            //是否所有都包含（即有完全一样的值）
                        } else {
                            try {
                                dbDao.saveOrUpdateAll(bean.list)
                                AppLogger.logInfo("数据表" + table + "成功更新了" + bean.list!!.size + "条数据")
                                ParamStore.initParams()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AppLogger.logError(e.message)
                            }
                        }
                    } else {
                        dbDao.saveOrUpdateAll(bean!!.list)
                        // After the shop and terrace parameter tables are saved, their in-memory
                        // copies are reloaded through ShopParamStore and NetworkConfig.
                        if ("ts_parm_shop" == table) {
                            ShopParamStore.loadShopParms(false)
                        }else if ("ts_parm_terrace" == table){
                            NetworkConfig.refreshAddresses()
                        }
                    }
                    
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logError(e.message)
                }
            }
            try {
                // outstr carries the table's total row count; if it is not a number the exception
                // is logged in the catch below.
                val total = bean?.outstr?.toLong() ?: 0L
                // Rows received so far, assuming every earlier page held exactly 3000 rows, so
                // this must match the page size passed in requestPage. Example: total 7500 gives
                // pages 0 and 1 of 3000 (6000 < 7500) and page 2 of 1500, where 7500 is not
                // greater and the table ends.
                val curByPage = page * 3000 + (bean?.list?.size ?: 0)
                if (total > curByPage) {
                    reportProgress(table, curByPage, total)
                    // Each new page starts again with a full 10 retries.
                    requestPage(requestMethod, table, nLast, page + 1, dbDao, 10)   //下一页
                } else {
                    markTableDone()
                    // ts_parm is left out here because its row count is already logged when it is
                    // saved.
                    if (curByPage > 0 && "ts_parm" != table)
                        AppLogger.logInfo("数据表${table}成功更新了${curByPage}条数据")
                    onTableLoaded(table)   //加载下一张表

                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(e.message)
            }
        }
    }
    
    /** 请求一页数据，失败时按剩余次数重试 */
    fun <T> requestPage(requestMethod: (String, Int, Int, CloudSubscriber<DataDownloadBean<T>>) -> Unit,
                        table: String, nLast: String, page: Int, dbDao: Database, retry: Int
    ) {
        // After any table has failed during loading, no further page is requested for any table:
        // each is counted done, trimmed back like a failed table and reported, so the final event
        // comes without waiting on the rest.
        if (loading&&!downloadSuccess) {
            markTableDone()
            deleteStaleRows(dbDao, table, nLast)
            onTableLoaded(table)
        }else{
            // Page size 3000 is the same figure the subscriber multiplies by the page number to
            // count rows received.
            requestMethod.invoke(
                nLast, page, 3000,
                DataLoaderSubscriber(retry, dbDao, table, nLast, requestMethod, page)
            )
        }
        
        
    }
    
    /** 下载所有表 */
    @Synchronized
    fun startDownloadData() {
        // A run whose tables are not all finished is left alone, so a second call during a
        // download does nothing; restart gets past this by zeroing the counter.
        if (!isDownloadFinished())
            return
        // The table loop runs on a background thread; beginDownload already runs this method on
        // the same single pool, so this task is queued behind the call that posts it.
        ThreadUtils.getSinglePool().execute {
            val dbDao: Database = DbHolder.getDb()
            // Tables are requested in this order, but each request is asynchronous and the loop
            // does not wait, so they can finish in any order.
            val list = arrayListOf(
                "tb_shop" to ::tbShop,
                "tb_sp_barcode" to ::tbSpBarcode,
                "tb_shopsp" to ::tbShopSp,
                "tb_spfl" to ::tbSpFl,
                "tb_hy" to ::tbHy,
                "tb_hyfl" to ::tbHyFl,
                "tb_pay" to ::tbPay,
                "tb_pay_config" to ::tbPayConfig,
                "ts_parm" to ::tsParm,
                "ts_parm_shop" to ::tsParmShop,
                "tb_user" to ::tbUser,
                "ts_parm_terrace" to ::tsParmTerrace,
                "tb_promote" to ::tbPromote,
                "tb_promote_largess" to ::tbPromoteLargess,
                "tb_promote_shop" to ::tbPromoteShop,
                "tb_promote_sort" to ::tbPromoteSort,
                "tb_hy_jfrule" to ::tbHyJfRule
            )
            // Every table's requests can finish on io threads while the loop is still running, so
            // the full count has to be in place before the first request is issued, or an early
            // decrement would be overwritten.
            pendingTables = list.size   //需放在循环之外
            totalTables = pendingTables
            list.forEach {
                runSafely(it.first) {
                    // Read once per table before page 0; deleteStaleRows compares against this
                    // value to know whether this run saved anything.
                    val nLast = queryMaxNLast(dbDao, it.first)
                    // Every fetch function has the same shape apart from the bean type, so they
                    // are cast to one generic signature. The type is erased at runtime, and the
                    // subscriber just passes the list on to saveOrUpdateAll.
                    val requestMethod = it.second as (String, Int, Int, CloudSubscriber<DataDownloadBean<Any>>) -> Unit
                    requestPage(requestMethod, it.first, nLast, 0, dbDao, 10)
                }
            }
        }
    }
    
    /** 开始下载所有表 */
    fun beginDownload() {
        // Both flags are set before the work is queued so that progress and final events are
        // enabled and earlier failures are forgotten when the first callback arrives.
        loading = true
        downloadSuccess = true
        ThreadUtils.getSinglePool().execute {
            startDownloadData()
        }
    }
    
    /*
 * ************************************，下面是各类获取数据*************************************
 */
    
    /**
     * tb_hy会员表
     */
    fun tbHy(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_hyBean>>) {
        // Each fetch function builds the signed parameters for its own table name and subscribes
        // the given observer on the io scheduler; observeOn io means the subscriber's callbacks,
        // and so all database writes and counter updates, run on io threads rather than the main
        // thread.
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryMembers(buildParams("tb_hy", nLast, page, pageSize))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_hyfl会员分类
     */
    fun tbHyFl(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_hyflBean>>) {
        // Same pattern as tbHy; the table name passed to buildParams must match the name paired
        // with this function in startDownloadData.
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryMemberClasses(buildParams("tb_hyfl", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_hy_jfrule会员积分规则s
     */
    fun tbHyJfRule(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_hy_jfruleBean>>) {
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryMemberPointRules(buildParams("tb_hy_jfrule", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_pay支付方式
     */
    fun tbPay(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_payBean>>) {
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryPays(buildParams("tb_pay", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * Payment configuration rows; same pattern as the other fetch functions, with no extra step
     * after saving.
     */
    fun tbPayConfig(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_pay_configBean>>) {
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryPayConfigs(buildParams("tb_pay_config", nLast, page, pageSize))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_promote促销单s
     */
    fun tbPromote(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_promoteBean>>) {
        // Promotion tables are downloaded independently of each other, so related rows may arrive
        // in any order during a run.
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryPromotes(buildParams("tb_promote", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_promote_largess促销单赠品s
     */
    fun tbPromoteLargess(nLast:String,page:Int, pageSize:Int,
                          observer: CloudSubscriber<DataDownloadBean<Tb_promote_largessBean>>
    ) {
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryPromoteLargess(buildParams("tb_promote_largess", nLast, page, pageSize))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_promote_shop促销单商品s
     */
    fun tbPromoteShop(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_promote_shopBean>>) {
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryPromoteShops(buildParams("tb_promote_shop", nLast, page, pageSize))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_promote_sort促销单类别s
     */
    fun tbPromoteSort(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_promote_sortBean>>) {
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryPromoteSorts(buildParams("tb_promote_sort", nLast, page, pageSize))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_shop门店表
     */
    fun tbShop(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_shopBean>>) {
        // Store table rows; saved with saveOrUpdateAll and given no special handling in the
        // subscriber.
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryShops(buildParams("tb_shop", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_shopsp门店商品表
     */
    fun tbShopSp(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_shopspBean>>) {
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryShopSps(buildParams("tb_shopsp", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_sp_barcode商品条码s
     */
    fun tbSpBarcode(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_sp_barcodeBean>>) {
        // Barcode rows; like every table, only rows newer than the local maximum nlast are
        // requested.
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryBarcodes(buildParams("tb_sp_barcode", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_spfl商品分类
     */
    fun tbSpFl(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_spflBean>>) {
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryGoodsClasses(buildParams("tb_spfl", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * tb_user用户表
     */
    fun tbUser(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Tb_userBean>>) {
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryUsers(buildParams("tb_user", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * ts_parm参数表
     */
    fun tsParm(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Ts_parmBean>>) {
        // Rows from this table go through the ParamStore comparison in onSuccess and trigger
        // ParamStore.initParams when they differ from the held parameters.
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryParms(buildParams("ts_parm", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * ts_parm_shop门店参数表
     */
    fun tsParmShop(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Ts_parm_shopBean>>) {
        // Each saved page of this table makes the subscriber reload store parameters through
        // ShopParamStore.loadShopParms(false).
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryShopParms(buildParams("ts_parm_shop", nLast, page, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
    /**
     * ts_parm_terrace平台参数表
     */
    fun tsParmTerrace(nLast:String,page:Int, pageSize:Int, observer: CloudSubscriber<DataDownloadBean<Ts_parm_terraceBean>>) {
        // Each saved page of this table makes the subscriber call NetworkConfig.refreshAddresses.
        ApiWrapper.getInstance().createLocalService<PosDataApi>(PosDataApi::class.java)
            .queryTerraceParms(buildParams("ts_parm_terrace", nLast, page, pageSize))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer)
    }
    
   
    
}
