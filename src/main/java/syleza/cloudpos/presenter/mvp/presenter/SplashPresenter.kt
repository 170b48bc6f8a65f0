/*
 * Runs the splash-screen startup once a channel message arrives. It logs device details, drops
 * demo sessions, starts database setup and creates greenDAO tables once. It then optionally checks
 * for an app update, reports crash-report user data, and finally routes to registration, data
 * cleaning, login or the main screen. Activity and view are held through weak references, so each
 * use first fetches them and stops quietly when they are gone. navigateNext is the single routing
 * point, reached directly, after the update check, after the update dialog, or again after a
 * failed offline login.
 */
package syleza.cloudpos.presenter.mvp.presenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.bugly.crashreport.CrashReport

import syleza.cloudpos.presenter.PConstants
import syleza.cloudpos.presenter.bean.entity.User
import syleza.cloudpos.presenter.bean.upgrade.UpdateInfoBody
import syleza.cloudpos.presenter.dao.DBManager
import syleza.cloudpos.presenter.dao.LsZdDao
import syleza.cloudpos.presenter.dao.ShopDao
import syleza.cloudpos.presenter.dao.UserAccountDao
import syleza.cloudpos.presenter.greendao.gen.SchemaMaster
import syleza.cloudpos.presenter.mvp.contract.MessageListener
import syleza.cloudpos.presenter.mvp.contract.Navigator
import syleza.cloudpos.presenter.mvp.model.NetworkConfig
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.upgrade.AppUpdateUtil
import syleza.cloudpos.presenter.upgrade.UpdateCallback2
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DeviceInfo
import syleza.cloudpos.presenter.utils.KeyValueStore
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashPresenter(activity: FragmentActivity, view: Navigator) : MessageListener {
    private val activityRef = WeakReference<FragmentActivity>(activity)
    private val viewRef = WeakReference<Navigator>(view)

    private var updateChannel: String? = null

    /**
     * The channel is stored before startInit because checkUpdate passes it to AppUpdateUtil later
     * in the same sequence.
     */
    override fun onMessage(updateChannel: String?) {
        this.updateChannel = updateChannel
        this.startInit()
    }

    /**
     * Steps run synchronously in this order; checkDeviceModel can already start navigation before
     * reportUserData sets crash-report data.
     */
    private fun startInit() {

        /*
         * 0、记录用户设备信息
         */
        logDeviceInfo()

        /*
         * 1、校验登录状态
         */
        checkLoginState()

        /*
         * 2、初始化数据库
         */
        initDatabase()

        /*
         * 3、初始化greendao数据库
         */
        migrateGreenDao()

        /*
         * 4、判断设备类型
         */
        checkDeviceModel()

        /*
         * 5、上传用户数据
         */
        reportUserData()
    }

    /**
     * 【1】 记录设备信息
     */
    private fun logDeviceInfo() {
        val d = DeviceInfo.helper
        AppLogger.log("包名：" + d.getPackageName())
        AppLogger.log("应用版本名：" + d.versionName)
        AppLogger.log("应用版本号：" + d.getVersionCode())
        AppLogger.log("设备品牌：" + android.os.Build.BOARD)
        AppLogger.log("设备型号：" + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
        AppLogger.log("系统版本：" + android.os.Build.VERSION.RELEASE + " (" + android.os.Build.VERSION.SDK_INT + ")")

        // Each storage query is isolated so that a failure there does not stop the rest of the
        // log.
        try {
            AppLogger.log("sd卡剩余空间：" + d.externalStorageInfo)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            AppLogger.log("系统剩余空间：" + d.getInternalStorageInfo())

        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppLogger.log("分辨率：" + ScreenUtils.getScreenWidth() + "x" + ScreenUtils.getScreenHeight())
        val act = activityRef.get()
        // Screen inches need a live Activity; the line is skipped once it is gone.
        if (act != null) {
            AppLogger.log("屏幕尺寸：" + d.getScreenInches(act))
        }
        AppLogger.log( "DENSITY："+  d.density)
        AppLogger.log( "IP："+   NetworkUtils.getIPAddress(true))
        AppLogger.log( "IMEI："+  d.getDeviceId())
        // Below API 23 permissions are granted at install, so both are logged as YES without
        // checking.
        if (Build.VERSION.SDK_INT >= 23) { // 文件读写权限 +  设备状态权限

            val PERMISSION_FILE = ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

            val PERMISSION_PHONE = ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

            AppLogger.log("磁盘权限：" + if (PERMISSION_FILE) "YES" else "NO")
            AppLogger.log("设备信息权限：" + if (PERMISSION_PHONE) "YES" else "NO")

        } else {

            AppLogger.log("磁盘权限：YES")
            AppLogger.log("设备信息权限：YES")

        }
        AppLogger.log("打开闪屏页完毕")
        AppLogger.flushQueue()
    }

    /**
     * 【2】校验登录状态 offline
     */
    private fun checkLoginState() {

        val isDemoUser = SessionStore.isDemoRegistered

        // 1.演示账号不保存状态
        if (isDemoUser) {

            // A demo registration therefore never carries a session into the next launch.
            SessionStore.clearSession()

        }

    }

    /**
     * 【3】初始化数据库
     */
    private fun initDatabase() {

        DBManager(AppContextHolder.getAppContext()).initDbAsync()

    }

    /**
     * 【4】初始化greendao数据库
     */
    private fun migrateGreenDao() {

        // Tables are created once (passing true, so tables that already exist are left in place);
        // the flag is then set.
        val b = KeyValueStore.getBoolean("KEY_GREEN_DAO_COMPAT_FLAG", false)

        // 1. 已兼容，则不需要兼容
        if (b) {

            return

        }

        // Assumes the application's daoMaster is already set; a null one throws here.
        val daoMaster = AppContextHolder.getAppContext().daoMaster!!

        val sqLiteDatabase = daoMaster.database

        // The flag below is written only after this returns, so a throwing table creation leaves
        // it false and the step runs again on the next launch.
        SchemaMaster.createAllTables(sqLiteDatabase, true)

        KeyValueStore.putBoolean("KEY_GREEN_DAO_COMPAT_FLAG", true)

    }

    /**
     * 【5】判断设备类型
     */
    private fun checkDeviceModel() {

        // These three models skip both the cloud-address test and the update check.
        when (Build.MODEL) {
            "APOS A8", "WPOS-3", "V8" -> navigateNext()

            else -> checkDeviceState()

        }

    }

    /**
     * 【6】检查设备状态
     */
    private fun checkDeviceState() {

        val d = NetworkConfig.cloudAddress

        // compareTo is a lexicographic String comparison, not a numeric one: an empty address goes
        // on to the update check, while an address that sorts at or before the literal, including
        // any prefix of it, skips the check.
        if (d.isNotEmptyText() && "2023122818".compareTo(d) >= 0) {

            navigateNext()

            return

        }

        // 检查更新 update
        checkUpdate()

    }

    // check app update
    private fun checkUpdate() {

        // With the Activity gone there is nothing to show a dialog on, so routing continues
        // without checking.
        val act = activityRef.get() ?: run {

            navigateNext(); return

        }

        AppUpdateUtil(act).checkUpdate(object : UpdateCallback2 {

            override fun onNoUpdate() {

                navigateNext()

            }

            override fun onUpdate(updateInfoBean: UpdateInfoBody) {

                // An available update is shown only when PConstants.printEnabled is true;
                // otherwise startup continues as if there were none.
                if (PConstants.printEnabled) {

                    showUpdateInfo(updateInfoBean)

                } else {

                    navigateNext()

                }

            }

        }, updateChannel, false)

    }

    /**
     * 【6】上传用户数据
     */
    private fun reportUserData() {

        val ctx = AppContextHolder.getAppContext()

        // Set on every launch; shop and user keys are added only for the values present in
        // SessionStore.
        CrashReport.setUserId(ctx, DeviceInfo.helper.getDeviceId()) // device_id

        val shop = SessionStore.cloudStore

        if (shop != null) {

            CrashReport.putUserData(ctx, "shop_id", shop.id_shop)

            CrashReport.putUserData(ctx, "shop_mc", shop.mc)

        }

        val user = SessionStore.user

        if (user != null) {

            CrashReport.putUserData(ctx, "user_id", user.id)

            CrashReport.putUserData(ctx, "user_name", user.name)

        }

    }

    private fun navigateNext() {

        // The first three gates all lead to the registration page after the 200 ms delay: not
        // registered, no cloud store, or the keyInit flag unset.
        if (!SessionStore.isRegistered) {
            openPageDelayed(1) // 跳转到注册界面
            return
        }

        if (SessionStore.cloudStore == null) {
            openPageDelayed(1)
            return
        }

        if (!KeyValueStore.getBoolean("keyInit", false)) {
            openPageDelayed(1)
            return
        }

        /**
         * 数据清理
         */
        val bDataCleaning = KeyValueStore.getBoolean("KEY_FLAG_DATA_CLEANING", false)

        // A pending cleaning flag wins over every login path and opens data cleaning immediately,
        // not delayed.
        if (bDataCleaning) {
            val view = viewRef.get()
            if (view != null) {
                view.openDataClean()
            }
            return
        }

        val packageName = DeviceInfo.packageName

        // The date comparison below applies to this one package name only.
        if ("com.syleza.cloudpos" == packageName) {

            val date = SessionStore.registerTime
            if (date.isNotEmptyText()) {

                try {

                    val ts_shop = ShopDao().findCurrentShop()
                    if (ts_shop?.init_date.isNotEmptyText()) {

                    val s = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                    // Both strings must match yyyy-MM-dd HH:mm:ss; e.g. registerTime at 10:00:00
                    // and init_date at 10:00:01 on the same day give d2 > d1 and open data
                    // cleaning, while a parse failure is caught below and routing continues.
                    val d1 = s.parse(date)

                    val d2 = s.parse(ts_shop?.init_date)

                    // 门店初始化时间晚于开通时间时进行数据清理
                    if (d1 != null && d2 != null && d2.time > d1.time) {

                        val view = viewRef.get()

                        if (view != null) {

                            view.openDataClean()

                        }

                        return

                        }

                    }

                } catch (e: Exception) {

                    e.printStackTrace()

                }

            }

        }

        val user = SessionStore.user

        // Without a stored user the flow falls through to the login page.
        if (user != null) { // offline - 是否有 登陆记录

        if (SessionStore.isDemoRegistered) { // 演示用户

        // A demo user goes to registration at once, without the delay used by openPageDelayed.
        val view = viewRef.get() ?: return

            view.openRegister()

            return

        }

        val mac = DeviceInfo.deviceId

        val shopChange = LsZdDao().findByMac(mac)

        // Here only flag_stop == 0 counts as active: a missing terminal record also allows offline
        // login, but a null or any other flag clears the user and leads to the login page.
        if (shopChange == null) {

        loginOffline(user)

            return

        }

        val flag_stop = shopChange.flag_stop

        if (flag_stop != null && flag_stop == 0) {

        loginOffline(user)

            return

        }

        SessionStore.clearUser()

        }

        openPageDelayed(2)

    }

    private fun loginOffline(user: User) {

        val intent = Intent()

        intent.putExtra("logined", false)

        verifyLogin(user, intent)

    }

    private fun verifyLogin(user: User, intent: Intent) {

        try {

            val account = UserAccountDao().findByUsername(user.userName)

            // Compares the stored user's password with the local account record; runPostUpgrade
            // runs only on a match, before the main screen opens.
            if (account.password == user.password) {

                DBManager().runPostUpgrade()

                // login ok
                val view = viewRef.get() ?: return

                view.openMain(intent)

            } else {

                SessionStore.clearUser()

                // navigateNext re-runs the whole chain; it reaches openLogin only if
                // SessionStore.user is null after clearUser, otherwise it tries the offline login
                // again.
                navigateNext()

            }

        } catch (e: Exception) {

            SessionStore.clearUser()

            navigateNext()

            e.printStackTrace()

        }

    }

// =================================== 检查更新 =================================================

    private fun showUpdateInfo(updateInfoBean: UpdateInfoBody?) {

        if (updateInfoBean != null) {

            val act = activityRef.get() ?: return

            // The first listener does nothing; the second continues routing. A null bean or a gone
            // Activity ends here with no navigation at all.
            AppUpdateUtil(act).showUpdateDialogWithListeners(updateInfoBean, {

                // 空点击了

            })  {

                navigateNext()

            }

        }

    }

    @SuppressLint("CheckResult")
    private fun openPageDelayed(page: Int) {

        // The delay and view lookup happen in a coroutine, so the view is fetched again after 200
        // ms and nothing opens if it was collected; page values other than 1 and 2 do nothing.
        GlobalScope.launch {

            delay(200)

            val view = viewRef.get()

            when (page) {

                1 -> if (view != null) {

                    view.openRegister()

                }

                2 -> if (view != null) {

                    view.openLogin()

                }

            }

        }

    }

}
