/*
 * Keeps one lazily opened Database for the app, built from the application context, DBManager's
 * directory and the current dbName.
 */
package syleza.cloudpos.presenter.dao;

import common.orm.base.Database;

import syleza.cloudpos.presenter.utils.AppContextHolder;

public class DbHolder {

    public static String dbName = "yunpos.db";
    private static volatile Database instance;

    /**
     * Closes the instance and drops it, so the next getDb call opens it again.
     */
    public static void close() {
        if (null != instance) {
            instance.close();
            instance = null;
        }
    }

    /**
     * Double-checked locking on the volatile field opens the database only once, with transactions
     * allowed; later calls return the same object.
     */
    public static Database getDb() throws NullPointerException {
        if (null == instance) {
            synchronized (Database.class) {
                if (null == instance) {
                    Database.DaoConfig dbConfig = new Database.DaoConfig(AppContextHolder.getAppContext());
                    dbConfig.setDbDir(DBManager.getDbDirectory());
                    dbConfig.setDbName(dbName);
                    instance = Database.create(dbConfig);
                    instance.configAllowTransaction(true);
                }
            }
        }
        return instance;
    }

    /**
     * Clears only the reference, so the next getDb call opens the new name; DAOs built earlier
     * keep the Database they captured.
     */
    public static void setDbName(String dbName) {
        instance = null;
        DbHolder.dbName = dbName;
    }
}
