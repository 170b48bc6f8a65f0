/*
 * Starts a package download from its constructor, by SOAP request or by URL depending on which
 * constructor is used. On success it starts an upload of the saved package on the IO thread pool.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;

public class UpdateDownloadExchange extends DownloadExchange {

    UpdateDownloadExchange(Context context, String serv_file, String label_file, String downloadPath) {
        super(context);
        startSyncDownload(serv_file, label_file, downloadPath);
    }

    UpdateDownloadExchange(Context context, String url, String filePath) {
        super(context);
        startDownload(url, filePath);
    }

    private void applyDownloadedFile(String localFilePath) {
        ExchangeLauncher.startUploadPackage(context, localFilePath);
    }

    @Override
    protected void onFileDownloaded(String localFilePath) {
        ThreadUtils.getIoPool().execute(() -> applyDownloadedFile(localFilePath));
    }
}
