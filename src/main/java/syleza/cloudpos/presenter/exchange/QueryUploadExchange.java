/*
 * Builds a query package. For the tables listed in the send database, it records the largest nlast
 * value found in the local database. It then closes the send database and uploads it zipped in
 * query mode, and starts the upload task after a ten-second wait.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import common.orm.base.Database;

import com.syleza.xutils.exception.DbException;
import com.tencent.wcdb.Cursor;

import syleza.cloudpos.presenter.bean.db.TablelistBean;
import syleza.cloudpos.presenter.utils.LogUtils;

import java.util.List;

/**
 * 发送查询包（各表最大nlast）至服务器的业务类
 */
class QueryUploadExchange extends UploadDbExchange {

    QueryUploadExchange(Context context) {
        super(context, "query");
    }

    private void updateMaxNlast(Database db, Database dbSend) throws DbException {
        List<TablelistBean> tablelistBeanListSend = queryTableList(dbSend);
        StringBuilder sb;
        TablelistBean temptb;

        if (tablelistBeanListSend != null && tablelistBeanListSend.size() > 0)  //代表有表
        {
            for (int i = 0; i < tablelistBeanListSend.size(); i++) {

                String tableName = tablelistBeanListSend.get(i).getName();

                // A null or empty name ends the loop, so tables listed after it keep their old
                // value.
                if (tableName == null || tableName.equals("")) {
                    break;
                } else {
                    //最大的nlast值
                    sb = new StringBuilder();
                    // ifnull turns the NULL max of an empty table into 0, so every processed table
                    // gets a value.
                    sb.append("select ifnull(max(cast(nlast as long)), 0) as val from ").append(tableName);
                    LogUtils.logInfo("sql : --" + sb.toString() + "--");

                    Cursor cr = db.execQuery(sb.toString());
                    // Moves from before the first row onto the single result row of the aggregate.
                    cr.move(1);
                    tablelistBeanListSend.get(i).setVal(cr.getString(0));
                    cr.close();

                    temptb = tablelistBeanListSend.get(i);
                    dbSend.saveOrUpdate(temptb);
                    LogUtils.logMessage("表" + tableName + "的最大nlast："+temptb.val);
                    temptb = null;
                }

            }
        }
    }

    @Override
    protected void onDatabasesReady() {
        LogUtils.logError("开始发送查询包到服务器...");
        LogUtils.logMessage("开始发送查询包到服务器...");
        try {
            updateMaxNlast(localDb, sendDb);
            // Closed before uploadDbZip so the zipped file holds the saved values; on failure it
            // is closed and the upload is skipped.
            sendDb.close();
        } catch (DbException e) {
            e.printStackTrace();
            sendDb.close();
            onExchangeDone();
            return;
        }
        uploadDbZip();
    }

    @Override
    void onExchangeDone() {
        try {
            // The ten-second pause blocks whichever thread calls this, and finally starts the
            // upload task even if the sleep is interrupted.
            Thread.sleep(10000);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ExchangeLauncher.startUploadTask(context);
            LogUtils.logInfo("发送查询包结束");
        }
    }

}
