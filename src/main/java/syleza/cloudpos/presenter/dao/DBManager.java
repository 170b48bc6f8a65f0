/*
 * Sets up the app's local SQLite database file and moves its schema forward to the installed app
 * version. initDbAsync runs initNormalDb on a pooled thread, and initDbFile then takes one of two
 * paths. If the file is absent, it copies the bundled raw database into getDbDirectory and records
 * the installed version code. If the file exists, checkDbVersion compares that code with the
 * stored one; when the installed code is higher, upgradeDb runs each SQL batch in upgradeSqlMap
 * whose version key exceeds the stored code, in ascending order, inside a transaction it shares
 * with repairTerraceTable. Both paths end by starting PostInitTask.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;
import android.os.Environment;

import common.orm.base.Database;

import com.blankj.utilcode.util.ThreadUtils;
import com.syleza.xutils.exception.DbException;
import com.tencent.wcdb.Cursor;

import syleza.cloudpos.presenter.PConstants;
import syleza.cloudpos.presenter.R;
import syleza.cloudpos.presenter.bean.db.Ts_parm_terraceBean;
import syleza.cloudpos.presenter.mvp.model.VersionStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.DeviceInfo;
import syleza.cloudpos.presenter.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no state beyond the context and three maps built during construction. Each new instance
 * calls every SQL-builder method again to fill upgradeSqlMap, so building an instance costs that
 * work even when no upgrade follows.
 */
public class DBManager {

    /**
     * Supplies the installed version code, the raw resource stream and the PostInitTask.
     * upgradeSqlMap does not read it; it reads AppContextHolder directly for its package check.
     */
    private final Context context;

    /**
     * Takes the application context from AppContextHolder, the same source upgradeSqlMap's package
     * check uses, so both always see one context.
     */
    public DBManager() {
        this.context = AppContextHolder.getAppContext();
    }

    /**
     * Field initializers run before this body, so upgradeSqlMap's package check still calls
     * AppContextHolder.getAppContext().getPackageName(). That call throws NullPointerException if
     * the holder returns null, whatever context is passed here.
     */
    public DBManager(Context context) {
        this.context = context;
    }

    /**
     * Version 393: one index on tb_promote.id_object. If that index already exists, CREATE INDEX
     * fails, and upgradeDb logs the failure and moves on to the next statement.
     */
    private String[] promoteIndexSqls() {
        String[] sqlArray = new String[1];
        sqlArray[0] = "CREATE INDEX 'tb_promote_id_object' ON 'tb_promote' ('id_object' ASC);";
        return sqlArray;
    }

    /**
     * Version 394: three new tb_shopsp columns. An added column without a DEFAULT leaves existing
     * rows NULL in it, so code reading rq_tj_b, rq_tj_e or dj_tj must accept NULL for rows that
     * predate the upgrade.
     */
    private String[] shopspPromoteColumns() {
        String[] sqlArray = new String[3];
        sqlArray[0] = "ALTER TABLE tb_shopsp ADD rq_tj_b TEXT;";
        sqlArray[1] = "ALTER TABLE tb_shopsp ADD rq_tj_e TEXT;";
        sqlArray[2] = "ALTER TABLE tb_shopsp ADD dj_tj decimal(18,7);";
        return sqlArray;
    }

    /**
     * Version 395: the same three-column shape as version 394, with hy in each name. Existing rows
     * are NULL in all three.
     */
    private String[] shopspHyPromoteColumns() {
        String[] sqlArray = new String[3];
        sqlArray[0] = "ALTER TABLE tb_shopsp ADD rq_tj_hy_b TEXT;";
        sqlArray[1] = "ALTER TABLE tb_shopsp ADD rq_tj_hy_e TEXT;";
        sqlArray[2] = "ALTER TABLE tb_shopsp ADD dj_tj_hy decimal(18,7);";
        return sqlArray;
    }

    /**
     * Version 399: with DEFAULT 1, SQLite gives every existing tb_shopsp row the value 1 for
     * flag_tj as soon as the column is added, without rewriting the rows.
     */
    private String[] shopspFlagTjColumn() {
        String[] sqlArray = new String[1];
        sqlArray[0] = "ALTER TABLE tb_shopsp ADD flag_tj INTEGER DEFAULT 1;";
        return sqlArray;
    }

    /**
     * Version 401: adds a composite index on barcode and flag_delete and an index on
     * tb_shopsp.id_sp, then drops the single-column barcode index that version 386 created. SQLite
     * matches table and index names without regard to case, so Tb_sp_barcode refers to
     * tb_sp_barcode.
     */
    private String[] barcodeIndexSqls() {
        String[] sqlArray = new String[3];
        sqlArray[0] = "CREATE INDEX `Tb_sp_barcode_barcode_delete` ON `Tb_sp_barcode` (`barcode` ASC, `flag_delete` ASC);";
        sqlArray[1] = "CREATE INDEX `tb_shopsp_id_sp` ON `tb_shopsp` (`id_sp` ASC)";
        // Runs only after the composite index exists, so barcode lookups keep an index between the
        // two statements. If the old index is absent, the drop fails and upgradeDb skips it.
        sqlArray[2] = "drop INDEX 'Tb_sp_barcode_barcode';";
        return sqlArray;
    }

    /**
     * Version 405: adds je_cx with default 0, then sets nlast to 0 on every tb_hy_jfrule row.
     * upgradeDb tries each statement separately, so the reset still runs when the column already
     * exists and the ALTER fails.
     */
    private String[] jfRuleColumnSqls() {
        String[] sqlArray = new String[2];
        sqlArray[0] = "ALTER TABLE tb_hy_jfrule ADD je_cx DECIMAL(28,7) NULL Default 0";
        sqlArray[1] = "UPDATE tb_hy_jfrule SET nlast = 0;";
        return sqlArray;
    }

    /**
     * key required for update
     * value is the update sql array
     */
    private final Map<Integer, String[]> upgradeSqlMap = new TreeMap<Integer, String[]>() {
        {
            // Versions up to 306 are registered only for packages other than
            // com.syleza.selfservice. That package's upgrades start at 337.
            if (!"com.syleza.selfservice".equals(AppContextHolder.getAppContext().getPackageName())) {
                put(118, barcodeTableSqls());
                put(123, userColumnSqls());
                put(124, tableListSqls());
                put(135, terraceTableSqls());
                put(136, tdLsJeColumnSqls());
                // This entry's value is null. When upgradeDb reaches it, it rebuilds
                // ts_parm_terrace and then goes on with the later keys.
                put(138, pendingSqls());
                put(141, paySortColumnSqls());
                put(143, selfstoreSqls());
                put(146, resendTableSqls());
                put(149, shopspColorSizeSqls());
                put(153, spflBhTableSqls());
                put(158, khRebuildSqls());
                put(161, tbKhSpTableSqls());
                put(211, shopHyDjColumnSqls());
                put(217, shopspGysColumnSqls());
                put(221, lszdStopColumnSqls());
                put(226, gysflTableSqls());
                put(233, shopColumnSqls());
                put(253, shopspPfColumnSqls());
                put(254, shopspFlagColumnSqls());
                put(256, exceptionTableSqls());
                put(257, exceptionJsonColumnSqls());
                put(259, exceptionMigrationSqls());
                put(260, payNlastColumnSqls());
                put(261, exceptionRetryColumnSqls());
                put(300, spflShopRebuildSqls());
                put(306, tdLsPayyhColumnSqls());
            }
            // Registered for every package, com.syleza.selfservice included. From this key on,
            // every version runs on every install whose stored version is lower.
            put(337, shopspTypeColumnSqls());
            put(345, hyShopCreateColumnSqls());
            put(356, parmPosColumnSqls());
            put(373, payBhColumnSqls());
            put(374, shopInitDateSqls());
            put(375, payFlagColumnSqls());
            put(379, shopspScrqColumnSqls());
            put(382, spflSortColumnSqls());
            put(386, indexAndCardSqls());
            put(393, promoteIndexSqls());
            put(394, shopspPromoteColumns());
            put(395, shopspHyPromoteColumns());
            put(399, shopspFlagTjColumn());
            put(401, barcodeIndexSqls());
            put(405, jfRuleColumnSqls());
        }
    };

    /**
     * Maps a table name to its CREATE statement. On each launch that finds an existing file,
     * createMissingDataauthorityTables creates any listed table that tableExists reports absent.
     * Holds one entry, outside the versioned batches.
     */
    private final Map<String, String> dataauthorityTables = new Hashtable<String, String>() {
        {
            put("tb_role_dataauthority", roleDataauthoritySql());
        }
    };

    /**
     * Maps a table name to the CREATE statement that repairTerraceTable uses both to create and to
     * recreate that table. Holds one entry, so the order of iteration over it never matters.
     */
    private final Map<String, String> terraceTables = new Hashtable<String, String>() {
        {
            put("ts_parm_terrace", terraceSql());
        }
    };

    /**
     * The bundled database that initNormalDb copies into place under the name yunpos.db when no
     * file exists there yet.
     */
    private static final int yunposResId = R.raw.yunpos;
    /**
     * initDbFile accepts any raw resource id together with a file name, so another bundled
     * database can be set up through the same copy-or-upgrade path.
     */
    public static final int yunposcsResId = R.raw.yunposcs;
    private static final int yunposYsResId = R.raw.yunpos_ys;

    /**
     * An existing file is never overwritten, only upgraded. A fresh copy records the installed
     * version code without calling upgradeDb, so no batch runs against it, and the next launch
     * compares against that stored code. runPostUpgrade follows on both paths.
     */
    private void initDbFile(int resId, String dbName) {
        // getDbDirectory ends with a separator, so appending a bare name such as yunpos.db gives a
        // full path to the file.
        String dbPath = getDbDirectory() + dbName;
        AppLogger.logInfo("db path : " + dbPath);
        // Only existence is checked here. An existing file that is empty or damaged still takes
        // the upgrade path, and each failing statement is logged and skipped there.
        if (new File(dbPath).exists()) {
            AppLogger.logInfo("数据库存在，判断是否需要更新数据库");
            checkDbVersion();
        } else {
            AppLogger.logInfo("数据库不存在，执行从raw资源文件复制到指定路径");
            copyRawDb(dbPath, resId);
            // Runs even when copyRawDb logged a failure, because copyRawDb catches IOException and
            // returns normally. A failed copy is therefore still recorded as up to date.
            VersionStore.setVersion(DeviceInfo.getVersionCode(context));
        }
        // Runs on both paths. Exceptions from PostInitTask are caught inside runPostUpgrade, so
        // they do not escape initDbFile.
        runPostUpgrade();
    }

    /**
     * Target of initDbAsync. Sets up yunpos.db from yunposResId on the calling thread, which is
     * the pooled thread when started through initDbAsync.
     */
    private void initNormalDb() {
        initDbFile(yunposResId, "yunpos.db");
        AppLogger.logDebug(" initNormal finish ");
    }

    /**
     * Counts sqlite_master rows whose type is table and whose name is the trimmed argument.
     * Returns true only for a count above zero. Returns false for a null name and for any
     * exception in the query, which is swallowed, so a failed lookup reads as absent and callers
     * then try to create the table.
     */
    private boolean tableExists(Database db, String tabName) {
        if (tabName == null) {
            return false;
        }
        Cursor cursor = null;

        boolean result = false;
        try {
            // Trimming means a name padded with spaces finds the same table. Matching in
            // sqlite_master uses plain string equality on the stored name.
            String sql = "select count(*) as c from Sqlite_master  where type ='table' and name ='" + tabName.trim() + "' ";
            cursor = db.getDatabase().rawQuery(sql, null);
            // count(*) yields exactly one row, and its first column holds the count, which is read
            // by index rather than through the alias c.
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } catch (Exception e) {
        } finally {
            // Closing in finally releases the cursor on the exception path too. A null cursor here
            // means rawQuery threw before returning one.
            if (null != cursor && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Called only from checkDbVersion, after any upgrade transaction has been committed. Each
     * absent table is created by its own statement; a DbException is printed and the loop goes on
     * to the next name.
     */
    private void createMissingDataauthorityTables() {
        Database db = DbHolder.getDb();
        for (String tableName : dataauthorityTables.keySet()) {
            if (!tableExists(db, tableName)) {
                try {
                    db.execNonQuery(dataauthorityTables.get(tableName));
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 检查 数据库是否需要更新
     */
    private void checkDbVersion() {
        // 检查版本号
        int recordVersion = VersionStore.getVersion();
        AppLogger.logInfo("records version : " + recordVersion);
        int currentVersion = DeviceInfo.getVersionCode(context);
        AppLogger.logInfo("current version : " + currentVersion);
        // Only a strictly newer installed version triggers an upgrade. An equal or lower one, as
        // after a downgrade, leaves both the schema and the stored version untouched. Example:
        // stored 380 and installed 405 upgrades; stored 405 and installed 405 does not.
        if (currentVersion > recordVersion) {
            // 更新数据库
            upgradeDb(recordVersion);
            // Stored after upgradeDb returns, even if some statements failed, since upgradeDb logs
            // and skips failures. Those batches are not tried again on a later launch, because
            // their keys are no longer above the stored version.
            VersionStore.setVersion(DeviceInfo.getVersionCode(context));
        }
        // Runs on every launch that finds an existing file, whether or not an upgrade ran. A table
        // absent from an older file is therefore added without a version change.
        createMissingDataauthorityTables();
    }

    /**
     * Reached only from upgradeDb for the null entry at key 138, with upgradeDb's transaction
     * open. An absent table is created and the transaction is left open. An existing table is
     * dropped through the Ts_parm_terraceBean mapping and recreated from terraceSql, which
     * discards all its rows.
     */
    private void repairTerraceTable() {
        AppLogger.logDebug("tableRepairForDelete ：");
        Database db = DbHolder.getDb();

        for (String tableName : terraceTables.keySet()) {
            AppLogger.logDebug("tableRepairForDelete ：table" + tableName);
            try {
                // tableExists also returns false when its query fails. In that case the CREATE
                // runs anyway and fails if the table is present, and the catch below prints the
                // error.
                if (!tableExists(db, tableName)) {
                    AppLogger.logDebug("tableRepairForDelete ：add" + tableName);
                    db.execNonQuery(terraceTables.get(tableName));
                } else {
                    AppLogger.logDebug("tableRepairForDelete ：add and delete" + tableName);
                    db.dropTable(Ts_parm_terraceBean.class);
                    db.execNonQuery(terraceTables.get(tableName));
                    // This commits and ends the transaction that upgradeDb opened. Only this
                    // branch does so.
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies the raw resource byte for byte to dbPath through FileUtils.copyStream. If the target
     * directory does not exist, FileOutputStream throws FileNotFoundException, an IOException,
     * which is logged here and not passed on. The caller cannot tell success from failure.
     */
    private void copyRawDb(String dbPath, int resId) {
        InputStream Is = context.getResources().openRawResource(resId);
        try {
            FileOutputStream FOs = new FileOutputStream(dbPath);
            FileUtils.copyStream(Is, FOs);
            AppLogger.logInfo("copy db file success : " + dbPath);
        } catch (IOException e) {
            AppLogger.logError("copy db file exception : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 获取数据库路径
     */
    public static String getDbDirectory() {
        // Prefixes /data to Environment.getDataDirectory(). When that directory is /data, the
        // result is /data/data/ followed by PConstants.printerName and a trailing separator, which
        // callers rely on when they append a bare file name.
        return File.separator + "data" + Environment.getDataDirectory().getAbsolutePath() + File.separator + PConstants.printerName + File.separator;
    }

    /**
     * Version 118: adds tb_spfl.flag_delete with default 0, so existing categories read 0. Then
     * creates tb_sp_barcode and tb_sp_pic, each keyed by a 40-character text id.
     */
    private String[] barcodeTableSqls() {
        String[] sqlArray = new String[3];
        sqlArray[0] = "ALTER TABLE tb_spfl ADD COLUMN flag_delete TINYINT DEFAULT 0";
        sqlArray[1] = "create table tb_sp_barcode (\n" +
                "   id                   varchar(40)          not null,\n" +
                "   barcode              varchar(30)          null,\n" +
                "   id_shop              varchar(40)          null,\n" +
                "   id_sp                varchar(40)          null,\n" +
                "   flag_delete          tinyint              null,\n" +
                "   nlast                bigint               null,\n" +
                "   flag_master          tinyint              null,\n" +
                "   constraint PK_TB_SP_BARCODE primary key (id) )";
        sqlArray[2] = "CREATE TABLE tb_sp_pic (\n" +
                "    id          VARCHAR (40)   NOT NULL,\n" +
                "    id_sp       VARCHAR (40),\n" +
                "    pic_path    NVARCHAR (500),\n" +
                "    flag_delete TINYINT,\n" +
                "    nlast       BIGINT,\n" +
                "    PRIMARY KEY ( id ) );";
        return sqlArray;
    }

    /**
     * Walks upgradeSqlMap in ascending key order, since it is a TreeMap, and runs every batch
     * whose key is above recordVersion. No upper bound is applied, so keys above the installed
     * version also run. Example: stored 380 runs 382, 386, 393, 394, 395, 399, 401 and 405, in
     * that order.
     */
    private void upgradeDb(int recordVersion) {
        AppLogger.logDebug("update sql arrays : " + upgradeSqlMap);
        //通过更新sql maps 来更新数据库
        AppLogger.logDebug("updateDB : " + upgradeSqlMap.size());
        // Returns before fetching the database or opening a transaction when no batch is
        // registered.
        if (upgradeSqlMap.size() <= 0)
            return;
        AppLogger.logDebug("updateDB : " + upgradeSqlMap.size());
        Database db = DbHolder.getDb();

        // Steps share this transaction. It is committed at the end of the loop; on the null-entry
        // path repairTerraceTable may commit it first, and a new one is then opened.
        db.beginTransaction();

        AppLogger.logDebug("updateDB : " + upgradeSqlMap.keySet());
        for (Integer key : upgradeSqlMap.keySet()) {
            // The comparison is strictly greater. With a stored version of 405, the 405 batch is
            // skipped and nothing after it exists to run.
            if (key > recordVersion) {
                AppLogger.logDebug("updateDB : " + key);
                AppLogger.logDebug("updateDB : " + Arrays.toString(upgradeSqlMap.get(key)));
                // The value from pendingSqls at key 138 is the only null entry. It is registered
                // only for packages other than com.syleza.selfservice, so only those installs
                // reach repairTerraceTable.
                if (upgradeSqlMap.get(key) == null) {

                    repairTerraceTable();
                    if (!db.getDatabase().inTransaction()) {
                        db.beginTransaction();
                    }
                    // Skips the statement loop below, which would throw NullPointerException when
                    // iterating the null array.
                    continue;
                }
                // Statements within a batch run in array order, and that order matters for the
                // rebuild batches, whose copy step must come before the drop.
                for (String sql : upgradeSqlMap.get(key)) {
                    try {
                        AppLogger.logInfo("update sql : " + sql);
                        // An ALTER adding a column that already exists, or a CREATE for a table or
                        // index already present, fails here and is skipped. A rerun batch
                        // therefore changes only what is absent.
                        db.execNonQuery(sql);
                        AppLogger.logInfo("execNonQuery sql complete ! ");
                    } catch (Exception e) {
                        AppLogger.logError("update database exception : " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }

        // Commits the transaction that is open at the end of the loop.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Version 123: adds two tb_user columns, then the same columns on paired tables: td_ls_1 with
     * td_ls_1c, td_ls_2 with td_ls_2c, and td_ls_sk with td_ls_skc. Finally creates tb_hy_timecard
     * and tz_hy_timecardflow. The yhq columns carry a DEFAULT, so existing rows get it instead of
     * NULL.
     */
    private String[] userColumnSqls() {
        String[] sqlArray = new String[17];
        sqlArray[0] = "ALTER TABLE tb_user ADD COLUMN  version        INTEGER null";
        sqlArray[1] = "ALTER TABLE tb_user ADD COLUMN  flag_industry  INTEGER null";
        sqlArray[2] = "ALTER TABLE td_ls_jb_1 ADD COLUMN rq_jb        DATETIME";
        sqlArray[3] = "ALTER TABLE td_ls_jb_1 ADD COLUMN je_timecard  DECIMAL (28, 7)";
        sqlArray[4] = "ALTER TABLE td_ls_jb_1 ADD COLUMN bs_timecard  INTEGER";
        sqlArray[5] = "ALTER TABLE td_ls_1 ADD COLUMN flag_type      INTEGER";
        sqlArray[6] = "ALTER TABLE td_ls_1 ADD COLUMN paihao         VARCHAR (30)";
        sqlArray[7] = "ALTER TABLE td_ls_1c ADD COLUMN flag_type      INTEGER";
        sqlArray[8] = "ALTER TABLE td_ls_1c ADD COLUMN paihao         VARCHAR (30)";
        sqlArray[9] = "ALTER TABLE td_ls_2 ADD COLUMN id_timecard     VARCHAR (40)";
        sqlArray[10] = "ALTER TABLE td_ls_2c ADD COLUMN id_timecard     VARCHAR (40)";
        sqlArray[11] = "ALTER TABLE td_ls_sk ADD COLUMN id_yhq     VARCHAR (40)    DEFAULT ('')";
        sqlArray[12] = "ALTER TABLE td_ls_sk ADD COLUMN bm_yhq     VARCHAR (30)    DEFAULT ('')";
        sqlArray[13] = "ALTER TABLE td_ls_skc ADD COLUMN id_yhq     VARCHAR (40)    DEFAULT ('')";
        sqlArray[14] = "ALTER TABLE td_ls_skc ADD COLUMN bm_yhq     VARCHAR (30)    DEFAULT ('')";
        sqlArray[15] = "CREATE TABLE tb_hy_timecard ( \n" +
                "    id          VARCHAR( 40 )     NOT NULL,\n" +
                "    mc          NVARCHAR( 60 ),\n" +
                "    sort_id     INT,\n" +
                "    id_sp       VARCHAR( 40 ),\n" +
                "    dj_xs       DECIMAL( 28, 7 ),\n" +
                "    times       INT,\n" +
                "    flag_use    TINYINT,\n" +
                "    use_ts      INT,\n" +
                "    day_b       VARCHAR( 30 ),\n" +
                "    day_e       VARCHAR( 30 ),\n" +
                "    rq_create   VARCHAR( 30 ),\n" +
                "    flag_delete TINYINT,\n" +
                "    nlast       BIGINT,\n" +
                "    PRIMARY KEY ( id ) \n" +
                ");";
        sqlArray[16] = "CREATE TABLE tz_hy_timecardflow ( \n" +
                "    id            VARCHAR( 40 )     NOT NULL,\n" +
                "    rq            DATETIME          DEFAULT '' NOT NULL,\n" +
                "    id_shop       VARCHAR( 40 )     NOT NULL,\n" +
                "    id_lsjb       VARCHAR( 40 )     NOT NULL,\n" +
                "    id_pay        VARCHAR( 40 )     NOT NULL,\n" +
                "    flag_pay_type TINYINT,\n" +
                "    id_hy         VARCHAR( 40 )     NOT NULL,\n" +
                "    je            DECIMAL( 28, 7 )  DEFAULT 0,\n" +
                "    bz            NVARCHAR( 200 ),\n" +
                "    id_create     VARCHAR( 40 )     NOT NULL,\n" +
                "    rq_create     DATETIME,\n" +
                "    PRIMARY KEY ( id ) \n" +
                ");\n";
        return sqlArray;
    }

    /**
     * Version 124: creates tablelist keyed by name. All four columns are NOT NULL, so every insert
     * must supply each of them.
     */
    private String[] tableListSqls() {
        String[] sqlArray = new String[1];
        sqlArray[0] = "CREATE TABLE tablelist (\n" +
                "    name  VARCHAR (50)  PRIMARY KEY\n" +
                "                        NOT NULL,\n" +
                "    field VARCHAR (20)  NOT NULL,\n" +
                "    sql   VARCHAR (200) NOT NULL,\n" +
                "    val   VARCHAR (50)  NOT NULL\n" +
                ");";
        return sqlArray;
    }

    /**
     * Version 135: flag_jf and flag_cz default to 1 on both tb_hyfl and tb_hy, so existing rows
     * read 1. The ts_parm_terrace created here has no primary key; the version 138 entry replaces
     * it with terraceSql's definition.
     */
    private String[] terraceTableSqls() {
        // index++ fills slots 0 through 4 in order. Adding a statement means raising the array
        // size as well, or the extra assignment throws ArrayIndexOutOfBoundsException while
        // upgradeSqlMap is being built.
        int index = 0;
        String[] sqlArray = new String[5];
        sqlArray[index++] = "ALTER TABLE tb_hyfl ADD COLUMN flag_jf INTEGER default 1;";
        sqlArray[index++] = "ALTER TABLE tb_hyfl ADD COLUMN flag_cz INTEGER default 1;";
        sqlArray[index++] = "ALTER TABLE tb_hy ADD COLUMN flag_jf INTEGER default 1;";
        sqlArray[index++] = "ALTER TABLE tb_hy ADD COLUMN flag_cz INTEGER default 1;";
        sqlArray[index++] = "CREATE TABLE ts_parm_terrace (\n" +
                "    id        VARCHAR (40),\n" +
                "    parmcode  VARCHAR (30),\n" +
                "    parmname  NVARCHAR (60),\n" +
                "    parmvalue VARCHAR (60),\n" +
                "    nlast     BIGINT\n" +
                ");";
        return sqlArray;
    }

    /**
     * Version 136: each column goes on a pair of tables, td_ls_1 with td_ls_1c or td_ls_2 with
     * td_ls_2c, keeping the pairs' columns alike.
     */
    private String[] tdLsJeColumnSqls() {
        int index = 0;
        String[] sqlArray = new String[6];
        sqlArray[index++] = "alter table td_ls_1 add je_cl DECIMAL (28, 7);";
        sqlArray[index++] = "alter table td_ls_1 add id_jbr VARCHAR (40);";
        sqlArray[index++] = "alter table td_ls_2 add dj_tj DECIMAL (28, 7);";
        sqlArray[index++] = "alter table td_ls_1c add je_cl DECIMAL (28, 7);";
        sqlArray[index++] = "alter table td_ls_1c add id_jbr VARCHAR (40);";
        sqlArray[index++] = "alter table td_ls_2c add dj_tj DECIMAL (28, 7);";
        return sqlArray;
    }

    /**
     * Version 143: selfstore_rfid uses rfid as its primary key, so each tag holds at most one row
     * with one id_shopsp. selfstore_config is keyed by id.
     */
    private String[] selfstoreSqls() {
        String[] sqlArray = new String[2];
        int index = 0;
        sqlArray[index++] = "create table selfstore_rfid (\n" +
                "   id_masteruser        varchar(40)          not null,\n" +
                "   rfid                 varchar(40)          not null,\n" +
                "   id_shopsp            varchar(40)          not null,\n" +
                "   id_create            varchar(40)          null,\n" +
                "   rq_create            datetime             null ,\n" +
                "   nlast                BIGINT ,\n" +
                "   primary key (rfid)\n" +
                ")";
        sqlArray[index++] = "CREATE TABLE selfstore_config (\n" +
                "    id            VARCHAR (40) NOT NULL,\n" +
                "    id_masteruser VARCHAR (40),\n" +
                "    id_shop       VARCHAR (40),\n" +
                "    flag_state    TINYINT,\n" +
                "    flag_delete   TINYINT,\n" +
                "    nlast         BIGINT,\n" +
                "    CONSTRAINT PK_SELFSTORE_CONFIG PRIMARY KEY (\n" +
                "        id\n" +
                "    )\n" +
                ");";
        return sqlArray;
    }

    // no statements for this version; a null entry makes the upgrade repair ts_parm_terrace instead
    public String[] pendingSqls() {
        return null;
    }

    /**
     * Version 141: both new tb_pay columns default to 0, so existing payment rows read sort_id 0
     * and flag_default 0.
     */
    public String[] paySortColumnSqls() {
        String[] sqlArray = new String[2];
        int index = 0;
        sqlArray[index++] = "alter table tb_pay add sort_id tinyint default 0;";
        sqlArray[index++] = "alter table tb_pay add flag_default tinyint default 0;";
        return sqlArray;
    }

    /**
     * Version 146: besides ts_pos_resend and ts_execsql, this batch creates tb_gys and tb_kh and
     * adds tb_user.bm. tb_kh is created here with bm NOT NULL; version 158 rebuilds it with bm
     * nullable.
     */
    public String[] resendTableSqls() {
        String[] sqlArray = new String[7];
        int index = 0;
        sqlArray[index++] = "alter table td_ls_1c add softversion VARCHAR （30）;";
        sqlArray[index++] = "alter table td_ls_1 add softversion VARCHAR （30）;";
        sqlArray[index++] = "CREATE TABLE ts_pos_resend (\n" +
                "    id        VARCHAR (40) PRIMARY KEY NOT NULL,\n" +
                "    id_shop   VARCHAR (40),\n" +
                "    id_bill   VARCHAR (40),\n" +
                "    rq_create VARCHAR (30),\n" +
                "    nlast     BIGINT\n" +
                ");";
        sqlArray[index++] = "CREATE TABLE ts_execsql (\n" +
                "    id            VARCHAR (40),\n" +
                "    id_masteruser VARCHAR (40),\n" +
                "    id_shop       VARCHAR (40),\n" +
                "    execsql       VARCHAR (400),\n" +
                "    rq_create     VARCHAR (30),\n" +
                "    nlast         BIGINT\n" +
                ");";
        sqlArray[index++] = "CREATE TABLE tb_gys (\n" +
                "    id          VARCHAR (40)  NOT NULL,\n" +
                "    bm          VARCHAR (16)  NOT NULL,\n" +
                "    mc          VARCHAR (100),\n" +
                "    id_gysfl    VARCHAR (40),\n" +
                "    companytel  VARCHAR (30),\n" +
                "    zjm         VARCHAR (30),\n" +
                "    tel         VARCHAR (80),\n" +
                "    lxr         VARCHAR (30),\n" +
                "    email       VARCHAR (100),\n" +
                "    zipcode     VARCHAR (8),\n" +
                "    address     VARCHAR (300),\n" +
                "    flag_state  TINYINT,\n" +
                "    bz          VARCHAR (200),\n" +
                "    id_create   VARCHAR (40),\n" +
                "    rq_create   VARCHAR (30),\n" +
                "    id_edit     VARCHAR (40),\n" +
                "    rq_edit     VARCHAR (30),\n" +
                "    flag_delete TINYINT       DEFAULT 0,\n" +
                "    nlast       BIGINT,\n" +
                "    CONSTRAINT PK_TB_GYS PRIMARY KEY (\n" +
                "        id\n" +
                "    )\n" +
                ");";
        sqlArray[index++] = "alter table tb_user add bm  VARCHAR (30);";
        sqlArray[index++] = "CREATE TABLE tb_kh (\n" +
                "    id             VARCHAR (40)    NOT NULL,\n" +
                "    bm             VARCHAR (16)    NOT NULL,\n" +
                "    mc             NVARCHAR (100),\n" +
                "    id_khfl        VARCHAR (40)    NOT NULL,\n" +
                "    companytel     VARCHAR (30),\n" +
                "    zjm            VARCHAR (30),\n" +
                "    tel            VARCHAR (80),\n" +
                "    lxr            NVARCHAR (30),\n" +
                "    email          VARCHAR (100),\n" +
                "    zipcode        VARCHAR (8),\n" +
                "    address        NVARCHAR (300),\n" +
                "    je_xyed        DECIMAL (28, 7),\n" +
                "    je_xyed_temp   DECIMAL (28, 7),\n" +
                "    rq_xyed_temp_b DATETIME,\n" +
                "    rq_xyed_temp_e DATETIME,\n" +
                "    id_shop_relate VARCHAR (40),\n" +
                "    flag_state     TINYINT         NOT NULL,\n" +
                "    bz             NVARCHAR (200),\n" +
                "    id_create      VARCHAR (40),\n" +
                "    rq_create      DATETIME,\n" +
                "    id_edit        VARCHAR (40),\n" +
                "    rq_edit        DATETIME,\n" +
                "    flag_delete    TINYINT         DEFAULT 0,\n" +
                "    nlast          BIGINT,\n" +
                "    CONSTRAINT PK_TB_KH PRIMARY KEY (\n" +
                "        id\n" +
                "    )\n" +
                ");\n";
        return sqlArray;
    }

    /**
     * Version 149: color and size columns on tb_shopsp, with no default, so existing rows are NULL
     * in both.
     */
    public String[] shopspColorSizeSqls() {
        String[] sqlArray = new String[2];
        int index = 0;
        sqlArray[index++] = "alter table tb_shopsp add  color       NVARCHAR (20);";
        sqlArray[index++] = "alter table tb_shopsp add   size        NVARCHAR (20);";
        return sqlArray;
    }

    /**
     * Version 158: SQLite's ALTER TABLE cannot remove a NOT NULL constraint, so tb_kh is rebuilt.
     * The old table is renamed to free its name, the new one is created with bm nullable, all 24
     * columns are copied by name, and the old table is dropped last.
     */
    public String[] khRebuildSqls() {
        String[] sqlArray = new String[4];
        int index = 0;
        sqlArray[index++] = "ALTER TABLE tb_kh RENAME TO tb_kh_old;";
        sqlArray[index++] = "CREATE TABLE tb_kh (\n" +
                "    id             VARCHAR (40)    NOT NULL,\n" +
                "    bm             VARCHAR (16),\n" +
                "    mc             NVARCHAR (100),\n" +
                "    id_khfl        VARCHAR (40)    NOT NULL,\n" +
                "    companytel     VARCHAR (30),\n" +
                "    zjm            VARCHAR (30),\n" +
                "    tel            VARCHAR (80),\n" +
                "    lxr            NVARCHAR (30),\n" +
                "    email          VARCHAR (100),\n" +
                "    zipcode        VARCHAR (8),\n" +
                "    address        NVARCHAR (300),\n" +
                "    je_xyed        DECIMAL (28, 7),\n" +
                "    je_xyed_temp   DECIMAL (28, 7),\n" +
                "    rq_xyed_temp_b DATETIME,\n" +
                "    rq_xyed_temp_e DATETIME,\n" +
                "    id_shop_relate VARCHAR (40),\n" +
                "    flag_state     TINYINT         NOT NULL,\n" +
                "    bz             NVARCHAR (200),\n" +
                "    id_create      VARCHAR (40),\n" +
                "    rq_create      DATETIME,\n" +
                "    id_edit        VARCHAR (40),\n" +
                "    rq_edit        DATETIME,\n" +
                "    flag_delete    TINYINT         DEFAULT 0,\n" +
                "    nlast          BIGINT,\n" +
                "    CONSTRAINT PK_TB_KH PRIMARY KEY (\n" +
                "        id\n" +
                "    )\n" +
                ");\n";
        // Names every column on both sides, so the copy matches by name rather than by position in
        // either table.
        sqlArray[index++] = "INSERT INTO tb_kh (id,bm,mc,id_khfl,companytel,zjm,tel,lxr,email,zipcode,address,je_xyed,je_xyed_temp,rq_xyed_temp_b,rq_xyed_temp_e,id_shop_relate,flag_state,bz,id_create,rq_create,id_edit,rq_edit,flag_delete,nlast) " +
                "SELECT id,bm,mc,id_khfl,companytel,zjm,tel,lxr,email,zipcode,address,je_xyed,je_xyed_temp,rq_xyed_temp_b,rq_xyed_temp_e,id_shop_relate,flag_state,bz,id_create,rq_create,id_edit,rq_edit,flag_delete,nlast " +
                "from tb_kh_old;";
        sqlArray[index++] = "DROP TABLE tb_kh_old;";
        return sqlArray;
    }


    /**
     * Version 153: adds tb_spfl.flag_notouch and tb_shopsp.id_xtsp, then creates tb_sp_bh_parm and
     * tb_sp_ph_parm, both keyed by id and both requiring id_shop and id_sp.
     */
    private String[] spflBhTableSqls() {
        String[] sqlArray = new String[4];
        int index = 0;
        sqlArray[index++] = "alter table  tb_spfl  add flag_notouch TINYINT;";
        sqlArray[index++] = "alter table  tb_shopsp  add   id_xtsp     VARCHAR (40);";
        sqlArray[index++] = "CREATE TABLE tb_sp_bh_parm (\n" +
                "    id          VARCHAR (40) NOT NULL,\n" +
                "    id_shop     VARCHAR (40) NOT NULL,\n" +
                "    id_sp       VARCHAR (40) NOT NULL,\n" +
                "    flag_bh     INT,\n" +
                "    flag_delete INT,\n" +
                "    nlast       BIGINT,\n" +
                "    rq_create   VARCHAR (30),\n" +
                "    PRIMARY KEY (\n" +
                "        id\n" +
                "    )\n" +
                ");\n";
        sqlArray[index++] = "CREATE TABLE tb_sp_ph_parm (\n" +
                "    id          VARCHAR (40)    NOT NULL,\n" +
                "    id_shop     VARCHAR (40)    NOT NULL,\n" +
                "    id_sp       VARCHAR (40)    NOT NULL,\n" +
                "    id_sp_ph    VARCHAR (40),\n" +
                "    sl_ph_min   DECIMAL (28, 7),\n" +
                "    sl_ph_max   DECIMAL (28, 7),\n" +
                "    flag_delete INT,\n" +
                "    nlast       BIGINT,\n" +
                "    rq_create   VARCHAR (30),\n" +
                "    PRIMARY KEY (\n" +
                "        id\n" +
                "    )\n" +
                ");";
        return sqlArray;
    }

    /**
     * Version 161: creates tb_kh_sp keyed by id. dj_pf is NOT NULL with default 0, so inserts may
     * omit it.
     */
    private String[] tbKhSpTableSqls() {
        String[] sqls = new String[1];
        int index = 0;
        sqls[index++] = "CREATE TABLE tb_kh_sp (\n" +
                "    id_masteruser VARCHAR (40)    NOT NULL,\n" +
                "    id            VARCHAR (40)    NOT NULL,\n" +
                "    id_kh         VARCHAR (40)    NOT NULL,\n" +
                "    id_sp         VARCHAR (40)    NOT NULL,\n" +
                "    dj_pf         DECIMAL (28, 7) NOT NULL\n" +
                "                                  DEFAULT 0,\n" +
                "    bz            NVARCHAR (200),\n" +
                "    id_create     VARCHAR (40),\n" +
                "    rq_create     DATETIME        DEFAULT (getdate() ),\n" +
                "    id_edit       VARCHAR (40),\n" +
                "    flag_delete   TINYINT         DEFAULT 0,\n" +
                "    nlast         BIGINT,\n" +
                "    CONSTRAINT PK_TB_KH_SP PRIMARY KEY (\n" +
                "        id\n" +
                "    )\n" +
                ");\n";
        return sqls;
    }

    /**
     * Version 211: dj_hy2 and dj_hy3 on tb_shopsp, with no default, so existing rows are NULL in
     * both.
     */
    private String[] shopHyDjColumnSqls() {
        String[] sqls = new String[2];
        int index = 0;
        sqls[index++] = "alter table tb_shopsp add dj_hy2 DECIMAL (28, 7);";
        sqls[index++] = "alter table tb_shopsp add dj_hy3 DECIMAL (28, 7);";
        return sqls;
    }

    private String[] shopspGysColumnSqls() {
        String[] sqls = new String[1];
        int index = 0;
        sqls[index++] = "alter table tb_shopsp add id_gys varchar(40);";
        return sqls;
    }

    /**
     * Version 221: flag_stop defaults to 0, so every existing ts_lszd row reads 0.
     */
    private String[] lszdStopColumnSqls() {
        String[] sqls = new String[1];
        int index = 0;
        sqls[index++] = "alter table ts_lszd add flag_stop tinyint null default 0;";
        return sqls;
    }

    /**
     * Version 226: tb_gysfl is created without a primary key constraint, unlike most tables in
     * these batches.
     */
    private String[] gysflTableSqls() {
        String[] sqls = new String[1];
        int index = 0;
        sqls[index++] = "create table tb_gysfl (\n" +
                "   id_masteruser        varchar(40)          not null,\n" +
                "   id                   varchar(40)          not null,\n" +
                "   bm                   varchar(16)          null default '',\n" +
                "   mc                   nvarchar(60)         not null default '',\n" +
                "   path                 varchar(500)         not null default '',\n" +
                "   id_farther           varchar(40)          not null,\n" +
                "   sort_id              int                  not null,\n" +
                "   id_create            varchar(40)          not null,\n" +
                "   rq_create            datetime             not null,\n" +
                "   id_edit              varchar(40)          null,\n" +
                "   rq_edit              datetime             null,\n" +
                "   flag_delete          tinyint              not null default 0,\n" +
                "   nlast                timestamp            null\n" +
                ")";
        return sqls;
    }

    /**
     * Version 233: id_shop_ps is NOT NULL with a default, which SQLite requires when ALTER TABLE
     * adds a NOT NULL column, and existing rows receive that default. Version 300's tb_shop copy
     * reads both tb_shop columns added here.
     */
    private String[] shopColumnSqls() {
        String[] sqls = new String[3];
        int index = 0;
        sqls[index++] = "alter table tb_shop add id_shop_ps varchar(40) not null default '';";
        sqls[index++] = "alter table tb_shop add flag_type tinyint default 0;";
        sqls[index++] = "alter table tb_shopsp add id_shop_create varchar(40) default '';";
        return sqls;
    }

    /**
     * Version 253: dj_pf2, dj_pf3 and dj_pf4 on tb_shopsp, each defaulting to 0 for existing rows.
     */
    private String[] shopspPfColumnSqls() {
        String[] sqls = new String[3];
        int index = 0;
        sqls[index++] = "alter table tb_shopsp add dj_pf2 DECIMAL (28, 7) default 0;";
        sqls[index++] = "alter table tb_shopsp add dj_pf3 DECIMAL (28, 7) default 0;";
        sqls[index++] = "alter table tb_shopsp add dj_pf4 DECIMAL (28, 7) default 0;";
        return sqls;
    }

    /**
     * Version 254: both columns are NOT NULL with DEFAULT 0, the combination SQLite accepts for an
     * added NOT NULL column.
     */
    private String[] shopspFlagColumnSqls() {
        String[] sqls = new String[2];
        int index = 0;
        sqls[index++] = "alter table tb_shopsp add flag_nozk TINYINT not null default 0;";
        sqls[index++] = "alter table tb_shopsp add flag_nojf TINYINT not null default 0;";
        return sqls;
    }

    /**
     * Version 256: creates ts_execption with no primary key. Version 259 creates ts_exception
     * alongside it and then drops this table.
     */
    private String[] exceptionTableSqls() {
        String[] sqls = new String[1];
        sqls[0] = "CREATE TABLE ts_execption (\n" +
                "  id char(40),\n" +
                "  rq_create datetime,\n" +
                "  id_bill char(40),\n" +
                "  dh char(40),\n" +
                "  flag_type char(20),\n" +
                "  bz char(200),\n" +
                "  flag_solved float,\n" +
                "  dh_trade_no char(60)\n" +
                ");";
        return sqls;
    }

    /**
     * Version 257: this json_string goes on ts_execption, which version 259 drops; version 261
     * adds json_string again on ts_exception.
     */
    private String[] exceptionJsonColumnSqls() {
        String[] sqls = new String[1];
        int index = 0;
        sqls[index++] = "alter table ts_execption add json_string varchar(1000) null;";
        return sqls;
    }


    /**
     * The steps run in this order: create ts_exception, add error_string to ts_exception, drop
     * ts_execption. Any step that fails is logged and skipped.
     */
    private String[] exceptionMigrationSqls() {
        String[] sqls = new String[4];
        int index = 0;
        // Adds a tb_pay column with default 0, ahead of the three steps listed above, in the same
        // batch.
        sqls[index++] = "alter table tb_pay add drawable_int bigint default 0;";
        sqls[index++] = "CREATE TABLE ts_exception (\n" +
                "  id char(40),\n" +
                "  rq_create datetime,\n" +
                "  id_bill char(40),\n" +
                "  dh char(40),\n" +
                "  flag_type char(20),\n" +
                "  bz char(200),\n" +
                "  flag_solved float,\n" +
                "  dh_trade_no char(60)\n" +
                "  );";
        sqls[index++] = "alter table ts_exception add error_string varchar(200) null;";
        // Drops ts_execption without copying its rows into ts_exception, so any rows it held are
        // discarded.
        sqls[index++] = "drop table ts_execption;";
        return sqls;
    }

    /**
     * Version 260: nlast_long on tb_pay, defaulting to 0 for existing rows.
     */
    private String[] payNlastColumnSqls() {
        String[] sqls = new String[1];
        int index = 0;
        sqls[index++] = "alter table tb_pay add nlast_long bigint default 0;";
        return sqls;
    }

    /**
     * Version 261: adds try_number with default 0, plus json_string, because the ts_exception
     * created by version 259 has neither column.
     */
    private String[] exceptionRetryColumnSqls() {
        String[] sqls = new String[2];
        int index = 0;
        sqls[index++] = "alter table ts_exception add try_number int default 0;";
        sqls[index++] = "alter table ts_exception add json_string varchar(500);";
        return sqls;
    }

    /**
     * Version 300: rebuilds tb_spfl and tb_shop, each by create temp, copy, drop, rename. The new
     * tb_spfl gains id_father NOT NULL, which the copy fills with '0' for every existing row. Only
     * the columns named in each INSERT are carried over.
     */
    private String[] spflShopRebuildSqls() {
        String[] sqls = new String[8];
        int index = 0;
        sqls[index++] = "CREATE TABLE tb_spfl_temp ( id varchar (40) NOT NULL DEFAULT '', bm varchar (16) DEFAULT '', mc nvarchar (60) NOT NULL DEFAULT '', path varchar (500) NOT NULL DEFAULT '', id_father varchar (40) NOT NULL, flag_delete tinyint, bz varchar (200), rq_create DATETIME, nlast bigint, flag_notouch tinyint, CONSTRAINT PK_TB_SPFL PRIMARY KEY (id));";
        sqls[index++] = "INSERT INTO tb_spfl_temp(id,bm,mc,path,flag_delete,bz,rq_create,flag_notouch,nlast,id_father) SELECT id,bm,mc,path,flag_delete,bz,rq_create,flag_notouch,nlast,'0' FROM tb_spfl;";
        // The drop comes after the copy and the rename comes last, so the rows are read before the
        // old table goes and the temp table then takes its name.
        sqls[index++] = "DROP TABLE tb_spfl;";
        sqls[index++] = "ALTER TABLE tb_spfl_temp RENAME TO tb_spfl;";
        // The tb_shop copy reads id_shop_ps and flag_type, which version 233 added, so this step
        // depends on that batch having run first.
        sqls[index++] = "CREATE TABLE tb_shop_temp (id varchar (40) NOT NULL, bm varchar (50), mc nvarchar (100), lxr nvarchar (50), qq varchar (20), email varchar (100) NOT NULL, tel varchar (80), fax varchar (20), phone varchar (50), wx nvarchar (50), address nvarchar (300), zipcode varchar (10), flag_state tinyint, rq_create DATETIME, nlast bigint, id_shop_ps varchar(40) not null default \'\', flag_type tinyint default 0, CONSTRAINT PK_TB_SHOP PRIMARY KEY (id));";
        sqls[index++] = "INSERT INTO tb_shop_temp(id,bm,mc,lxr,qq,email,tel,fax,phone,wx,address,zipcode,flag_state,rq_create,nlast,id_shop_ps,flag_type) SELECT id,bm,mc,lxr,qq,email,tel,fax,phone,wx,address,zipcode,flag_state,rq_create,nlast,id_shop_ps,flag_type FROM tb_shop;";
        sqls[index++] = "DROP TABLE tb_shop;";
        sqls[index++] = "ALTER TABLE tb_shop_temp RENAME TO tb_shop;";
        return sqls;
    }

    /**
     * Version 306: the same je_payyh_fp column on both td_ls_2 and td_ls_2c, defaulting to 0.
     */
    private String[] tdLsPayyhColumnSqls() {
        String[] sqls = new String[2];
        int index = 0;
        sqls[index++] = "alter table td_ls_2 add je_payyh_fp DECIMAL default 0;";
        sqls[index++] = "alter table td_ls_2c add je_payyh_fp DECIMAL default 0;";
        return sqls;
    }

    /**
     * Unlike version 135's ts_parm_terrace, this definition makes id the primary key. It is used
     * only through terraceTables, by repairTerraceTable.
     */
    private String terraceSql() {
        return "CREATE TABLE ts_parm_terrace (\n" +
                "    id        VARCHAR (40),\n" +
                "    parmcode  VARCHAR (30),\n" +
                "    parmname  NVARCHAR (60),\n" +
                "    parmvalue VARCHAR (60),\n" +
                "    nlast     BIGINT,\n" +
                "    PRIMARY KEY (id)\n" +
                ");";
    }

    /**
     * Version 382: sort_id defaults to 0, then every tb_spfl row has nlast set to 0.
     */
    private String[] spflSortColumnSqls() {
        String[] sqls = new String[2];
        sqls[0] = "ALTER TABLE tb_spfl ADD sort_id INTEGER default 0;";
        sqls[1] = "UPDATE tb_spfl SET nlast = 0;";

        return sqls;
    }

    /**
     * Version 386: only the table uses IF NOT EXISTS. Each CREATE INDEX fails if that index is
     * present and is skipped by upgradeDb. The barcode index created first here is dropped again
     * by version 401.
     */
    private String[] indexAndCardSqls() {
        String[] sqls = new String[5];
        sqls[0] = "CREATE INDEX 'Tb_sp_barcode_barcode' ON 'tb_sp_barcode' ('barcode' ASC);";
        sqls[1] = "CREATE INDEX 'tb_shopsp_barcode' ON 'tb_shopsp' ('barcode' ASC);";
        sqls[2] = "CREATE INDEX 'tb_shopsp_bm' ON 'tb_shopsp' ('bm' ASC);";
        sqls[3] = "CREATE TABLE IF NOT EXISTS `tb_buy_time_card_pay` (`id` TEXT NOT NULL, `id_time_card_flow` TEXT NOT NULL, `id_pay` TEXT NOT NULL, `je_pay` REAL NOT NULL, `rq_create` TEXT NOT NULL, `flag_paytype` INTEGER, `dh_pay` TEXT, `id_yhq` TEXT, `bm_yhq` TEXT, `sort_id` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        sqls[4] = "CREATE INDEX `tb_shopsp_spfl` ON `tb_shopsp` (`id_spfl` ASC)";
        return sqls;
    }

    /**
     * Version 337: the first batch registered for every package. flag_type defaults to 1, and
     * where 1 = 1 matches every row, the same as no WHERE clause.
     */
    private String[] shopspTypeColumnSqls() {
        String[] sqls = new String[2];
        sqls[0] = "alter table tb_shopsp add flag_type int default 1;";
        sqls[1] = "update tb_shopsp set nlast = 0 where 1 = 1;";
        return sqls;
    }

    /**
     * Used only by createMissingDataauthorityTables, never by a versioned batch, so it is checked
     * on every launch that finds an existing file.
     */
    private String roleDataauthoritySql() {
        return "CREATE TABLE tb_role_dataauthority (\n" +
                "    id          VARCHAR (40) NOT NULL,\n" +
                "    id_role     VARCHAR (40),\n" +
                "    flag_lx     VARCHAR (20),\n" +
                "    flag_delete TINYINT,\n" +
                "    nlast       BIGINT,\n" +
                "    PRIMARY KEY (\n" +
                "        id\n" +
                "    )\n" +
                ");";
    }

    /**
     * Version 345: id_shop_create on tb_hy, NULL in existing rows.
     */
    private String[] hyShopCreateColumnSqls() {
        String[] sqls = new String[1];
        sqls[0] = "alter table tb_hy add id_shop_create text;";
        return sqls;
    }

    /**
     * Version 356: three ts_parm_pos columns with defaults 1, 1 and 0, which existing rows
     * receive.
     */
    private String[] parmPosColumnSqls() {
        String[] sqls = new String[3];
        sqls[0] = "alter table ts_parm_pos add flag_editstyle integer default 1;";
        sqls[1] = "alter table ts_parm_pos add flag_updatetype integer default 1;";
        sqls[2] = "alter table ts_parm_pos add sort_id integer default 0;";
        return sqls;
    }

    /**
     * Version 373: changes three tables. tb_sp_bh_parm and tb_pay each get their nlast reset after
     * their new columns, while tb_shopsp's dj_ls_min, defaulting to 0.0, gets no reset.
     */
    private String[] payBhColumnSqls() {
        String[] sqls = new String[6];
        sqls[0] = "ALTER TABLE tb_sp_bh_parm ADD id_sp_bh TEXT;";
        sqls[1] = "UPDATE tb_sp_bh_parm SET nlast = 0 where 1 = 1;";

        sqls[2] = "ALTER TABLE tb_shopsp ADD dj_ls_min DECIMAL default 0.0;";

        sqls[3] = "ALTER TABLE tb_pay ADD flag_notk INTEGER default 0;";
        sqls[4] = "ALTER TABLE tb_pay ADD flag_cz INTEGER default 1;";
        sqls[5] = "UPDATE tb_pay SET nlast = 0;";
        return sqls;
    }

    /**
     * Version 374: init_date stays NULL in existing rows, and nlast is reset on every tb_shop row.
     */
    private String[] shopInitDateSqls() {
        String[] sqls = new String[2];
        sqls[0] = "ALTER TABLE tb_shop ADD init_date TEXT;";
        sqls[1] = "UPDATE tb_shop SET nlast = 0;";
        return sqls;
    }

    /**
     * Version 375: two tb_pay columns defaulting to 0, then nlast reset on every tb_pay row.
     */
    private String[] payFlagColumnSqls() {
        String[] sqls = new String[3];
        sqls[0] = "ALTER TABLE tb_pay ADD flag_nojf INTEGER default 0;";
        sqls[1] = "ALTER TABLE tb_pay ADD flag_tqx INTEGER default 0;";
        sqls[2] = "UPDATE tb_pay SET nlast = 0;";
        return sqls;
    }

    /**
     * Version 379: touches two tables, each new column followed by that table's nlast reset. scrq
     * stays NULL in existing rows.
     */
    private String[] shopspScrqColumnSqls() {
        String[] sqls = new String[4];
        sqls[0] = "ALTER TABLE tb_shopsp ADD scrq varchar(40) null;";
        sqls[1] = "UPDATE tb_shopsp SET nlast = 0;";
        sqls[2] = "ALTER TABLE tb_spfl ADD flag_noczkpay INTEGER;";
        sqls[3] = "UPDATE tb_spfl SET nlast = 0;";
        return sqls;
    }

    /**
     * 异步执行 文件存在 不用复制
     */
    public void initDbAsync() {
        // Returns at once, and the copy or upgrade runs on ThreadUtils' cached pool. The database
        // may still be changing when the caller goes on.
        ThreadUtils.getCachedPool().execute(this::initNormalDb);
    }

    /**
     * Called at the end of initDbFile on both paths. Any exception from building or starting
     * PostInitTask is printed and not rethrown.
     */
    public void runPostUpgrade() {
        try {
            new PostInitTask(context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
