/*
 * Brings an existing SQLite database up to the current schema when the greenDAO open helper
 * reports an upgrade. onUpgrade logs both versions and passes the old one to migrate, which runs,
 * in ascending order, each schema step whose threshold is above that version, so the steps add up.
 * Each step first tries ALTER TABLE to add columns in place. If that throws, the td_pos_2 and
 * ts_exception steps create the table with its full column list instead. Every exception is
 * printed and swallowed, so a failed step does not stop the later ones.
 */
package syleza.cloudpos.presenter.utils.cleanup

import android.content.Context
import syleza.cloudpos.presenter.greendao.gen.SchemaMaster
import syleza.cloudpos.presenter.utils.AppLogger
import org.greenrobot.greendao.database.Database

/**
 * Overrides only onUpgrade of the generated open helper; context and name are passed through
 * unchanged.
 */
class SchemaUpgradeHelper(context: Context?, name: String?) :
        SchemaMaster.SchemaOpenHelper(context, name) {

    /**
     * Adds JE_PAYYH_FP to td_pos_2. The fallback has no DROP and no IF NOT EXISTS, so it only
     * succeeds when the table is absent. If the table exists but the ALTER failed, for example
     * because the column is already there, the CREATE also throws and is only printed.
     */
    private fun addPayYhFpColumn(db: Database) {
        try {
            // Default 0 gives every existing row the value 0 in the new column.
            db.execSQL(
                "alter table td_pos_2 add JE_PAYYH_FP REAL default 0;"
            )
        } catch (e: Exception) {
            try {
                db.execSQL("CREATE TABLE \"td_pos_2\" (\n" +
                            "  \"ID\" TEXT NOT NULL,\n" +
                            "  \"DJ_TJ\" REAL,\n" +
                            "  \"ID_SHOP\" TEXT,\n" +
                            "  \"ID_BILL\" TEXT,\n" +
                            "  \"XH\" INTEGER,\n" +
                            "  \"ID_SHOPSP\" TEXT,\n" +
                            "  \"ID_SP\" TEXT,\n" +
                            "  \"DW\" TEXT,\n" +
                            "  \"SL\" REAL,\n" +
                            "  \"DJ\" REAL,\n" +
                            "  \"DJ_HY\" REAL,\n" +
                            "  \"DJ_LS\" REAL,\n" +
                            "  \"JE\" REAL,\n" +
                            "  \"ZK\" REAL,\n" +
                            "  \"JE_ZK\" REAL,\n" +
                            "  \"JE_YH\" REAL,\n" +
                            "  \"JE_YH_TOTAL\" REAL,\n" +
                            "  \"JE_YH_FP\" REAL,\n" +
                            "  \"JE_YS\" REAL,\n" +
                            "  \"SL_CX\" REAL,\n" +
                            "  \"ID_BILLCX\" TEXT,\n" +
                            "  \"RULENAME_CX\" TEXT,\n" +
                            "  \"JE_YH_CX\" REAL,\n" +
                            "  \"SL_CX_ZSZ\" REAL,\n" +
                            "  \"ID_BILLCX_ZSZ\" TEXT,\n" +
                            "  \"JE_YH_CX_ZSZ\" REAL,\n" +
                            "  \"RULENAME_CX_ZSZ\" TEXT,\n" +
                            "  \"JF_SP\" REAL,\n" +
                            "  \"JF_YD\" REAL,\n" +
                            "  \"RQ_CREATE\" TEXT,\n" +
                            "  \"BZ\" TEXT,\n" +
                            "  \"ID_TIMECARD\" TEXT,\n" +
                            "  \"JE_PAYYH_FP\" REAL NOT NULL,\n" +
                            "  PRIMARY KEY (\"ID\")\n" +
                            ");")
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Adds PAY_STATE and JE_SP_FT_YH to ts_exception. Both ALTERs share one try, so if the second
     * fails after the first succeeded, the fallback still runs. Any failure drops ts_exception,
     * discarding its rows, and rebuilds it empty with both columns.
     */
    private fun addExceptionColumns(db: Database) {
        try {
            // Existing rows get PAY_STATE 1.
            db.execSQL("alter table ts_exception add PAY_STATE INTEGER default 1;")
            db.execSQL("alter table ts_exception add JE_SP_FT_YH TEXT;")
        } catch (e: Exception) {
            try {
                // The DROP is needed because CREATE TABLE IF NOT EXISTS would otherwise keep the
                // old table without the new columns.
                db.execSQL("DROP TABLE IF EXISTS \"ts_exception\";")
                db.execSQL("CREATE TABLE IF NOT EXISTS \"ts_exception\" (\"ID\" TEXT PRIMARY KEY NOT NULL "
                            + ",\"RQ_CREATE\" TEXT"
                            + ",\"ID_BILL\" TEXT"
                            + ",\"ID_BILL_ORIGIN\" TEXT"
                            + ",\"DH\" TEXT"
                            + ",\"FLAG_TYPE\" TEXT"
                            + ",\"BZ\" TEXT"
                            + ",\"PAY_STATE\" INTEGER NOT NULL "
                            + ",\"JE_SP_FT_YH\" TEXT"
                            + ");")
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }
    }

    /**
     * Adds MEMBER_PASSWORD. Its fallback schema also carries the two columns from the version-13
     * step, so a rebuilt table matches the state after all steps through version 14.
     */
    private fun addMemberPasswordColumn(db: Database) {
        try {
            db.execSQL("alter table ts_exception add MEMBER_PASSWORD TEXT;")
        } catch (e: Exception) {
            try {
                db.execSQL("DROP TABLE IF EXISTS \"ts_exception\";")
                db.execSQL("CREATE TABLE IF NOT EXISTS \"ts_exception\" (\"ID\" TEXT PRIMARY KEY NOT NULL "
                            + ",\"RQ_CREATE\" TEXT"
                            + ",\"ID_BILL\" TEXT"
                            + ",\"ID_BILL_ORIGIN\" TEXT"
                            + ",\"DH\" TEXT"
                            + ",\"FLAG_TYPE\" TEXT"
                            + ",\"BZ\" TEXT"
                            + ",\"PAY_STATE\" INTEGER NOT NULL "
                            + ",\"JE_SP_FT_YH\" TEXT"
                            + ",\"MEMBER_PASSWORD\" TEXT"
                            + ");")
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }
    }

    /**
     * Runs two independent blocks. tb_sp_hot_key is dropped and recreated unconditionally, so its
     * rows are cleared whenever this step runs. Then ts_exception gets JF_SP_MXTOTAL and
     * JF_YD_MXTOTAL, with a fallback rebuild listing every ts_exception column added so far.
     */
    private fun addHotKeyAndMxColumns(db: Database) {

        try {
            db.execSQL("DROP TABLE IF EXISTS \"tb_sp_hot_key\";")
            db.execSQL("CREATE TABLE IF NOT EXISTS \"tb_sp_hot_key\" (\"ID_SP\" TEXT PRIMARY KEY NOT NULL "
                        + ",\"BARCODE\" TEXT"
                        + ",\"HOT_KEY\" INTEGER"
                        + ");")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            db.execSQL("alter table ts_exception add JF_SP_MXTOTAL TEXT;")
            db.execSQL("alter table ts_exception add JF_YD_MXTOTAL TEXT;")
        } catch (e: Exception) {
            try {
                db.execSQL("DROP TABLE IF EXISTS \"ts_exception\";")
                db.execSQL("CREATE TABLE IF NOT EXISTS \"ts_exception\" (\"ID\" TEXT PRIMARY KEY NOT NULL "
                            + ",\"RQ_CREATE\" TEXT"
                            + ",\"ID_BILL\" TEXT"
                            + ",\"ID_BILL_ORIGIN\" TEXT"
                            + ",\"DH\" TEXT"
                            + ",\"FLAG_TYPE\" TEXT"
                            + ",\"BZ\" TEXT"
                            + ",\"PAY_STATE\" INTEGER NOT NULL "
                            + ",\"JE_SP_FT_YH\" TEXT"
                            + ",\"JF_SP_MXTOTAL\" TEXT"
                            + ",\"JF_YD_MXTOTAL\" TEXT"
                            + ",\"MEMBER_PASSWORD\" TEXT"
                            + ");")
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }
    }

    /**
     * Adds TIME_CARD_ITEM_BEAN_LIST to td_local_jb_2; there is no rebuild here, so a failure only
     * prints the stack trace.
     */
    private fun addTimeCardItemColumn(db: Database) {
        try {
            db.execSQL("alter table td_local_jb_2 add TIME_CARD_ITEM_BEAN_LIST TEXT;")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The thresholds are separate ifs, not else-if, so an older database runs every later step
     * too. Example: oldVersion 13 skips the <12 and <13 steps and runs the 14, 15 and 17 steps in
     * that order; oldVersion 15 or 16 runs only the time card step.
     */
    private fun migrate(db: Database, oldVersion: Int) {
        if (oldVersion < 12) {
            addPayYhFpColumn(db)
        }

        if (oldVersion < 13) {
            addExceptionColumns(db)
        }

        if (oldVersion < 14) {
            addMemberPasswordColumn(db)
        }

        if (oldVersion < 15) {
            addHotKeyAndMxColumns(db)
        }

        if (oldVersion < 17) {
            addTimeCardItemColumn(db)
        }
    }

    /**
     * newVersion is only logged; which steps run depends on oldVersion alone.
     */
    override fun onUpgrade(database: Database, oldVersion: Int, newVersion: Int) {
        AppLogger.traceInfo("Upgrading schema from version "
                + oldVersion + " to " + newVersion)
        this.migrate(database, oldVersion)
    }

}
