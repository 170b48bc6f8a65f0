/*
 * Applies a downloaded database update package to the app's live database. applyUpdatePackage
 * unzips the archive into a temp folder, openDbFromDir opens the .db file found there, and
 * migrateData copies each table's rows page by page into the database from DbHolder. It then runs
 * any server-sent statements carried in the Ts_execsql table. After each non-empty table,
 * updateGlobalCfg reloads the in-memory cache or session value tied to that table so they match
 * the new data. Subclasses supply onExchangeFinished, which runs when the package holds no
 * database or the migration returns normally, while unzip and migration exceptions go to
 * handleNetworkError instead.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import common.orm.base.Database;

import com.syleza.commonui.event.RegisterProgressEvent;
import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.bean.db.Tb_payBean;
import syleza.cloudpos.presenter.bean.db.Tb_pay_configBean;
import syleza.cloudpos.presenter.bean.db.Tb_shopBean;
import syleza.cloudpos.presenter.bean.db.Ts_execsqlBean;
import syleza.cloudpos.presenter.bean.db.Ts_parmBean;
import syleza.cloudpos.presenter.bean.db.Ts_parm_posBean;
import syleza.cloudpos.presenter.bean.db.Ts_parm_shopBean;
import syleza.cloudpos.presenter.bean.db.Ts_parm_terraceBean;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.dao.DbHolder;
import syleza.cloudpos.presenter.dao.ParamConfigDao;
import syleza.cloudpos.presenter.dao.PayConfigCache;
import syleza.cloudpos.presenter.event.MessageEvent;
import syleza.cloudpos.presenter.mvp.model.ParamStore;
import syleza.cloudpos.presenter.mvp.model.PosParamStore;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.mvp.model.ShopParamStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.DeviceInfo;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.FileUtils;
import syleza.cloudpos.presenter.utils.KeyValueStore;
import syleza.cloudpos.presenter.utils.LogUtils;
import syleza.cloudpos.presenter.utils.PayTypeCache;
import syleza.cloudpos.presenter.utils.ZipUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.List;

abstract class DbUpdateExchange extends BaseExchange {
    /**
     * When true, migrateData posts a RegisterProgressEvent per page and per table, and on
     * completion resets the DOWNLOAD_DATABASE_IN_REGISTER flag.
     */
    protected boolean showProgress = false;
    /**
     * Rows of the Ts_execsql table read during the current migration; each non-empty page replaces
     * the previous one, so only the last non-empty page is kept.
     */
    private List<Ts_execsqlBean> execSqlList;
    /**
     * Set once any Ts_execsql page is non-empty; execSqlForServer does nothing while it is false.
     */
    private boolean bShouldExecSql;

    DbUpdateExchange(Context context) {
        super(context);
    }

    // 根据类名来判断是否更新对应的全局配置
    private void updateGlobalCfg(Database targetDb, String clsName) {
        // Tables are matched by simple class name, and tables not listed here trigger no refresh.
        // For the shop parameter table, the self-open-door value is looked up for the current shop
        // first and then for the default row with id_shop "0", and is broadcast as a MessageEvent
        // before all shop parameters reload.
        if (Ts_parm_shopBean.class.getSimpleName().equals(clsName)) { // 商铺参数表更新
            try {
                CloudStore store = currentStore();
                // With no store in the session the event is skipped, but the shop parameters below
                // still reload.
                if (store != null) {
                    // 同步自助开门参数
                    Ts_parm_shopBean shopParm = targetDb.findFirst(Selector.from(Ts_parm_shopBean.class)
                            .where("parmcode", "=", "iskt_self_opendoor")
                            .and("id_shop", "=", store.id_shop));
                    if (shopParm == null) {
                        shopParm = targetDb.findFirst(Selector.from(Ts_parm_shopBean.class)
                                .where("parmcode", "=", "iskt_self_opendoor")
                                .and("id_shop", "=", "0"));
                    }
                    if (shopParm != null) {
                        MessageEvent mes = new MessageEvent(shopParm.parmvalue);
                        EventBusUtils.post(mes);
                    }
                }
                // 重新加载商铺参数
                ShopParamStore.loadShopParms(false);
            } catch (Exception e) {
                // Failures are printed and swallowed so one cache refresh cannot stop the
                // migration loop.
                e.printStackTrace();
            }
        } else if (Tb_payBean.class.getSimpleName().equals(clsName)) { // 支付方式表更新
            PayTypeCache.reloadPayTypes();
        } else if (Tb_pay_configBean.class.getSimpleName().equals(clsName)) {
            PayConfigCache.reloadCache();
        } else if (Tb_shopBean.class.getSimpleName().equals(clsName)) { // 商户信息更新
            try {
                CloudStore store = currentStore();
                if (store != null) {
                    // Only the store name is synced: if the shop row's mc differs from the session
                    // copy, the session store is updated and saved back.
                    Tb_shopBean shopBean = targetDb.findFirst(Selector.from(Tb_shopBean.class).where("id", "=", store.id_shop));
                    if (shopBean != null && !com.blankj.utilcode.util.StringUtils.equals(shopBean.mc, store.mc)) {
                        store.mc = shopBean.mc;
                        SessionStore.setCloudStore(store);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Ts_parmBean.class.getSimpleName().equals(clsName)) { // 参数表更新
            ParamStore.initParams();
        } else if (Ts_parm_posBean.class.getSimpleName().equals(clsName)) { // 终端参数表更新
            PosParamStore.loadPosParms();
        }
    }

    /**
     * Runs only when the migration saw Ts_execsql rows, and each statement must match both the
     * current store's master user and shop, otherwise it is skipped.
     */
    private void execSqlForServer(CloudStore store, Database db, boolean bResult, List<Ts_execsqlBean> execSqlList) throws DbException {
        if (bResult && execSqlList != null && execSqlList.size() > 0) {
            for (Ts_execsqlBean bean : execSqlList) {
                LogUtils.logInfo("execSqlForServer bean : " + bean);
                if (bean != null && bean.id_masteruser.equals(store.id_masteruser) && bean.id_shop.equals(store.id_shop)) {
                    // Statements are routed by their first six characters, compared
                    // case-insensitively after trimming: "SELECT id ..." goes to execQuery and
                    // anything else, such as an UPDATE, goes to execNonQuery. A DbException ends
                    // the loop and propagates to migrateData.
                    if (!bean.execsql.trim().regionMatches(true, 0, "select", 0, 6)) {
                        LogUtils.logInfo("execSqlForServer bean : " + bean.execsql);
                        db.execNonQuery(bean.execsql);
                    } else {
                        db.execQuery(bean.execsql);
                        LogUtils.logInfo("select execSqlForServer bean : " + bean.execsql);
                    }
                    LogUtils.logInfo("成功执行");
                }
            }
        }
    }

    private CloudStore currentStore() {
        return SessionStore.getCloudStore();
    }

    /**
     * 在目录中查找.db文件并打开为数据库
     *
     * @param context
     * @param fileDir 数据库文件所在目录
     * @return 打开的数据库，没有找到时返回null
     */
    public static Database openDbFromDir(Context context, String fileDir) {
        // Returns null when listFiles gives null (missing or unreadable directory), when no
        // matching file exists, or when creating the database throws NullPointerException.
        File dir = new File(fileDir);
        File[] files = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // Names that merely contain ".db" are accepted, so suffixed files such as
                // "pos.db.bak" are found here.
                return pathname.isFile() && pathname.canRead() && pathname.getName().contains(".db");
            }
        });
        if (files != null && files.length != 0) {
            for (File file : files) {
                String fileName = file.getName();
                // The greedy group keeps everything up to the last ".db", so "pos.db.bak" becomes
                // "pos.db". A copy under that name is placed beside the original so the second
                // scan, which needs the exact suffix, finds it.
                String newName = fileName.replaceAll("(.*\\.db).*", "$1");
                if (newName.endsWith(".db")) {
                    FileUtils.copyFile(file, new File(file.getParentFile(), newName));
                }
            }
            File[] files1 = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isFile() && pathname.canRead() && pathname.getName().endsWith(".db");
                }
            });
            if (files1 != null && files1.length != 0) {
                // Takes the first exact .db file, and listFiles guarantees no order, so with
                // several candidates any one may be opened.
                File tempFile = files1[0];
                File dbFile = context.getDatabasePath(tempFile.getPath());
                try {
                    dbFile.setWritable(true);
                    String dbName = dbFile.getName();
                    // Splits the resolved path into directory and file name for DaoConfig. For
                    // example, ".../DbFile/pos.db" gives the directory ".../DbFile" and the name
                    // "pos.db".
                    String dbPath = dbFile.getPath().replace("/" + dbName, "");
                    Database.DaoConfig builder = new Database.DaoConfig(context);
                    builder.setDbDir(dbPath);
                    builder.setDbName(dbName);
                    return Database.create(builder);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    // 数据迁移
    private void migrateData(Database oldDB, Database newDB) throws DbException {
        // Locks the instance so that execSqlList and bShouldExecSql are not reset by another
        // migration on this object midway.
        synchronized (this) {
            String messageTip = AppContextHolder.getAppContext().getString(ErrorMessages.migration_shop_data);

            // tableClasses, iterated below, is read after this call on the old database, and its
            // size is the total in the overall progress text.
            loadTableClasses(oldDB);
            // Clears state from an earlier migration on this instance so old statements are not
            // run again.
            bShouldExecSql = false;
            execSqlList = null;

            int totalCount = tableClasses.size();
            long canCurrentCount = 0;
            for (Class cls : tableClasses) {
                canCurrentCount++;
                long rowCount;
                try {
                    // A table whose count fails is skipped entirely, and no progress event is
                    // posted for it.
                    rowCount = oldDB.count(cls);
                } catch (DbException e) {
                    e.printStackTrace();
                    continue;
                }
                String className = cls.getSimpleName();
                if (rowCount > 0) {
                    String message = "数据表" + className + "发现" + rowCount + "条更新数据";
                    LogUtils.logInfo(message);
                    LogUtils.logMessage(message);
                    int pageSize = 3000;
                    // Pages of 3000 rows are read by offset. For 4500 rows, i runs 0 and 1,
                    // reading offsets 0 and 3000.
                    for (int i = 0; i <= rowCount / pageSize; i++) {
                        try {
                            List list = oldDB.findAll(Selector.from(cls).offset(pageSize * i).limit(pageSize));
                            // A save that throws IllegalStateException is logged for that page
                            // only, and the loop goes on to the next page.
                            try {
                                //批量更新数据库
                                newDB.saveOrUpdateAll(list);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                LogUtils.logMessage("数据表" + className + "更新数据失败");
                            }
                            // 涉及后续执行sql语句逻辑
                            if (Ts_execsqlBean.class.getSimpleName().equals(className) && list.size() > 0) {
                                // Keeping the list lets execSqlForServer run these statements
                                // against the new database after all tables are copied.
                                bShouldExecSql = true;
                                execSqlList = list;
                            }
                        } catch (DbException e) {
                            // A failed page read is printed and skipped, and later pages are still
                            // tried.
                            e.printStackTrace();
                        }
                        if (showProgress) {
                            long canCount;
                            // The done count is capped at rowCount on the last page. For 4500
                            // rows, page 0 reports 3000/4500 (66%) and page 1 reports 4500/4500
                            // (100%), and the result is then clamped to 0..100.
                            if (pageSize * (i + 1L) > rowCount) {
                                canCount = (int) (rowCount);
                            } else {
                                canCount = pageSize * (i + 1L);
                            }
                            double pro = canCount;
                            double tot = rowCount;
                            double result = (pro / tot) * 100;
                            int progress = (int) result;
                            if (progress > 100) {
                                progress = 100;
                            } else if (progress < 0) {
                                progress = 0;
                            }
                            String canCountStr = canCount + "/" + rowCount;
                            String curCountStr = "总进度：" + canCurrentCount + "/" + totalCount;
                            EventBusUtils.post(new RegisterProgressEvent(messageTip, false, progress, canCountStr, curCountStr));
                        }
                    }
                    // Caches are refreshed once per table after all its pages, and the lookups
                    // inside read from the update database passed as oldDB.
                    updateGlobalCfg(oldDB, className);
                    if (cls == Ts_parm_terraceBean.class) {
                        new ParamConfigDao().refreshNetworkConfig();
                    }
                } else {
                    // Empty tables still advance the overall counter and are reported as complete
                    // with "0/0".
                    if (showProgress) {
                        String curCountStr = "总进度：" + canCurrentCount + "/" + totalCount;
                        EventBusUtils.post(new RegisterProgressEvent(messageTip, false, 100, "0/0", curCountStr));
                    }
                }
            }
            // The update database is closed here, before the server statements run against the
            // live one.
            oldDB.close();
            try {
                execSqlForServer(currentStore(), newDB, bShouldExecSql,execSqlList);
            } catch (DbException e) {
                e.printStackTrace();
                LogUtils.logInfo("执行失败");
                // On failure this returns early, so no completion event is posted and the flag is
                // not reset. The error is not rethrown, so applyUpdatePackage still deletes the
                // temp folder and calls onExchangeFinished.
                return;
            }
            if (showProgress) {
                // DOWNLOAD_DATABASE_IN_REGISTER is set to false only when a progress-reporting
                // migration gets past the server statements.
                KeyValueStore.putBoolean("DOWNLOAD_DATABASE_IN_REGISTER", false);
                EventBusUtils.post(new RegisterProgressEvent("数据迁移完成！", false, 100, "", ""));
            }
        }
    }

    /**
     * Called by applyUpdatePackage after migrateData returns normally or when the package contains
     * no database. It is not called after an unzip failure or a DbException.
     */
    protected abstract void onExchangeFinished();

    /**
     * 解压缩
     *
     * @param fileName   需要解压缩的文件
     * @param folderPath 解压到的目录
     */
    private void unzipFile(String fileName, String folderPath) throws IOException {
        File zipFile = new File(fileName);
        ZipUtils.unzip(zipFile, folderPath);
    }

    /**
     * Synchronized, so two packages are never extracted into the shared temp DbFile folder and
     * migrated at the same time through one instance.
     */
    synchronized void applyUpdatePackage(String zipFilePath) {
        String tempDir = DeviceInfo.getTempDir() + "DbFile";

        LogUtils.logInfo("开始解压更新包...");
        try {
            unzipFile(zipFilePath, tempDir);
        } catch (IOException e) {
            e.printStackTrace();
            String message = "解压更新文件" + zipFilePath + "失败，请重试";
            LogUtils.logInfo(message);
            LogUtils.logMessage(message);
            FileUtils.deleteFile(new File(tempDir));
            handleNetworkError("解压更新文件" + zipFilePath + "失败，请重试");
            return;
        } finally {
            LogUtils.logInfo("开始删除更新包...");
            // The downloaded zip is deleted whether or not extraction succeeded, and on failure
            // the partial temp folder is also removed before the error is reported.
            FileUtils.deleteFile(new File(zipFilePath));
        }

        Database tempDatabase = openDbFromDir(context, tempDir);
        // A package without a database is treated as a finished exchange, not an error.
        if (tempDatabase == null) {
            FileUtils.deleteFile(new File(tempDir));
            LogUtils.logInfo("没有从更新包中找到数据库 数据初始化完成！");
            LogUtils.logMessage("没有从更新包中找到数据库 数据初始化完成！");

            onExchangeFinished();
            return;
        }
        Database currentDatabase = DbHolder.getDb(); // 当前数据库

        LogUtils.logInfo("临时数据库文件夹路径: " + tempDatabase.getDaoConfig().getDbDir());
        LogUtils.logInfo("临时数据库文件名称: " + tempDatabase.getDaoConfig().getDbName());
        LogUtils.logInfo("本地数据库文件夹路径: " + currentDatabase.getDaoConfig().getDbDir());
        LogUtils.logInfo("本地数据库文件名称: " + currentDatabase.getDaoConfig().getDbName());

        try {
            LogUtils.logInfo("开始迁移更新数据...");
            LogUtils.logMessage("开始迁移更新数据...");

            // migrateData closes tempDatabase itself, and the temp folder is deleted on both the
            // success path and the DbException path.
            migrateData(tempDatabase, currentDatabase);
            FileUtils.deleteFile(new File(tempDir));

            LogUtils.logInfo("迁移更新数据完成!");
            LogUtils.logMessage("迁移更新数据完成！");
            onExchangeFinished();
        } catch (DbException e) {
            FileUtils.deleteFile(new File(tempDir));
            e.printStackTrace();
            String message = "迁移更新数据失败，" + e.getMessage();

            LogUtils.logMessage(message);
            handleNetworkError(message);
        }
    }
}
