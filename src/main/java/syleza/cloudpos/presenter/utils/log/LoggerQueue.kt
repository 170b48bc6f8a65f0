/*
 * Buffers log entries in six bounded queues, one per category, each holding at most 60 entries,
 * and appends them to per-day text files under the app's log directory. Each offer method enqueues
 * without blocking. Once its queue holds 20 or more entries, it schedules a flush of that queue on
 * the shared IO pool, and flushAsync drains all six queues. The flush helpers share one lock, but
 * writeLog writes a single entry at once without it. resolveLogFile chooses the target file and
 * rolls over to numbered .txt.N parts once a file passes 2 MB.
 */
package syleza.cloudpos.presenter.utils.log

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.utils.DateUtils
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

/**
 * 描述: 日志队列
 */
object LoggerQueue {

    /**
     * Held by every private flush helper, so draining a queue, choosing its file and appending
     * happen for one queue at a time.
     */
    private val lock = Any()

    /**
     * 支付日志
     */
    private val payQueue = ArrayBlockingQueue<LogBean>(60)
    /**
     * 系统日志
     */
    private val sysQueue = ArrayBlockingQueue<LogBean>(60)
    /**
     * 接口调用日志
     */
    private val apiQueue = ArrayBlockingQueue<LogBean>(60)
    /**
     * edi相关日志
     */
    private val ediQueue = ArrayBlockingQueue<LogBean>(60)
    /**
     * jjc 日志
     */
    private val jjcQueue = ArrayBlockingQueue<LogBean>(60)
    /**
     * 异常
     */
    private val errorQueue = ArrayBlockingQueue<LogBean>(60)

    fun logDir(): File {
        return File(PathUtils.getExternalAppDataPath() + "/log/")
    }

    /**
     * Looks for files whose names start with prefix + today's compact date. With none, it returns
     * the plain .txt path. Otherwise it picks the current file and, if that file is over 2 MB,
     * returns the name of the next part instead.
     */
    private fun resolveLogFile(fileNamePrefix: String): String {
        val fileNamePrefixDay = fileNamePrefix + DateUtils.currentDateCompact()
        try {
            val logFiles = logDir().listFiles { _, name -> name.startsWith(fileNamePrefixDay) }

            // 如果日志文件尚未创建
            if (logFiles == null || logFiles.isEmpty()) {
                return logDir().absolutePath + "/" + fileNamePrefixDay + ".txt"
            }

            // 已创建, 则判断文件大小
            val logFile: File
            // With one match, that file is current. With two, the longer name wins, so .txt.1
            // beats .txt. With three or more, the plain .txt is dropped and the parts are sorted
            // numerically, so .txt.10 beats .txt.2.
            when (logFiles.size) {
                1 -> logFile = logFiles.first()
                2 -> {
                    val one = logFiles.first()
                    val two = logFiles.last()
                    logFile = if (one.name.length > two.name.length) one else two
                }
                else -> {
                    val ll = ArrayList<File>()
                    for (logFile1 in logFiles) {
                        val name = logFile1.name
                        if (!name.endsWith(".txt")) {
                            ll.add(logFile1)
                        }
                    }
                    logFile = ll.sortedWith(FileSuffixComparator(fileNamePrefixDay)).last()
                }
            }

            // Over 2,097,152 bytes, a plain .txt rolls to .txt.1 and a part .txt.N rolls to
            // .txt.N+1, e.g. .txt.3 to .txt.4. N is read by stripping prefix + date + ".txt." from
            // the name.
            return if (logFile.length() > 1024 * 1024 * 2) {
                if (logFile.name.endsWith(".txt")) {
                    logDir().absolutePath + "/" + fileNamePrefixDay + ".txt.1"
                } else {
                    val num = logFile.name.replace(fileNamePrefixDay + ".txt.", "").toInt()
                    logDir().absolutePath + "/" + fileNamePrefixDay + ".txt." + (num + 1)
                }
            } else {
                logFile.absolutePath
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when listing the directory or parsing a part number throws; it falls back
        // to the plain .txt file.
        return logDir().absolutePath + "/" + fileNamePrefixDay + ".txt"
    }

    /**
     * Only the sys entries get the user prefix; the other five categories are written as date and
     * content alone.
     */
    private fun flushAll() {
        synchronized(lock) {
            flushQueueWithUser(sysQueue, "sys")
            flushQueue(apiQueue, "api")
            flushQueue(ediQueue, "edi")
            flushQueue(payQueue, "pay")
            flushQueue(jjcQueue, "jjc")
            flushQueue(errorQueue, "error")
        }
    }

    fun flushAsync() {
        ThreadUtils.getIoPool().execute {
            flushAll()
        }
    }

    private fun flushErrorQueue() {
        synchronized(lock) {
            flushQueue(errorQueue, "error")
        }
    }

    private fun flushEdiQueue() {
        synchronized(lock) {
            flushQueue(ediQueue, "edi")
        }
    }

    private fun flushApiQueue() {
        synchronized(lock) {
            flushQueue(apiQueue, "api")
        }
    }

    private fun flushPayQueue() {
        synchronized(lock) {
            flushQueue(payQueue, "pay")
        }
    }

    private fun flushSysQueue() {
        synchronized(lock) {
            flushQueueWithUser(sysQueue, "sys")
        }
    }

    /**
     * Takes no lock itself, so it relies on its callers. drainTo moves everything currently
     * queued, and entries offered meanwhile wait for the next flush. Each line is date, two
     * spaces, content; lines are joined with CRLF and end with one, and the batch is appended in a
     * single write.
     */
    fun flushQueue(queue: BlockingQueue<LogBean>, fileNamePrefix: String) {
        if (queue.size > 0) {
            val tmp = ArrayList<LogBean>()
            queue.drainTo(tmp)
            val msg = tmp.joinToString(separator = "\r\n") {
                "${it.date}  ${it.content}"
            } + "\r\n"
            FileIOUtils.writeFileFromString(resolveLogFile(fileNamePrefix), msg, true)
        }
    }

    /**
     * Bypasses the queues and the lock. The line is prefixed with userName-name when
     * SessionStore.user is set.
     */
    fun writeLog(log: LogBean, fileNamePrefix: String) {
        val usr = SessionStore.user
        val f = if (usr != null) "${usr.userName}-${usr.name}  " else ""
        val msg = "$f${log.date}  ${log.content}\r\n"
        FileIOUtils.writeFileFromString(resolveLogFile(fileNamePrefix), msg, true)
    }

    /**
     * Returns true whether or not the write succeeded.
     */
    fun writeSys(log: LogBean): Boolean {
        writeLog(log, "sys")
        return true
    }

    /**
     * 写入日志, 使用"-"连接用户名
     */
    fun flushQueueWithUser(queue: BlockingQueue<LogBean>, fileNamePrefix: String) {
        // The user is read once at flush time, so every drained entry carries the user logged in
        // at the flush, not at the time it was logged.
        val usr = SessionStore.user
        val f = if (usr != null) "${usr.userName}-${usr.name}  " else ""
        if (queue.size > 0) {
            val tmp = ArrayList<LogBean>()
            queue.drainTo(tmp)
            val msg = tmp.joinToString(separator = "\r\n") {
                "$f${it.date}  ${it.content}"
            } + "\r\n"
            FileIOUtils.writeFileFromString(resolveLogFile(fileNamePrefix), msg, true)
        }
    }

    /** 按文件名中 ".txt." 之后的序号排序 */
    class FileSuffixComparator(private val prefix: String) : Comparator<File> {
        /**
         * Names without a numeric suffix after prefix + ".txt." throw NumberFormatException, which
         * resolveLogFile catches.
         */
        override fun compare(o1: File, o2: File) = compareValues(
            o1.name.replace("$prefix.txt.", "").toInt(),
            o2.name.replace("$prefix.txt.", "").toInt())
    }

    /**
     * 入队
     */
    fun offerError(log: LogBean): Boolean {
        // offer returns false instead of blocking when 60 entries are already queued. Each offer
        // made at 20 or more entries schedules its own flush, and later flushes that find the
        // queue empty write nothing.
        val success = errorQueue.offer(log)
        if (errorQueue.size >= 20) {
            ThreadUtils.getIoPool().execute {
                flushErrorQueue()
            }
        }
        return success
    }

    /**
     * 入队
     */
    fun offerEdi(log: LogBean): Boolean {
        val success = ediQueue.offer(log)
        if (ediQueue.size >= 20) {
            ThreadUtils.getIoPool().execute {
                flushEdiQueue()
            }
        }
        return success
    }

    /**
     * 入队
     */
    fun offerApi(logList: List<LogBean>): Boolean {
        // Each entry is offered on its own; entries that do not fit in the 60-entry queue are
        // dropped and false is returned.
        val success = logList.map { apiQueue.offer(it) }.all { it }
        // The size is checked once, after the whole batch, so a single call can take the queue
        // well past 20 before one flush is scheduled.
        if (apiQueue.size >= 20) {
            ThreadUtils.getIoPool().execute {
                flushApiQueue()
            }
        }
        return success
    }

    /**
     * 入队
     */
    fun offerPay(log: LogBean): Boolean {
        val success = payQueue.offer(log)
        if (payQueue.size >= 20) {
            ThreadUtils.getIoPool().execute {
                flushPayQueue()
            }
        }
        return success
    }

    /**
     * 入队
     */
    fun offerSys(log: LogBean): Boolean {
        // Flushed through flushQueueWithUser, so these lines get the user prefix.
        val success = sysQueue.offer(log)
        if (sysQueue.size >= 20) {
            ThreadUtils.getIoPool().execute {
                flushSysQueue()
            }
        }
        return success
    }
}
