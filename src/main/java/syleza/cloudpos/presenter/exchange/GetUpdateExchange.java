/*
 * Queries the server for the next remote update package and routes the run by the reply. The
 * constructor sends a SOAP "Get" request carrying the stored transport message id.
 * handleGetResponse parses the reply and, for an "update" reply, saves the package to GetDB.zip
 * and starts a simple exchange on it. A "fail" reply starts a reupload instead, and a reply
 * holding no package calls the subclass hook onGetFinished. Subclasses decide whether an empty
 * reply ends the cycle or triggers another query.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import syleza.cloudpos.presenter.bean.dataExbean.GetXMLBean;
import syleza.cloudpos.presenter.bean.dataExbean.PullGetXml;
import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppSettings;
import syleza.cloudpos.presenter.utils.DeviceInfo;
import syleza.cloudpos.presenter.utils.FileUtils2;
import syleza.cloudpos.presenter.utils.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

abstract class GetUpdateExchange extends BaseExchange {

    Map<String, Integer> statusCounts = new TreeMap<>();

    GetUpdateExchange(Context context) {
        super(context);
        // The request starts inside the superclass constructor, so it is sent before any subclass
        // constructor body runs.
        requestRemoteUpdate();
    }

    /**
     * Requests the remote update data package.
     */
    private void requestRemoteUpdate() {
        RegisterClient getData = SessionStore.getRegisterClient();

        // With no registration record, nothing is sent and onGetFinished is never called.
        if (getData == null) {
            return;
        }

        LogUtils.logMessage("开始获取远端数据");

        // MessageId is read from AppSettings, where the update branch below stores the id of each
        // package it receives.
        String getXML = buildSoapHeader("Get") +
                "<Id>get</Id><MessageId>" + AppSettings.getLatestTransportMessageId() + "</MessageId><Length>0</Length>"
                + "<DataBase>" + getData.getDataBase() + "</DataBase>"
                + "<Branch>" + getData.getBranch() + "</Branch>"
                + "<BranchID>" + getData.getBranchID() + "</BranchID>"
                + "<Mode>query</Mode><Extension>zip</Extension>"
                + "<ValidCode>" + getData.getValidCode() + "</ValidCode>"
                + "<ClientName>" + getData.getClientName() + "</ClientName>"
                + "<From>" + getData.getFrom() + "</From><Priority>0</Priority>"
                + "<MAC>" + getData.getMAC() + "</MAC>"
                + "<AllowKey>" + getData.getAllowKey() + "</AllowKey>"
                + "<Version>V4.10</Version><DataProcess>sqlite</DataProcess>"
                + buildSoapFooter("Get");

        sendDelete(getXML, new ExchangeHttpClient.ExchangeCallback() {
            @Override
            public void onSuccess(String response) {
                handleGetResponse(response);
            }

            @Override
            public void onError(Throwable e, String httpResultMessage) {
                // A network failure skips handleGetResponse, so neither onGetFinished nor any
                // launcher call below runs.
                handleNetworkError(httpResultMessage);
            }
        });
    }

    private void handleDownloadedPackage(String updatePackagePath) {
        ExchangeLauncher.startSimpleExchange(context, updatePackagePath);
    }

    /**
     * Called when no remote update package is found.
     */
    abstract void onGetFinished();

    private void handleGetResponse(String response) {
        LogUtils.logInfo("获取远端更新数据包返回值: " + response);
        try {
            List<GetXMLBean> getBeans = new PullGetXml().parse(response);
            String mode;
            if ((getBeans != null) && (getBeans.size() > 0)) {
                // Only the first bean of the reply is examined.
                GetXMLBean updateBean = getBeans.get(0);

                LogUtils.logError("远端数据包MessageId: " + updateBean.getMessageId());
                mode = updateBean.getMode();
                switch (mode) {
                    case "update":
                        // 把远端数据包messageId存入配置文件
                        AppSettings.setLatestTransportMessageId(updateBean.getMessageId());
                        String frontDatabasePath =
                                String.format("发现远端更新数据包MessageId: %s",
                                        updateBean.getMessageId());
                        LogUtils.logError(frontDatabasePath);
                        LogUtils.logMessage(frontDatabasePath);
                        // The fixed file name means each update package overwrites the previous
                        // GetDB.zip.
                        String downLoadZipFile = DeviceInfo.getDownloadDir2(context) + "GetDB.zip";
                        FileUtils2.writeBase64ToFile(updateBean.getData(), downLoadZipFile);

                        String downloadUpdateInfo = "远端更新数据包下载完毕，保存文件路径为: " + downLoadZipFile;
                        LogUtils.logError(downloadUpdateInfo);
                        handleDownloadedPackage(downLoadZipFile);
                        break;
                    case "fail":
                        // 提示获取远端更新数据包MessageId失败
                        String queryFailed = "获取远端更新数据包失败，MessageId: "
                                + updateBean.getMessageId();
                        LogUtils.logError(queryFailed);
                        LogUtils.logMessage(queryFailed);

                        // Begin and End from the reply bound the range handed to startDbReupload.
                        String beginReUseMessageId = updateBean.getBegin();
                        String endReUseMessageId = updateBean.getEnd();
                        ExchangeLauncher.startDbReupload(context, beginReUseMessageId, endReUseMessageId);
                        break;
                }
                // Runs for every mode once a bean is present, including modes that match neither
                // case.
                ExchangeLauncher.startDbSync(context, updateBean.getMessageId());
            } else {
                LogUtils.logError("没有发现远端更新数据包");
                LogUtils.logMessage("没有发现远端更新数据包");
                // Only the empty-reply path reaches the hook; exceptions while parsing or writing
                // are logged and end the run without it.
                onGetFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logWarning("handleSuccess exception : " + e);
        }
    }

}
