/*
 * Declares the Logger callback with one method per level; only error also takes a Throwable.
 */
package common.core.base.log;

/**
 * 日志输出：AppLogger 设置了 Logger 时把日志交给它输出。
 */
public final class LogPrinter {

    public interface Logger {
        void debug(String tag, String message);

        void info(String tag, String message);

        void verbose(String tag, String message);

        void error(String tag, String message, Throwable e);
    }
}
