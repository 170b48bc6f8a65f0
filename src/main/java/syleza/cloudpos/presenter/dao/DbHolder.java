package syleza.cloudpos.presenter.dao;

import c.c.b.a;

import syleza.cloudpos.presenter.utils.AppContextHolder;

public class DbHolder {

    public static String dbName = "yunpos.db";
    /**
     * Volatile so the double-checked creation in getDb publishes a fully built instance to other
     * threads.
     */
    private static volatile a instance;

    public static void close() {
        if (null != instance) {
            instance.b();
            instance = null;
        }
    }

    public static a getDb() throws NullPointerException {
        if (null == instance) {
            synchronized (a.class) {
                if (null == instance) {
                    a.b_2 dbConfig = new a.b_2(AppContextHolder.getAppContext());
                    dbConfig.g(DBManager.getDbDirectory());
                    dbConfig.h(dbName);
                    instance = a.f(dbConfig);
                    // The config is opened lazily, in DBManager's directory, under the current
                    // dbName.
                    instance.c(true);
                }
            }
        }
        return instance;
    }

    /**
     * Only drops the cached reference without closing it. The next getDb opens the file under the
     * new name. DAOs built earlier keep the old instance.
     */
    public static void setDbName(String dbName) {
        instance = null;
        DbHolder.dbName = dbName;
    }
}
