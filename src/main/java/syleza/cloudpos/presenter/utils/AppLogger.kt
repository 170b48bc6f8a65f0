/*
 * Routes application log text two ways: the trace methods print at once to a LogPrinter.Logger
 * when one is set, otherwise to android.util.Log, while the queue methods turn a message into a
 * timestamped LogBean and hand it to one of LoggerQueue's channels. The per-level flags gate only
 * the trace methods; the queue methods check only for blank text. Trace output longer than 3072
 * characters is split into consecutive pieces under one tag naming the calling class, method and
 * line. The one-argument log and queue methods are shortcuts for Java callers, and log() lets the
 * object serve as the HTTP logging interceptor's sink.
 */
package syleza.cloudpos.presenter.utils

import android.text.TextUtils
import android.util.Log
import common.core.base.log.LogPrinter
import syleza.cloudpos.presenter.mvp.model.interceptor.HttpLoggingInterceptor
import syleza.cloudpos.presenter.utils.log.CallerTracer
import syleza.cloudpos.presenter.utils.log.LogBean
import syleza.cloudpos.presenter.utils.log.LoggerQueue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppLogger : HttpLoggingInterceptor.Logger {

    // Optional output sink; when it is null everything goes to android.util.Log
    private var delegate: LogPrinter.Logger? = null

    /**
     * Level switches read at the start of each trace method; errorEnabled gates both traceError
     * and traceThrowable, and none of them affect the queue methods.
     */
    @JvmField
    var debugEnabled = true
    @JvmField
    var errorEnabled = true
    @JvmField
    var infoEnabled = true
    @JvmField
    var warnEnabled = true
    @JvmField
    var verboseEnabled = true
    @JvmField
    var queueEnabled : Boolean = true

    @JvmStatic
    @JvmOverloads
    fun queueWarnRecord(message: String, date: Date = Date(), timePrefix: String? = null, contentSuffix: String? = null) {
        // isBlank drops empty and whitespace-only text, so no LogBean is built for it; the same
        // check guards each single-record queue method.
        if (message.isBlank()) return
        // Warn records are offered to the pay channel.
        LoggerQueue.offerPay(buildRecord(date, message, timePrefix, contentSuffix))
    }

    @JvmStatic
    @JvmOverloads
    fun queueErrorRecord(message: String, date: Date = Date(), timePrefix: String? = null, contentSuffix: String? = null) {
        if (message.isBlank()) return
        // Error records are offered to the sys channel.
        LoggerQueue.offerSys(buildRecord(date, message, timePrefix, contentSuffix))
    }

    @JvmStatic
    @JvmOverloads
    fun queueDebugRecord(message: String, date: Date = Date(), timePrefix: String? = null, contentSuffix: String? = null) {
        if (message.isBlank()) return
        // Debug records use writeSys rather than an offer call.
        LoggerQueue.writeSys(buildRecord(date, message, timePrefix, contentSuffix))
    }

    @JvmStatic
    @JvmOverloads
    fun queueInfoRecord(message: String, date: Date = Date(), timePrefix: String? = null, contentSuffix: String? = null) {
        if (message.isBlank()) return
        // Info records are offered to the error channel.
        LoggerQueue.offerError(buildRecord(date, message, timePrefix, contentSuffix))
    }

    @JvmStatic
    @JvmOverloads
    fun queueVerboseRecord(message: String, date: Date = Date(), timePrefix: String? = null, contentSuffix: String? = null) {
        if (message.isBlank()) return
        // Verbose records are offered to the edi channel.
        LoggerQueue.offerEdi(buildRecord(date, message, timePrefix, contentSuffix))
    }

    @JvmStatic
    @JvmOverloads
    fun queuePairRecords(
        message1: String,
        date1: Date = Date(),
        warnTimePrefix: String? = null,
        warnContentSuffix: String? = null,
        message2: String,
        date2: Date? = Date(),
        errorTimePrefix: String? = null,
        errorContentSuffix: String? = null
    ) {
        // Both records go to offerApi as one list in this order; unlike the single-record methods
        // there is no blank check, and a null date2 falls back to the current time.
        val items = ArrayList<LogBean>()
        items.add(buildRecord(date1, message1, warnTimePrefix, warnContentSuffix))
        items.add(buildRecord(date2 ?: Date(), message2, errorTimePrefix, errorContentSuffix))
        LoggerQueue.offerApi(items)
    }

    @JvmStatic
    @JvmOverloads
    fun traceDebug(value: String?, tagPrefix: String = "mobile", caller: StackTraceElement = CallerTracer.caller) {
        if (!debugEnabled) return

        // The tag is built from the caller frame before the empty check, and a null or empty value
        // then produces no output.
        val tag = buildTag(caller, tagPrefix)
        if (value.isNullOrEmpty()) return

        // Text of up to 3072 characters goes out in a single call.
        if (value.length <= 3072) {
            if (delegate != null) {
                delegate!!.debug(tag, value)
            } else {
                Log.d(tag, value)
            }
            return
        }

        try {
            // Longer text is cut into 3072-character pieces: 7000 characters print as 3072, 3072
            // and a final 856, while 6144 prints as 3072 and a final 3072 because the loop stops
            // once the rest is no longer than the limit.
            var remaining: String = value
            while (remaining.length > 3072) {
                val chunk = remaining.substring(0, 3072)
                remaining = remaining.substring(3072, remaining.length)
                if (delegate != null) delegate!!.debug(tag, chunk) else Log.d(tag, chunk)
            }
            if (delegate != null) {
                delegate!!.debug(tag, remaining)
            } else {
                Log.d(tag, remaining)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun traceError(value: String?, tagPrefix: String = "mobile", caller: StackTraceElement = CallerTracer.caller) {
        if (!errorEnabled) return

        val tag = buildTag(caller, tagPrefix)
        if (value.isNullOrEmpty()) return

        // Error text goes to the delegate's info method when a delegate is set and to Log.e
        // otherwise; chunking follows traceDebug.
        if (value.length <= 3072) {
            if (delegate != null) {
                delegate!!.info(tag, value)
            } else {
                Log.e(tag, value)
            }
            return
        }

        try {
            var remaining: String = value
            while (remaining.length > 3072) {
                val chunk = remaining.substring(0, 3072)
                remaining = remaining.substring(3072, remaining.length)
                if (delegate != null) delegate!!.info(tag, chunk) else Log.e(tag, chunk)
            }
            if (delegate != null) {
                delegate!!.info(tag, remaining)
            } else {
                Log.e(tag, remaining)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun traceThrowable(e: Throwable?, tagPrefix: String = "mobile", caller: StackTraceElement = CallerTracer.caller) {
        if (!errorEnabled) return

        val tag = buildTag(caller, tagPrefix)
        // The message is the fixed word Throwable, so the check below passes on every call and the
        // detail comes from e, which may be null.
        val message = "Throwable"
        if (message.isNotEmpty()) {
            if (delegate != null) {
                delegate!!.error(tag, message, e)
            } else {
                Log.e(tag, message, e)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun traceInfo(value: String?, tagPrefix: String = "mobile", caller: StackTraceElement = CallerTracer.caller) {
        if (!infoEnabled) return

        val tag = buildTag(caller, tagPrefix)
        if (value.isNullOrEmpty()) return

        // Info text goes to the delegate's verbose method or to Log.i, chunked as in traceDebug.
        if (value.length <= 3072) {
            if (delegate != null) {
                delegate!!.verbose(tag, value)
            } else {
                Log.i(tag, value)
            }
            return
        }

        try {
            var remaining: String = value
            while (remaining.length > 3072) {
                val chunk = remaining.substring(0, 3072)
                remaining = remaining.substring(3072, remaining.length)
                if (delegate != null) delegate!!.verbose(tag, chunk) else Log.i(tag, chunk)
            }
            if (delegate != null) {
                delegate!!.verbose(tag, remaining)
            } else {
                Log.i(tag, remaining)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun flushQueue() {
        LoggerQueue.flushAsync()
    }

    private fun buildTag(caller: StackTraceElement, tagPrefix: String?): String {
        val callerClazzName = caller.className
        val shortClassName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1)
        val tag = String.format("%s.%s(L:%d)", shortClassName, caller.methodName, caller.lineNumber)
        return if (!TextUtils.isEmpty(tagPrefix)) "$tagPrefix:$tag" else tag
    }

    /**
     * Formats logTime down to milliseconds in the default locale, puts timePrefix before that text
     * and contentSuffix after the message, leaving out either when null. A new SimpleDateFormat
     * per call keeps one formatter from being shared across threads. The LogBean receives the
     * formatted time, the epoch milliseconds and the content.
     */
    private fun buildRecord(logTime: Date, value: String, timePrefix: String?, contentSuffix: String?): LogBean {
        val locale = Locale.getDefault()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", locale)

        val timeText = format.format(logTime)
        val first = if (timePrefix != null) timePrefix + timeText else timeText

        val content = if (contentSuffix != null) (value + contentSuffix) else value
        return LogBean(first, logTime.time, content)
    }

    /**
     * HttpLoggingInterceptor.Logger callback: each HTTP log line becomes a debug trace with the
     * default prefix.
     */
    override fun log(message: String) {
        traceDebug(message)
    }

    @JvmStatic
    fun logDebug(value: String?) {
        traceDebug(value)
    }

    @JvmStatic
    fun queueError(message: String) {
        queueErrorRecord(message)
    }

    @JvmStatic
    fun logError(value: String?) {
        traceError(value)
    }

    @JvmStatic
    fun logThrowable(e: Throwable?) {
        traceThrowable(e)
    }

    @JvmStatic
    fun logInfo(value: String?) {
        traceInfo(value)
    }

    @JvmStatic
    fun logMessage(value: String?) {
        // toString on a null value yields the text null, so a null is passed on rather than
        // skipped.
        LogUtils.logMessage(value.toString())
    }

    @JvmStatic
    fun logWarning(value: String?) {
        LogUtils.logWarning(value.toString())
    }

    @JvmStatic
    fun queueDebug(message: String) {
        queueDebugRecord(message)
    }

    @JvmStatic
    fun queueInfo(message: String) {
        queueInfoRecord(message)
    }

    @JvmStatic
    fun queueWarn(message: String) {
        queueWarnRecord(message)
    }
}
