/*
 * Runs the first initialisation handshake: zipDbAndInit zips the local database and sends an Init
 * SOAP request built from the registration client. A done reply stores the client in the session
 * and passes the launcher either the returned data or, when there is none, the server's message
 * and number, together with the InitDB.zip path. Another state resends after one second. An
 * unparseable reply resends at once under a counted limit, and transport errors go to
 * handleNetworkError.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;

import syleza.cloudpos.presenter.bean.dataExbean.InitXMLBean;
import syleza.cloudpos.presenter.bean.dataExbean.PullInitXml;
import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.DeviceInfo;
import syleza.cloudpos.presenter.utils.FileUtils;
import syleza.cloudpos.presenter.utils.LogUtils;

import java.io.File;
import java.util.List;

/**
 * 初始化数据的业务类
 */
abstract class InitDbExchange extends BaseExchange {

    /**
     * Counts immediate resends after unparseable replies; only retryInit changes it, and it is
     * reset to 0 once the limit is hit.
     */
    private int retryCount = 0;

    private final RegisterClient client;
    /**
     * Zip content and its file size in bytes, set by zipDbAndInit and reused unchanged by every
     * resend; until then the request carries an empty body and a length of 0.
     */
    private String body = "";
    private long bodyLength = 0;

    InitDbExchange(Context context, RegisterClient client) {
        super(context);
        this.client = client;
    }

    private void saveInitData(String initData, String downloadPath) {
        ExchangeLauncher.startDbFetch(context, initData, downloadPath);
    }

    private void reportInitError(String message, String number, String downloadPath) {
        ExchangeLauncher.startDbFetchWithShop(context, message, number, downloadPath);
    }

    /**
     * 重新发送初始化请求，超过次数后报告连接超时
     */
    private void retryInit() {

        // The check runs before the increment, so counts 0 to 5 each pass: six resends happen
        // before the seventh failure reports a timeout and resets the counter for a later attempt.
        if (retryCount <= 5) {
            retryCount++;
            sendInitRequest();
        } else {
            retryCount = 0;
            handleNetworkError("connection timeout ! ");
        }

    }

    private void handleInitResponse(String response) {
        try {
            List<InitXMLBean> beans = new PullInitXml().parse(response);
            // An empty list throws here and, like any other parse failure, lands in the catch
            // below and uses the counted resend.
            InitXMLBean bean = beans.get(0);

            LogUtils.logError("InitXMLBean : " + bean);

            if (this.doneMessage.equals(bean.getState())) {
                LogUtils.logInfo("beans : " + bean);
                String downloadPath = DeviceInfo.getDownloadDir2(context) + "InitDB.zip";

                File downloadDir = new File(downloadPath);
                if (downloadDir.exists()) {
                    FileUtils.deleteFile(downloadDir);
                    LogUtils.logInfo("downloadPath delete");
                }
                // The client is stored only on a done reply; UploadDbExchange later reads it back
                // from the session to build its Send requests.
                SessionStore.setRegisterClient(client);

                // Null, the literal text "null" and the empty string all count as no data, in
                // which case the server's message and number are passed on instead.
                if (bean.getData() == null || "null".equals(bean.getData()) || "".equals(bean.getData()))
                    reportInitError(bean.getMessage(), bean.getNumber(), downloadPath);
                else
                    saveInitData(bean.getData(), downloadPath);

            } else {
                LogUtils.logWarning("initData state : " + bean.getState());
                // This path does not touch retryCount, so a server that keeps answering with
                // another state is polled once a second without limit.
                scheduleRetry();
            }

        } catch (Exception e) {
            e.printStackTrace();
            retryInit();
        }
    }

    /**
     * 发送HTTP请求
     */
    private void sendInitRequest() {
        RegisterClient cCtx = this.client;
        LogUtils.logInfo("initData info : " + cCtx);
        // With no client the method returns without calling back, so neither a response nor an
        // error is reported.
        if (cCtx == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(buildSoapHeader("Init"));
        sb
                .append("<Id>")
                .append(this.getClientName(cCtx))
                .append("</Id>")
                .append("<MessageId></MessageId>")
                .append("<Length>")
                .append(this.bodyLength)
                .append("</Length>")
                .append("<DataBase>")
                .append(cCtx.getDataBase())
                .append("</DataBase>")
                .append("<Branch>")
                .append(cCtx.getBranch())
                .append("</Branch>")
                .append("<BranchID>")
                .append(cCtx.getBranchID())
                .append("</BranchID>")
                .append("<Lable></Lable>")
                .append("<Route></Route>")
                .append("<Mode>init</Mode>")
                .append("<Extension>zip</Extension>")
                .append("<FilePath></FilePath>")
                .append("<ValidCode>")
                .append(cCtx.getValidCode())
                .append("</ValidCode>")
                .append("<ClientName>")
                .append(cCtx.getClientName())
                .append("</ClientName>")
                .append("<From>")
                .append(cCtx.getFrom())
                .append("</From>")
                .append("<To></To>")
                .append("<Priority>0</Priority>")
                .append("<MAC>")
                .append(cCtx.getMAC())
                .append("</MAC>")
                .append("<AllowKey>")
                .append(cCtx.getAllowKey())
                .append("</AllowKey>")
                .append("<End></End>")
                .append("<Version>")
                .append("V4.10")
                .append("</Version>")
                .append("<DataProcess>sqlite</DataProcess>")
                .append("<Body>")
                .append(this.body == null ? "" : this.body)
                .append("</Body>");
        sb.append(buildSoapFooter("Init"));
        String arg1 = sb.toString();

        // 发送请求
        sendGet(arg1, new ExchangeHttpClient.ExchangeCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtils.logInfo("initData 访问成功 : " + result);
                handleInitResponse(result);
            }

            @Override
            public void onError(Throwable ex, String errorMessage) {
                // Transport errors are not retried; the callback's message is preferred, and the
                // exception's message is the fallback when it is null or empty.
                if (errorMessage != null && !errorMessage.isEmpty())
                    handleNetworkError(errorMessage);
                else handleNetworkError(ex.getMessage());
            }
        });

    }


    /**
     * 1秒后重连
     */
    private void retryInitAfterDelay() {
        try {
            // Runs on an IO pool thread, so the one-second pause keeps the caller free; an
            // interrupt only cuts the wait short and the request is still sent.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        sendInitRequest();
    }

    /**
     * 调度重连任务
     */
    private void scheduleRetry() {

        ThreadUtils.getIoPool().execute(InitDbExchange.this::retryInitAfterDelay);

    }

    /**
     * 调用对工具压缩本地数据库，并调用对应方法获取上传报文信息前部分的报文信息
     * 并发送报文获取接口相应的数据
     */
    void zipDbAndInit() {
        // The file returned by extractDatabase and the db_zip.zip path are handed to
        // extractAndRead, whose returned string becomes the request body.
        File uploadFile = extractDatabase(DeviceInfo.getTempDir());

        String outFlieName = DeviceInfo.getTempDir() + "/db_zip.zip";
        this.body = extractAndRead(uploadFile, outFlieName);
        // Length is the size in bytes of the file at outFlieName, taken after extractAndRead
        // returns, not the length of the body string.
        this.bodyLength = new File(outFlieName).length();
        LogUtils.logError("uploadFileLength :  " + bodyLength);
        sendInitRequest();

    }

}
