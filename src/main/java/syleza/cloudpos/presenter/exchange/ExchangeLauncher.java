/*
 * Static entry points that start each kind of data exchange by constructing the matching exchange
 * object and keeping no reference to it, plus a shared running flag. startDbReupload and
 * startDbRetransfer construct their exchange on the IO thread pool, and every other starter does
 * so on the calling thread. startExchangeService launches ExchangeIntentService and only prints
 * any failure to start it.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ThreadUtils;

import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.services.ExchangeIntentService;
import syleza.cloudpos.presenter.utils.LogUtils;

public class ExchangeLauncher {
    /**
     * Read through the synchronized isRunning and written through setRunning, and nothing in this
     * class sets it on its own.
     */
    private static boolean running = false;

    public static void startExchangeService(Context context) {
        try {
            // startService can throw, for example IllegalStateException when a background start is
            // refused, so the failure is only printed.
            context.startService(new Intent(context, ExchangeIntentService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startDbReupload(final Context ctx, final String uuid, final String postXml) {
        LogUtils.logError("get db re upload: -------------------------------------" + uuid + "--" + postXml);
        // Logs the uuid and the posted XML at error level, then hands construction to the IO pool
        // so this method returns at once.
        ThreadUtils.getIoPool().execute(() -> new UpdateExchange(ctx, uuid, postXml));
    }

    /**
     * Package-private, like the other non-public starters, so only code in this package can start
     * these exchanges.
     */
    static void startDbFetch(final Context ctx, final String uuid, final String postXml) {
        new UpdateDownloadExchange(ctx, uuid, postXml);
    }

    static void startDbFetchWithShop(final Context ctx, final String uuid, final String postXml, String uuidShop) {
        // Same download exchange as startDbFetch, with uuidShop passed as an extra argument.
        new UpdateDownloadExchange(ctx, uuid, postXml, uuidShop);
    }

    public static void startRegister(final Context context, final RegisterClient client) {
        new InitUploadExchange(context, client);
    }

    public static void startUploadTask(Context context) {
        new FinishGetExchange(context);
    }

    public static void startDbRetransfer(final Context ctx, final String uuid, final String postXml) {
        LogUtils.logError("get db re upload: -------------------------------------" + uuid + "--" + postXml);
        ThreadUtils.getIoPool().execute(() -> new ReUploadExchange(ctx, uuid, postXml));
    }

    public static void sendDbQuery(Context context) {
        LogUtils.logError("send db query : --------------------------------------- ");
        new QueryUploadExchange(context);
    }

    public static void startFetchLatestData(Context context) {
        LogUtils.logError("正在获取最新的数据...");
        new RetryGetExchange(context);
    }

    public static void startHandshake(final Context context) {
        new ZeroSaleTempExchange(context);
    }

    static void startSimpleExchange(final Context context, final String message) {
        new SimpleExchange(context, message);
    }

    static void startUploadPackage(final Context context, final String xml) {
        new FlaggedExchange(context, xml);
    }

    static void startDbSync(final Context context, final String message) {
        new DeleteUpdateExchange(context, message);
    }

    /**
     * Synchronized on the class for reads, while setRunning writes the field without that lock.
     */
    public static synchronized boolean isRunning() {
        return running;
    }

    public static void setRunning(boolean isRunning) {
        running = isRunning;
    }
}
