/*
 * Downloads a data package while reporting progress, then passes the saved file to a subclass
 * through onFileDownloaded. There are two entry points: startSyncDownload sends a SOAP "DownLoad"
 * request whose reply carries the file as base64, and startDownload fetches a URL straight to a
 * file. Both reset the shared speed fields first and attach the same progressInterceptor, whose
 * listener turns byte counts into RegisterProgressEvent posts through updateProgress. Failures on
 * either path end in handleNetworkError.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;
import android.os.SystemClock;

import com.syleza.commonui.event.RegisterProgressEvent;

import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.bean.dataExbean.DownloadXMLBean;
import syleza.cloudpos.presenter.bean.dataExbean.PullDownloadXml;
import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.FileUtils2;
import syleza.cloudpos.presenter.utils.LogUtils;

import java.util.List;
import java.util.Locale;

/**
 * Download update
 */
abstract class DownloadExchange extends BaseExchange {

    /**
     * Byte count and time of the last progress post; while either is zero, the next callback only
     * records a baseline.
     */
    private long lastBytes = 0;
    private long totalBytes = 0;
    private long lastTimeMs = 0;
    /**
     * Smoothed rate in bytes per millisecond, converted to bytes per second only for display.
     */
    private long speed = 0;

    private final String downloadingTitle = AppContextHolder.getAppContext().getString(ErrorMessages.downing_shop_data);

    // 进度回调接口
    private final ProgressInterceptor progressInterceptor =
            new ProgressInterceptor(new ProgressListener() {
                @Override
                public void onProgress(String url, long bytesRead, long contentLength, boolean done) {
                    // The first callback of a transfer, or any callback while bytesRead is still
                    // 0, takes the else branch and records a baseline instead of computing a rate.
                    if (lastBytes != 0 && lastTimeMs != 0) {
                        long currentTimeMs = SystemClock.elapsedRealtime();
                        long timeSpanMs = currentTimeMs - lastTimeMs;

                        // Posts are throttled to about one per second; faster callbacks only
                        // update totalBytes. Example: an old speed of 100 and a new one of 200
                        // bytes/ms give (300 + 200) / 4 = 125.
                        if (timeSpanMs > 1000) {
                            // Integer division, so a rate below 1 byte per millisecond becomes 0.
                            long newSpeed = (bytesRead - lastBytes) / timeSpanMs;
                            speed = speed != 0 ? (speed * 3 + newSpeed) / 4 : newSpeed;

                            lastBytes = bytesRead;
                            lastTimeMs = currentTimeMs;
                            updateProgress(lastBytes, contentLength, speed);
                        }

                        totalBytes = contentLength;
                    } else {
                        lastBytes = bytesRead;
                        lastTimeMs = SystemClock.elapsedRealtime();
                        updateProgress(lastBytes, contentLength, speed);
                    }
                }
            });

    DownloadExchange(Context context) {
        super(context);
    }

    private void sendDownloadRequest(String downloadUrl, String lableInfo, RegisterClient downloadInfo,
                                    String downloadFilePath) {
        // Length carries lableInfo and FilePath carries the server file path; Mode is init here,
        // unlike the query mode of the Get and Remove requests.
        String getIdContent = buildSoapHeader("DownLoad") + "<Id>" + getClientName(downloadInfo) +
                "</Id><MessageId></MessageId><Length>" + lableInfo + "</Length>"
                + "<DataBase>" + downloadInfo.getDataBase() + "</DataBase>"
                + "<Branch>" + downloadInfo.getBranch() + "</Branch>"
                + "<BranchID>" + downloadInfo.getBranchID() + "</BranchID>"
                + "<Lable></Lable>"
                + "<Route></Route>"
                + "<Mode>init</Mode><Extension>zip</Extension>"
                + "<FilePath>" + downloadUrl + "</FilePath>"
                + "<ValidCode>" + downloadInfo.getValidCode() + "</ValidCode>"
                + "<ClientName>" + downloadInfo.getClientName() + "</ClientName>"
                + "<From>" + downloadInfo.getFrom() + "</From>"
                + "<To></To>"
                + "<Priority>" + downloadInfo.getPriority() + "</Priority>"
                + "<MAC>" + downloadInfo.getMAC() + "</MAC>"
                + "<AllowKey>" + downloadInfo.getAllowKey() + "</AllowKey>"
                + "<Begin>0</Begin>"
                + "<End></End>"
                + "<Version>V4.10</Version>"
                + "<DataProcess>sqlite</DataProcess>"
                + buildSoapFooter("DownLoad");

        // Passing the interceptor makes this POST drive the same progress events as a URL
        // download.
        sendPost(getIdContent, progressInterceptor, new ExchangeHttpClient.ExchangeCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logInfo("download result : " + response.length());
                LogUtils.logInfo("download result : downloadPath " + downloadFilePath);
                try {
                    List<DownloadXMLBean> downloadXmlList =
                            new PullDownloadXml().parse(context, response);

                    // If the parse result is null or empty, nothing happens: no file is written,
                    // onFileDownloaded is not called and no error is reported. Only the first bean
                    // is used.
                    if (downloadXmlList != null && downloadXmlList.size() > 0) {
                        FileUtils2.writeBase64ToFile(downloadXmlList.get(0).getDecoderBase64FileStr(), downloadFilePath);
                        onFileDownloaded(downloadFilePath);
                        LogUtils.logError("startSyncData ! ");
                    }
                } catch (Exception e) {
                    // Parse or write failures are reported the same way as a network failure.
                    e.printStackTrace();
                    handleNetworkError("download failure ！");
                }
            }

            @Override
            public void onError(Throwable e, String httpResultMessage) {
                LogUtils.logWarning("download onFailure : " + e.getMessage());
                e.printStackTrace();
                handleNetworkError("download failure ！");
            }
        });
    }

    /**
     * Binary units with one decimal above plain bytes; for example 1536 gives 1.5KB and 3145728
     * gives 3.0M. The default locale is used, so the decimal separator may be a comma.
     */
    private String formatSize(long size) {
        if (size < 1024) {
            return String.format(Locale.getDefault(), "%dB", size);
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fM", size / 1024f / 1024);
        } else {
            return String.format(Locale.getDefault(), "%.1fG", size / 1024f / 1024 / 1024);
        }
    }

    private void updateProgress(long completedSize, long totalSize, long downloadSpeed) {
        String sizeComplete = formatSize(completedSize);
        String sizeTotal = formatSize(totalSize);
        // speed is held in bytes per millisecond, so multiplying by 1000 gives bytes per second
        // before formatting.
        String speedStr = formatSize(downloadSpeed * 1000);

        String progressSizeTemplate = AppContextHolder.getAppContext().getString(
                ErrorMessages.download_size_template, sizeComplete, sizeTotal);
        String progressSpeedTemplate = AppContextHolder.getAppContext().getString(
                ErrorMessages.download_rate_template, speedStr);
        // Progress is 0 when totalSize is 0 or unknown, for example before the content length is
        // known.
        int progressNum = totalSize > 0 ? (int) (100L * completedSize / totalSize) : 0;

        EventBusUtils.post(new RegisterProgressEvent(downloadingTitle,
                false, progressNum, progressSpeedTemplate, progressSizeTemplate));
    }

    /**
     * Hook called with the local file path after either download path succeeds; the SOAP path
     * writes the file itself before calling it.
     */
    protected abstract void onFileDownloaded(String localFilePath);

    /**
     * Resetting the three fields makes the first progress callback of this transfer a baseline,
     * not a rate measured against an earlier download's counters.
     */
    void startDownload(String url, String filePath) {
        speed = 0;
        lastBytes = 0;
        lastTimeMs = 0;
        LogUtils.logInfo("newDownload " + url);
        // The string delivered to onSuccess is passed on unchanged as the local file path.
        ExchangeHttpClient downloadClient = new ExchangeHttpClient();
        downloadClient.downloadFile(url, filePath, progressInterceptor,
                new ExchangeHttpClient.ExchangeCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        LogUtils.logWarning("download onSuccess : ");
                        onFileDownloaded(filePath);
                    }

                    @Override
                    public void onError(Throwable e, String httpResultMessage) {
                        LogUtils.logWarning("download onFailure : " + e.getMessage());
                        e.printStackTrace();
                        handleNetworkError("download failure ！");
                    }
                });
    }

    void startSyncDownload(String serv_file, String label_file, String downloadPath) {
        speed = 0;
        lastBytes = 0;
        lastTimeMs = 0;
        // The registration record is read from SessionStore at call time and supplies every
        // credential field of the request.
        sendDownloadRequest(serv_file, label_file, SessionStore.getRegisterClient(), downloadPath);
    }
}
