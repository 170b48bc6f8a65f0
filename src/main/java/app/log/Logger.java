/*
 * Logs debug and error messages under a tag built from the caller's class, method and line.
 * Messages go to a settable callback, or to android.util.Log when none is set.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class Logger {
    public static String tagPrefix = "xlog";
    public static boolean enabled = true;
    public static boolean errorEnabled = true;
    public static LogCallback callback;

    public interface LogCallback {
        void verbose(String tag, String msg);

        void debug(String tag, String msg);

        void info(String tag, String msg);

        void error(String tag, String msg, Throwable tr);
    }

    public static void debug(String msg) {
        if (!enabled) {
            return;
        }
        String tag = formatTag(StackTraceUtils.getCallerElement());
        // The callback is copied into a local first, so the null check and the call see the same
        // value even if another thread changes it.
        LogCallback cb = callback;
        if (cb != null) {
            cb.debug(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void error(String msg, Throwable tr) {
        if (!errorEnabled) {
            return;
        }
        String tag = formatTag(StackTraceUtils.getCallerElement());
        LogCallback cb = callback;
        if (cb != null) {
            cb.error(tag, msg, tr);
        } else {
            Log.e(tag, msg, tr);
        }
    }

    public static String formatTag(StackTraceElement element) {
        String className = element.getClassName();
        // Keeps the text after the last dot. With no dot, lastIndexOf gives -1, so the whole name
        // stays.
        className = className.substring(className.lastIndexOf(".") + 1);
        String tag = String.format(Locale.getDefault(), "%s.%s(L:%d)", className, element.getMethodName(), element.getLineNumber());
        if (!TextUtils.isEmpty(Logger.tagPrefix)) {
            tag = Logger.tagPrefix + ":" + tag;
        }
        return tag;
    }
}
