/*
 * Base for exchanges that upload a database to the server. Construction takes the app database
 * from DbHolder, opens a second database in the temp directory after extractDatabase has run
 * there, and calls onDatabasesReady so the subclass can fill it. uploadDbZip zips the temp
 * database and sends a Send SOAP request tagged with the mode. onExchangeDone runs when there is
 * no stored client, and also when the request succeeds or fails.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;
import android.os.SystemClock;

import common.orm.base.Database;

import syleza.cloudpos.presenter.bean.dataExbean.PullSendXml;
import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.bean.dataExbean.SendXMLBean;
import syleza.cloudpos.presenter.dao.DbHolder;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppSettings;
import syleza.cloudpos.presenter.utils.DeviceInfo;
import syleza.cloudpos.presenter.utils.FileUtils;
import syleza.cloudpos.presenter.utils.LogUtils;

import java.io.File;
import java.util.List;

/**
 * 数据库上传至服务器
 */
abstract class UploadDbExchange extends BaseExchange {

    /**
     * Database opened at dir with dbName; subclasses write to it and close it before calling
     * uploadDbZip.
     */
    Database sendDb;
    Database localDb;

    /**
     * Temp directory, assigned inside createSendDb and later used to build the upload and zip
     * paths.
     */
    String dir="";
    /**
     * Sent as the Mode element, for example "query" or "update" from the subclasses.
     */
    private String mode="";

    private String dbName = "";

    abstract void onExchangeDone();

    /**
     * dbName is set before createSendDb because that method opens the file by this name;
     * onDatabasesReady runs last, before any subclass constructor body or field initializer.
     */
    UploadDbExchange(Context context, String mode) {
        super(context);
        this.dbName="yunposcs.db";
        this.mode = mode;

        localDb=DbHolder.getDb();
        sendDb=createSendDb();

        LogUtils.logInfo("LocalDBUtils dir: " + localDb.getDaoConfig().getDbDir());
        LogUtils.logInfo("LocalDBUtils dbName: " + localDb.getDaoConfig().getDbName());
        LogUtils.logInfo("SendDBUtils dir: " + sendDb.getDaoConfig().getDbDir());
        LogUtils.logInfo("SendDBUtils dbName: " + sendDb.getDaoConfig().getDbName());

        onDatabasesReady();
    }

    private Database createSendDb() {
        extractDatabase(dir=DeviceInfo.getTempDir());

        Database.DaoConfig daoConfig=new Database.DaoConfig(context); //创建DbManager配置
        daoConfig.setDbDir(dir); // 设置数据库路径
        daoConfig.setDbName(dbName); //设置数据库名
        daoConfig.setDbVersion( 1); //设置版本号

        final Database db = Database.create(daoConfig);

        // With write-ahead logging off, SQLite writes changes straight into the main database file
        // rather than into a separate log file.
        db.getDatabase().disableWriteAheadLogging();
        return db;
    }

    private void handleSendResponse(String sendBody) {
        LogUtils.logInfo("sendData 访问成功 : " + sendBody);
        try {

            List<SendXMLBean> sendXmlBeanList = new PullSendXml().parse(sendBody);
            LogUtils.logError("SendXMLBean : " + sendXmlBeanList);
            // The reply state is only logged; neither outcome changes what happens next.
            if (sendXmlBeanList != null && sendXmlBeanList.size() > 0) {
                if (this.doneMessage.equals(sendXmlBeanList.get(0).getState())) {
                    LogUtils.logInfo(sendXmlBeanList.toString());
                    LogUtils.logInfo("sendData state : Done");
                    LogUtils.logInfo(sendXmlBeanList.get(0).getMessage());
                } else {
                    LogUtils.logWarning("sendData state : fail");
                }
            }
            // Reached on either state, but skipped when parsing throws, so the temp directory is
            // kept in that case.
            FileUtils.deleteFile(new File(DeviceInfo.getTempDir()));
        } catch (Exception e) {
            e.printStackTrace();

        }

    }




    /**
     * 本地库和发送库准备好后调用
     */
    protected abstract void onDatabasesReady();



    /**
     * 发送HTTP请求
     */
    private void sendUploadRequest(long uploadFileLength, String sendBody) {

        // The client comes from the session, where InitDbExchange stores it after a done init
        // reply; without it the exchange ends unsent.
        RegisterClient cCtx = SessionStore.getRegisterClient();
        LogUtils.logInfo("sendData info : " + cCtx);
        if (cCtx == null) {
            this.onExchangeDone();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(buildSoapHeader("Send"));
        // MessageId comes from the latest transport message id setting, and Length is the zip
        // file's byte size from uploadDbZip.
        sb
                .append("<Id>send</Id>")
                .append("<MessageId>")
                .append(AppSettings.getLatestTransportMessageId())
                .append("</MessageId>")
                .append("<Mode>")
                .append(this.mode)
                .append("</Mode>")
                .append("<Length>")
                .append(uploadFileLength)
                .append("</Length>")
                .append("<Branch>")
                .append(cCtx.getBranch())
                .append("</Branch>")
                .append("<BranchID>")
                .append(cCtx.getBranchID())
                .append("</BranchID>")
                .append("<DataBase>")
                .append(cCtx.getDataBase())
                .append("</DataBase>")
                .append("<From>")
                .append(cCtx.getFrom())
                .append("</From>")
                .append("<Extension>zip</Extension>")
                .append("<Priority>0</Priority>")
                .append("<Version>")
                .append("V4.10")
                .append("</Version>")
                .append("<DataProcess>sqlite</DataProcess>")
                .append("<ClientName>")
                .append(cCtx.getClientName())
                .append("</ClientName>")
                .append("<ValidCode>")
                .append(cCtx.getValidCode())
                .append("</ValidCode>")
                .append("<AllowKey>")
                .append(cCtx.getAllowKey())
                .append("</AllowKey>")
                .append("<MAC>")
                .append(cCtx.getMAC())
                .append("</MAC>")
                .append("<Body>")
                .append(sendBody==null?"":sendBody)
                .append("</Body>");
        sb.append(buildSoapFooter("Send"));

        // 生成报文
        String arg = sb.toString();

        LogUtils.logMessage("开始上传交换数据库");
        // 发送报文
        this.sendDelete(arg, new ExchangeHttpClient.ExchangeCallback() {
            @Override
            public void onSuccess(String result) {
                // onExchangeDone runs after the reply is handled and also on error, so subclasses
                // continue on either outcome.
                handleSendResponse(result);
                UploadDbExchange.this.onExchangeDone();
                LogUtils.logMessage("上传交换数据库成功");
            }

            @Override
            public void onError(Throwable ex, String errorMessage) {
                UploadDbExchange.this.onExchangeDone();
                LogUtils.logMessage("上传交换数据库失败，" + errorMessage);
            }
        });
    }

    void uploadDbZip() {
        File uploadFile;
        // Zip target inside the temp directory; extractAndRead returns the text that becomes the
        // request body.
        String outFlieName = dir + "/db_zip.zip";
        LogUtils.logInfo("uploadFile : " + (uploadFile = new File(dir + dbName)));

        String sendBody = extractAndRead(uploadFile, outFlieName);
        // currentThreadTimeMillis counts this thread's CPU time, not wall-clock time, and names
        // the sub-folder in the path given to copyFile.
        String filePath = dir + SystemClock.currentThreadTimeMillis() + "/db_zip.zip";

        FileUtils.copyFile(filePath, outFlieName, false);

        // Length is measured after the copy, from the zip at outFlieName.
        long uploadFileLength = new File(outFlieName).length();

        sendUploadRequest(uploadFileLength, sendBody);
    }

}
