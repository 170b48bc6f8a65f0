/*
 * Application class whose onCreate sets up shared infrastructure in a fixed order. It opens MMKV
 * and imports the old SharedPreferences once, makes a reflective UserManager call, and opens the
 * SQLite database along with its master and session. It then installs a global RxJava error
 * handler, switches off every AppLogger level, installs DeadSystemIgnoringInstrumentation and
 * routes Glide's URL loading through OkHttp. The remaining public methods start or stop
 * HoldService and OnlineOrderService and expose the database objects.
 */
package syleza.cloudpos.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.UserManager;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;

import syleza.cloudpos.presenter.crashTry.DeadSystemIgnoringInstrumentation;
import syleza.cloudpos.presenter.greendao.gen.DaoSession;
import syleza.cloudpos.presenter.greendao.gen.SchemaMaster;
import syleza.cloudpos.presenter.mvp.model.Ipv4FallbackDns;
import syleza.cloudpos.presenter.mvp.model.NetworkConfig;
import syleza.cloudpos.presenter.services.HoldService;
import syleza.cloudpos.presenter.services.OnlineOrderService;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.cleanup.SchemaUpgradeHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PresenterApplication extends MultiDexApplication {
    protected DaoSession daoSession;
    protected SQLiteDatabase database;
    protected SchemaMaster daoMaster;
    protected String serverAddress = "";


    private void initUserManager() {
        try {
            // Looks up the static UserManager.get(Context) by reflection and calls it with this
            // application. Any failure, including the method being absent, is only printed and
            // does not stop startup.
            Method method = UserManager.class.getMethod("get", new Class[]{Context.class});
            method.setAccessible(true);
            method.invoke(null, PresenterApplication.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGlide() {
        //设置全局自定义glide请求参数
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .dns(Ipv4FallbackDns.INSTANCE)
                .build();
        // replace swaps Glide's default GlideUrl-to-InputStream loader for one using this client,
        // so image requests get a 30 s connect timeout, a 15 s read timeout and Ipv4FallbackDns.
        Glide.get(this)
                .getRegistry()
                .replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    private void resetFlags() {
        // All five AppLogger level flags are cleared. This runs after the database is opened, so
        // anything logged earlier in onCreate sees the flags as they were before.
        AppLogger.warnEnabled = false;
        AppLogger.debugEnabled = false;
        AppLogger.infoEnabled = false;
        AppLogger.verboseEnabled = false;
        AppLogger.errorEnabled = false;
    }

    private void migrateSpToMmkv() {
        // MMKV keeps its files under filesDir/mmkv and loads its native library through ReLinker.
        MMKV.initialize(getFilesDir().getAbsolutePath() + "/mmkv", str -> loadNativeLibrary(str));
        MMKV mmkv = MMKV.defaultMMKV();
        if (!mmkv.getBoolean("IS_ALREADY_MIGRATION_DATA_TO_MMKV", false)) {
            migrateSharedPreferences(mmkv);
            // The flag is written only after the import finishes, so a process killed mid-import
            // repeats the migration on the next start.
            mmkv.putBoolean("IS_ALREADY_MIGRATION_DATA_TO_MMKV", true);
        }
    }

    private void setRxErrorHandler() {
        // Installing a handler replaces RxJava's default of passing undeliverable errors to the
        // thread's uncaught-exception handler. Here the error is only queued to the log when it
        // has a non-null message, and otherwise it is dropped.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable != null) {
                String msg = throwable.getMessage();
                if (msg != null) {
                    AppLogger.queueInfo(msg);
                }
            }
        });
    }

    private void loadNativeLibrary(String str) {
        ReLinker.loadLibrary(this, str);
    }

    private void migrateSharedPreferences(MMKV mmkv) {
        // Mode 0 is Context.MODE_PRIVATE. Four named preference files are imported into the
        // default MMKV instance.
        mmkv.importFromSharedPreferences(getSharedPreferences("sp_logged_account", 0));
        mmkv.importFromSharedPreferences(getSharedPreferences("pending_order", 0));
        mmkv.importFromSharedPreferences(getSharedPreferences("share_data", 0));
        mmkv.importFromSharedPreferences(getSharedPreferences("spUtils", 0));
    }

    protected void initDatabase() {
        // Until onCreate reaches this point, getDb, getDaoMaster and getDaoSession return null.
        SQLiteDatabase sqLiteDatabase = new SchemaUpgradeHelper(this, "pos_db2").getWritableDatabase();
        database = sqLiteDatabase;
        daoMaster = new SchemaMaster(sqLiteDatabase);
        daoSession = daoMaster.newSession();
    }

    //判断服务是否启动
    public boolean checkRunServer() {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services are examined, and a HoldService beyond them would be
        // reported as not running.
        ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager.getRunningServices(30);
        for (int i = 0; i < serviceList.size(); i++) {
            if (HoldService.class.getName().equals(serviceList.get(i).service.getClassName())) {
                isRunning = true;//如果在进程中走到了这一步，知名服务开着
                break;
            }
        }
        return isRunning;
    }

    public void closeAllServer() {
        // HoldService is stopped only when checkRunServer finds it running; OnlineOrderService is
        // left alone.
        if (checkRunServer()) {
            unRegisterDataSyncReceiver();
        }
    }

    public SchemaMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDb() {
        return database;
    }

    public boolean isPaying() {

        // This class always answers false.
        return false;
    }

    public void initAddress() {
        // serverAddress is "" unless something changes it before this call.
        NetworkConfig.initAddresses(this.serverAddress);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = this;
        AppContextHolder.setAppContext(this);
        migrateSpToMmkv();
        initUserManager();
        initDatabase();
        setRxErrorHandler();
        resetFlags();
        DeadSystemIgnoringInstrumentation.installInstrumentation();
        initGlide();
    }

    public void  registerDataSyncReceiver(){
        try {
            // Any exception from startService is swallowed, unlike registerOnLineOrderService,
            // which lets it propagate to the caller.
            startService(new Intent(this, HoldService.class));
        }catch (Exception  e){
        }
    }

    public void registerOnLineOrderService(){
        startService(new Intent(this, OnlineOrderService.class));
    }

    public void removeAllActivities() {
        // The log queue is flushed before HoldService is stopped and every activity is finished.
        AppLogger.flushQueue();
        closeAllServer();
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
    }


    //关闭监听服务
    public void unRegisterDataSyncReceiver(){
        try {
            stopService(new Intent(this, HoldService.class));
        }catch (Exception  e){
        }
    }

    //关闭监听服务
    public void unRegisterOnLineOrderService(){
        stopService(new Intent(this, OnlineOrderService.class));
    }
}
