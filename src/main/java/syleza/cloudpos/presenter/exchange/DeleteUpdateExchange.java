/*
 * Asks the server to remove a remote update package identified by a message id, as soon as the
 * object is constructed. The constructor hands the id to requestDeletePackage. That method reads
 * the registration record from SessionStore, builds a SOAP body wrapped in the "Remove" header and
 * footer, and sends it with sendGet. A reply only produces log lines; a failure is also passed to
 * handleNetworkError.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.LogUtils;

class DeleteUpdateExchange extends BaseExchange {
    DeleteUpdateExchange(Context context, String cachedMessageId) {
        super(context);
        // The request is fired from the constructor, so creating an instance is enough to start
        // it; there is no separate start call.
        requestDeletePackage(cachedMessageId);
    }

    private void requestDeletePackage(String cachedMessageId) {
        String deletingVersion = "开始删除远端更新数据包，MessageId: " + cachedMessageId;
        LogUtils.logError(deletingVersion);
        LogUtils.logMessage(deletingVersion);

        RegisterClient deleteData = SessionStore.getRegisterClient();
        LogUtils.logInfo("deleteData info : " + deleteData);

        // Without a registration record there are no credentials to put in the body, so nothing is
        // sent and neither callback nor the error handler runs.
        if (deleteData == null) {
            return;
        }

        // The body matches the Get request in GetUpdateExchange except for the Remove wrapper and
        // the MessageId, which here is the id passed in rather than the one stored in AppSettings.
        String postVersionXml = buildSoapHeader("Remove") +
                "<Id>get</Id><MessageId>" + cachedMessageId + "</MessageId><Length>0</Length>"
                + "<DataBase>" + deleteData.getDataBase() + "</DataBase>"
                + "<Branch>" + deleteData.getBranch() + "</Branch>"
                + "<BranchID>" + deleteData.getBranchID() + "</BranchID>"
                + "<Mode>query</Mode><Extension>zip</Extension>"
                + "<ValidCode>" + deleteData.getValidCode() + "</ValidCode>"
                + "<ClientName>" + deleteData.getClientName() + "</ClientName>"
                + "<From>" + deleteData.getFrom() + "</From><Priority>0</Priority>"
                + "<MAC>" + deleteData.getMAC() + "</MAC>"
                + "<AllowKey>" + deleteData.getAllowKey() + "</AllowKey>"
                + "<Version>V4.10</Version><DataProcess>sqlite</DataProcess>"
                + buildSoapFooter("Remove");
        sendGet(postVersionXml, new ExchangeHttpClient.ExchangeCallback() {
            @Override
            public void onSuccess(String response) {
                String versionResultMessage = "删除远端更新数据包成功，MessageId: " + cachedMessageId;
                LogUtils.logError(versionResultMessage);
                LogUtils.logMessage(versionResultMessage);
                LogUtils.logInfo("deleteData 访问成功 : " + response);
            }

            @Override
            public void onError(Throwable e, String httpResultMessage) {
                String versionResultMessage =
                        "删除远端更新数据包失败，MessageId: " + cachedMessageId + "，" +
                                httpResultMessage;
                LogUtils.logError(versionResultMessage);
                LogUtils.logMessage(versionResultMessage);
                // Besides logging, the failure text with the message id and HTTP message goes to
                // the shared network error handling.
                handleNetworkError(versionResultMessage);
            }
        });
    }
}
