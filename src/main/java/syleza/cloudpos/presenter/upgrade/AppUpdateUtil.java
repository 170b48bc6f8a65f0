/*
 * Shows an app-update prompt, downloads the new package through the system DownloadManager, and
 * installs it when the download-complete broadcast arrives. checkUpdate hands an UpdateCallback2
 * to UpdateChecker. Update info passed to showUpdateDialog or showUpdateDialogWithListeners is
 * stored in updateInfo and supplies the download URL, the notification title and the dialog text.
 * Depending on info.setup it either downloads at once or shows a dialog, whose cancel button is
 * left out for forced updates. Confirming hides the prompt, shows a progress dialog that cannot be
 * cancelled and enqueues the download; the inner receiver then posts a notification, closes the
 * progress dialog, starts the installer and unregisters itself.
 */
package syleza.cloudpos.presenter.upgrade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;

import syleza.cloudpos.presenter.Drawables;
import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.LayoutIds;
import com.syleza.selfservice.lib.ViewIds;
import syleza.cloudpos.presenter.bean.upgrade.UpdateInfoBody;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.DeviceInfo;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * App更新
 */
public class AppUpdateUtil {
    private final Context context;
    private AlertDialog updateDialog;
    private ProgressDialog progressDialog;
    private UpdateInfoBody updateInfo;
    /**
     * Set by checkUpdate; when true, the prompt has no cancel button whatever info.setup says.
     */
    private boolean forceUpdate = false;
    private DownloadCompleteReceiver downloadReceiver;
    /**
     * Optional listeners from showUpdateDialogWithListeners; each is called with a null View after
     * the built-in handling.
     */
    private View.OnClickListener cancelListener = null;
    private View.OnClickListener confirmListener = null;

    public AppUpdateUtil(Context context) {
        this.context = new WeakReference<>(context).get();
    }

    private Uri getApkUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.parse("file://" + file.toString());
        }
        return uri;
    }

    private void showDownloadNotification(File downloadFile, long downloadId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int icon = Drawables.app_logo;
        String tickText = context.getResources().getString(ErrorMessages.app_name) + "\u65b0\u7248\u672c,\u4e0b\u8f7d\u5b8c\u6210.";
        long when = System.currentTimeMillis();
        // Uses the legacy Notification constructor with a custom RemoteViews layout whose title
        // joins the app name and updateInfo.version.
        Notification notification = new Notification(icon, tickText, when);
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = getApkUri(downloadFile);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // Tapping the notification opens the downloaded package with the package-archive MIME type
        // so the installer can handle it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), LayoutIds.notification_item);
        String tile = DeviceInfo.getAppName(context) + "\u65b0\u7248\u672cv" + updateInfo.version;
        contentView.setTextViewText(ViewIds.notification_tile, tile);
        notification.contentView = contentView;
        notification.contentIntent = pendingIntent;
        // The download id, cast to int, serves as the notification id.
        nm.notify((int) downloadId, notification);//在通知栏上显示下载完成信息
    }


    /**
     * 显示更新进度框
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("\u6b63\u5728\u4e0b\u8f7d\u5347\u7ea7\u5b89\u88c5\u5305\uff0c\u8bf7\u7a0d\u5019\u3002\u3002\u3002");
        // The dialog cannot be cancelled by the user, so it stays until the completion receiver,
        // the cancel listener path or the download failure path dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        //点击外部及返回键均不取消
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private static String getFileName(String url) {
        // Returns everything after the last slash; for example, files/app/pos.apk gives pos.apk. A
        // URL with no slash is returned whole, and any query string stays attached.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private DialogInterface.OnClickListener createConfirmListener() {
        return (dialog, which) -> {
            //隐藏确定框
            dismissUpdateDialog();
            //显示进度框
            showProgressDialog();
            //开始下载
            startDownload();
            if (confirmListener != null) {
                // The external listener runs once the download is enqueued, not when it completes.
                confirmListener.onClick(null);
            }
        };
    }

    private DialogInterface.OnClickListener createCancelListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissUpdateDialog();
                // Without a cancel listener, cancelling only hides the prompt; with one, any
                // progress dialog is closed as well before the listener runs.
                if (cancelListener != null) {
                    dismissProgressDialog();
                    cancelListener.onClick(null);
                }
            }
        };
    }

    private String buildUpdateMessage(String version, String info) {
        String currentVersion = DeviceInfo.getVersionName(context);
        String message = "\u5f53\u524d\u7248\u672c\u4e3a : " + currentVersion + "\n\u6700\u65b0\u7248\u672c\u4e3a : " + version
                + "\n\u66f4\u65b0\u5185\u5bb9\u5982\u4e0b : \n" + info;
        return message;
    }

    public void checkUpdate(UpdateCallback2 updateCallback, String deviceId, boolean forceUpdate) {
        // The device id is written to the static UpdateConfig field before the request starts.
        UpdateConfig.deviceId = deviceId;
        this.forceUpdate = forceUpdate;
        UpdateChecker checker = new UpdateChecker(context);
        checker.requestUpdate(updateCallback);
    }

    private void startDownload() {
        //注册广播接收者，目的：监听下载状态
        registerDownloadReceiver();
        //获取DownloadManager服务
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // updateInfo must already be set by showUpdateDialog, since the package URL and version
        // come from it.
        UpdateInfoBody info = updateInfo;
        Uri uri = Uri.parse(info.url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setVisibleInDownloadsUi(false);//下载不可见
        //设置通知
        String title = DeviceInfo.getAppName(context) + "v" + info.version;
        request.setTitle(title);
        try {
            // Saves into the app's external files directory under yunpos, using the file name
            // taken from the URL. An IllegalArgumentException from here opens the settings page of
            // the system downloads provider and shows a tip.
            request.setDestinationInExternalFilesDir(context, "yunpos", getFileName(info.url));
            downloadManager.enqueue(request);//把下载任务加入下载队列
        } catch (IllegalArgumentException e) {
            //隐藏掉当前的Dialog
            if (cancelListener != null) {
                dismissProgressDialog();
                cancelListener.onClick(null);
            }
            //打开下载管理程序的应用详情设置页
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + "com.android.providers.downloads"));
            context.startActivity(intent);
            ToastUtils.showShort("\u8bf7\u542f\u7528\u4e0b\u8f7d\u7ba1\u7406\u7a0b\u5e8f\uff0c\u4ee5\u4fbf\u4e0b\u8f7d\u66f4\u65b0\u5e94\u7528\u7a0b\u5e8f\uff01");
            AppLogger.logError(e.getMessage());
            e.printStackTrace();
        }
    }

    private void registerDownloadReceiver() {
        // 注册广播接收者，监听下载状态
        downloadReceiver = new DownloadCompleteReceiver();
        AppContextHolder.getAppContext()
                .registerReceiver(
                        downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                );
    }

    private void dismissUpdateDialog() {
        //关闭对话框
        if (updateDialog == null) {
            return;
        }
        // When the context is an Activity that is finishing, dismiss is skipped. The field is
        // cleared in every case, so a second call does nothing.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                updateDialog.dismiss();
            }
        } else {
            updateDialog.dismiss();
        }
        updateDialog = null;
    }

    private void dismissProgressDialog() {
        //关闭对话框
        if (progressDialog == null) {
            return;
        }
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void showUpdateDialog(UpdateInfoBody info) {
        updateInfo = info;
        //直接下载，无提示框
        if (info.setup.equals(UpdateConfig.displayMode)) {
            startDownload();
            return;
        }
        //更新提示框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("\u5e94\u7528\u66f4\u65b0\u63d0\u793a").setMessage(buildUpdateMessage(info.version, info.info)).setPositiveButton("\u66f4\u65b0", createConfirmListener());
        // The cancel button appears only when the caller did not force the update and info.setup
        // differs from UpdateConfig.updateMode. Touching outside and the back key are both
        // disabled, so without that button the prompt can only be left through the update button.
        if (!forceUpdate && !info.setup.equals(UpdateConfig.updateMode)) {
            builder.setNegativeButton("\u53d6\u6d88", createCancelListener());
        }
        updateDialog = builder.create();
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);//return键不取消
        updateDialog.show();
    }

    public void showUpdateDialogWithListeners(UpdateInfoBody info, View.OnClickListener onConfirmListener, View.OnClickListener onCancelListener) {
        // Nothing resets these listeners, so they also apply to later calls on this instance.
        this.confirmListener = onConfirmListener;
        this.cancelListener = onCancelListener;
        showUpdateDialog(info);
    }

    private void unregisterDownloadReceiver() {
        try {
            // Any failure, such as the receiver not being registered, is only printed.
            AppContextHolder.getAppContext().unregisterReceiver(downloadReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows the start from a context that may not be an Activity, and the read grant
        // lets the installer open the FileProvider URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 授予目标应用读取该URI的权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getApkUri(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }


    public class DownloadCompleteReceiver extends BroadcastReceiver {
        private Context context;

        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            // This field shadows the outer context; the outer methods called below still use the
            // outer class's context.
            this.context = context.getApplicationContext();
            String action = intent.getAction();
            if (!action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                return;
            }
            // -1 is the fallback when the broadcast carries no id.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(completeDownloadId);//筛选下载任务，传入任务ID
            // Only a successful download with this id matches; with no match localUrl stays empty.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            String localUrl = "";
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                if (columnIndex >= 0) {
                    localUrl = cursor.getString(columnIndex);
                }
            }
            File downloadFile = new File(localUrl.replace("file://", ""));

            // 显示下载完毕的通知
            showDownloadNotification(downloadFile, completeDownloadId);
            // A missing file returns here, leaving the progress dialog open and the receiver
            // registered for a later completion broadcast.
            if (!downloadFile.exists()) {
                return;
            }
            // 下载完毕后，关闭进度条
            dismissProgressDialog();
            // 自动安装
            installApk(downloadFile);
            unregisterDownloadReceiver();
        }
    }
}
