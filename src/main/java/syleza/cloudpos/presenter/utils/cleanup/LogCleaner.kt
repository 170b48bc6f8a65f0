/*
 * Runs an at-most-daily housekeeping pass that trims local data: sales rows and exception records
 * older than 90 days, log and backup files older than 15 days, and promotions that ended over a
 * week ago. schedule() gates runs with lastRunMillis and, when a run is allowed, starts a one-shot
 * RxJava timer that calls runCleanup on the io scheduler 180 seconds later. runCleanup works
 * through the delete steps in a fixed order. Each step catches its own exceptions, so a failure in
 * one does not stop the ones after it.
 */
package syleza.cloudpos.presenter.utils.cleanup

import android.annotation.SuppressLint
import com.blankj.utilcode.util.PathUtils
import syleza.cloudpos.presenter.dao.DbHolder
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DateUtils
import syleza.cloudpos.presenter.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.greendao.database.Database

/**
 * 描述: 日志清理器
 */
object LogCleaner {

    /**
     * Epoch millis of the last accepted schedule() call; 0 means none has been accepted yet.
     * Volatile, so a value written on one thread is visible to the others.
     */
    @Volatile
    private var lastRunMillis: Long = 0L

    /**
     * Read once, when LogCleaner is first touched, so the app context and its daoSession must
     * already exist by then.
     */
    private val db: Database = AppContextHolder.getAppContext().daoSession.database

    /** 调度日志清理任务 (每 24 小时最多执行一次) */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun schedule() {
        // The first call only records the time and goes on to schedule. Later calls return unless
        // 24 hours (86,400,000 ms) have passed since the last accepted call: a call 10 hours later
        // returns, and one 25 hours later schedules again.
        if (lastRunMillis == 0L) {
            lastRunMillis = System.currentTimeMillis()
        } else if (System.currentTimeMillis() < lastRunMillis + 24L * 60 * 60 * 1000) {
            return
        }
        lastRunMillis = System.currentTimeMillis()

        // The timer emits a single 0L tick after 180 seconds, which runCleanup ignores. The
        // returned Disposable is not kept, so nothing here can cancel the pending run.
        Observable.timer(180, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { l -> runCleanup(l) },
                { throwable -> logFailure(throwable) }
            )
    }

    private fun runCleanup(aLong: Long?) {
        AppLogger.logDebug("开始删除历史日志...")

        // Database rows are handled first; the 15-day cutoff computed below applies only to the
        // file steps.
        deleteOldRecords()

        // The cutoff is today minus 15 days, formatted as 8-digit yyyyMMdd and parsed to Int.
        // Year, month and day are fixed-width, so numeric order matches calendar order when file
        // dates are compared.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -15)
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val day = sdf.format(cal.time)
        val oldDay = day.toInt()

        deleteOldLogs(oldDay)
        deleteOldBackups(oldDay)
        deletePromotions()
    }

    private fun logFailure(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun deletePromotions() {
        try {
            // Uses DbHolder's database, not the db field that deleteOldRecords uses.
            val db = DbHolder.getDb()
            val februaryOneDate = Calendar.getInstance()
            februaryOneDate.add(Calendar.DATE, -7)
            val formatDay = SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.getDefault())
            val dayString = formatDay.format(februaryOneDate.time)
            // The cutoff is seven days ago, with the time fixed at 23:59:59 by the pattern, and
            // day_e is compared as text. Shop links in tb_promote_shop are deleted first because
            // their subquery reads tb_promote, and the next statement removes those same rows.
            val promoteShopSql = "DELETE FROM tb_promote_shop WHERE id_bill IN (SELECT id_bill FROM tb_promote WHERE day_e < '$dayString');"
            try {
                db.getDatabase().execSQL(promoteShopSql)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logInfo(e.message)
            }
            val promoteSql = "DELETE FROM tb_promote WHERE day_e < '$dayString';"
            try {
                db.getDatabase().execSQL(promoteSql)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logInfo(e.message)
            }
        } catch (e1: Exception) {
            AppLogger.logError("删除历史日志发生异常： " + e1.message)
            e1.printStackTrace()
        }
    }

    /** 删除 backup 目录中 15 天前的压缩包 */
    private fun deleteOldBackups(oldDay: Int) {
        // Matching files are collected in one pass and deleted afterwards. Only names of the form
        // backup_ + 8 digits + anything + .zip are looked at. A file is deleted only when its date
        // is strictly below oldDay, so one dated exactly oldDay is kept.
        try {
            val dir = File(PathUtils.getExternalAppDataPath() + "/backup/")
            if (!dir.exists()) return
            val files = dir.listFiles()
            if (files == null || files.isEmpty()) return
            val regex = "backup_(\\d{8}).*\\.zip".toPattern()
            val toDelete = ArrayList<File>()
            for (f in files) {
                val m = regex.matcher(f.name)
                if (!m.matches() || m.groupCount() != 1) continue
                val dirDate = m.group(1)
                if (dirDate == null) continue
                if (oldDay > dirDate.toInt()) {
                    toDelete.add(f)
                }
            }
            for (delFile in toDelete) {
                FileUtils.delete(delFile)
            }
        } catch (e1: Exception) {
            AppLogger.logError("删除历史日志发生异常： " + e1.message)
            e1.printStackTrace()
        }
    }

    /** 删除 log 目录中 15 天前的日志文件 */
    private fun deleteOldLogs(oldDay: Int) {
        try {
            val dir = File(PathUtils.getExternalAppDataPath() + "/log/")
            if (!dir.exists()) return
            val files = dir.listFiles()
            if (files == null || files.isEmpty()) return
            // The 8 digits must sit directly before ".txt", and anything may follow it, so rotated
            // parts such as sys12345678.txt.3 match as well as the plain .txt file.
            val regex = "\\w*?(\\d{8})\\.txt.*".toPattern()
            val toDelete = ArrayList<File>()
            for (f in files) {
                val m = regex.matcher(f.name)
                if (!m.matches() || m.groupCount() != 1) continue
                val dirDate = m.group(1)
                if (dirDate == null) continue
                if (oldDay > dirDate.toInt()) {
                    toDelete.add(f)
                }
            }
            if (toDelete.isEmpty()) return
            for (delFile in toDelete) {
                FileUtils.delete(delFile)
            }
        } catch (e1: Exception) {
            AppLogger.logError("删除历史本地数据发生异常： " + e1.message)
            e1.printStackTrace()
        }
    }

    /** 删除 90 天前的交易记录及其相关数据（保留异常记录关联的单据） */
    private fun deleteOldRecords() {
        // The cutoff is 90 days before now, as yyyy-MM-dd HH:mm:ss text. SQLite's datetime()
        // returns stored values in that same layout, so the text comparisons follow time order.
        try {
            val cal = DateUtils.addDays(Date(), -90)
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val dateStr = sdf.format(cal)

            // Old exception rows are removed first. After that, only bills still referenced by a
            // surviving Ts_exception row are protected by the NOT IN filters below.
            val excepSql = "DELETE FROM TS_EXCEPTION WHERE datetime(RQ_CREATE) < '$dateStr'"
            try { db.execSQL(excepSql) } catch (e: Exception) { e.printStackTrace() }

            // The detail tables td_pos_2 and td_pos_sk go before td_pos_1 because their subqueries
            // select bills by td_pos_1 dates. Each statement has its own try, so one failure does
            // not skip the rest.
            val billSql = "DELETE \nFROM\n\ttd_pos_2 \nWHERE\n\tid_bill IN (\n\tSELECT\n\t\tP.id \n\tFROM\n\t\ttd_pos_1 P \n\tWHERE\n\t\tdatetime( P.RQ ) < '$dateStr' \n\tAND P.id NOT IN ( SELECT T.id_bill FROM Ts_exception T));"
            try { db.execSQL(billSql) } catch (e: Exception) { e.printStackTrace() }

            val skSql = "DELETE \nFROM\n\ttd_pos_sk \nWHERE\n\tid_bill IN (\n\tSELECT\n\t\tP.id \n\tFROM\n\t\ttd_pos_1 P \n\tWHERE\n\t\tdatetime( P.RQ ) < '$dateStr' \n\tAND P.id NOT IN ( SELECT T.id_bill FROM Ts_exception T));"
            try { db.execSQL(skSql) } catch (e: Exception) { e.printStackTrace() }

            val orderSql = "DELETE \nFROM\n\ttd_pos_1 \nWHERE\n\tdatetime( RQ ) < '$dateStr' \n\tAND id IN (\n\tSELECT\n\t\tP.id \n\tFROM\n\t\ttd_pos_1 P \nWHERE\n\tP.id NOT IN ( SELECT T.id_bill FROM Ts_exception T))"
            try { db.execSQL(orderSql) } catch (e: Exception) { e.printStackTrace() }
        } catch (e1: Exception) {
            e1.printStackTrace()
            AppLogger.logInfo(e1.message)
        }
    }
}
