/*
 * Takes over when a thread dies with an uncaught throwable. It logs the stack trace through
 * AppLogger, posts a short toast on the UI thread, waits two seconds, removes the application's
 * activities and kills the process. The handler that was the default when this object was built is
 * used only when handleCrash declines, and that happens only for a null throwable. Because the
 * constructor reads that default, create this object before installing it as the default handler.
 */
package syleza.cloudpos.presenter.crashTry;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import syleza.cloudpos.presenter.PresenterApplication;
import syleza.cloudpos.presenter.utils.AppLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashTryHandler implements Thread.UncaughtExceptionHandler {

    private final PresenterApplication application;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashTryHandler(PresenterApplication application) {
        this.application = application;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    }

    /**
     * Returns an empty string for null. The PrintWriter writes into a StringWriter, so closing it
     * after the text has been read loses nothing.
     */
    private String stackTraceToString(Throwable throwable) {
        StringWriter out = new StringWriter();
        PrintWriter pout = new PrintWriter(out);
        if (throwable != null) {
            throwable.printStackTrace(pout);
        }

        String message = out.toString();

        pout.close();

        return message;
    }

    /**
     * Returns false only for a null throwable. A failure while logging is caught, so the toast is
     * still posted and true is still returned.
     */
    private boolean handleCrash(Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        try {
            String crashDump = stackTraceToString(throwable);
            AppLogger.logError("uncaughtException happens crash : " + crashDump);
            AppLogger.queueDebug(crashDump);
        } catch (Exception ex) {
            AppLogger.logError("uncaughtException ex happens");
        }


        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("很抱歉,程序出现异常,即将关闭.");
            }
        });

        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean isHandle = handleCrash(ex);

        AppLogger.logDebug("uncaughtException() isHandle:" + isHandle);

        if (!isHandle && defaultHandler != null) {
            //如果自己没有处理则交给系统来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // Gives the posted toast time to show before the process ends.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                AppLogger.logDebug("uncaughtException() InterruptedException:" + e);
            }

            // Removes the open activities before killProcess ends the process.
            application.removeAllActivities();
            //否则我自己来处理
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            System.gc();
        }
    }
}
