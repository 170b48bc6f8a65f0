/*
 * Runs the launch screen: it applies the configured orientation, hides the system bars, registers
 * the data sync receiver and sends a whitelist broadcast. It also creates a SplashPresenter with
 * itself as the Navigator. Once storage permission is granted, the app flavor goes to the
 * presenter, which picks the next screen by calling one of the open methods. Each of those methods
 * starts an activity and finishes the splash. If permission is denied, the app exits after a short
 * toast.
 */
package com.syleza.selfservice.activity

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.syleza.selfservice.SelfServiceApp
import com.syleza.selfservice.lib.StringIds
import syleza.cloudpos.presenter.mvp.contract.MessageListener
import syleza.cloudpos.presenter.mvp.contract.Navigator
import syleza.cloudpos.presenter.mvp.presenter.SplashPresenter
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.DeviceInfo
import syleza.cloudpos.presenter.utils.KeyValueStore
import syleza.cloudpos.presenter.utils.PermissionRequester
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity(), Navigator {
    private var context: Context? = null
    private var presenter: MessageListener? = null

    protected override fun onCreate(bundle: Bundle?) {
        // Set before super.onCreate; requestPermissions later copies this value into
        // resources.configuration.
        requestedOrientation = AppSettings.selfScreenOrientation // 修改屏幕方向
        super.onCreate(bundle)
        hideBottomUIMenu()
        context = this
        (application as SelfServiceApp).registerDataSyncReceiver()
        // The presenter gets this activity both as context and as Navigator.
        presenter = SplashPresenter(this, this)
        requestPermissions()
        addWhitelist()
    }

    private fun addWhitelist() {
        val intent = Intent()
        // Fire-and-forget broadcast carrying the package prefix in the keys extra; no result comes
        // back to check.
        intent.action = "android.apps.whitelist.add" //系统白名单广播
        intent.putExtra("keys", "com.syleza")
        sendBroadcast(intent)
    }

    @SuppressLint("CheckResult", "WrongConstant")
    private fun requestPermissions() {
        // WrongConstant is suppressed because an ActivityInfo orientation value is written into
        // Configuration.orientation.
        resources.configuration.orientation = requestedOrientation
        val appName = getString(StringIds.self_app_name)
        PermissionRequester.requestStoragePermissions(this, appName) { granted, _, _ ->
            if (granted) presenter?.onMessage((applicationContext as SelfServiceApp).getFlavor())
            else {
                ToastUtils.showLong("您必须授权所有权限后才能使用本软件")
                // The 2500 ms delay leaves time to read the toast before finish and exit run on
                // the main thread.
                Observable.timer(2500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        finish()
                        DeviceInfo.helper.exitApp(this)
                    }
            }
        }
    }

    private fun hideBottomUIMenu() {
        val decorView = window.decorView
        // IMMERSIVE_STICKY lets swiped-in bars hide again by themselves.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY //隐藏虚拟按键
    }

    override fun openDataClean() {
        TODO("数据总清数据重新初始化暂未实现")
    }

    override fun openLogin() {
        // Finishing the splash here keeps Back from returning to it.
        startActivity(Intent(context, LoginActivity::class.java))
        finish()
    }

    override fun openMain(intent: Intent) {
        // The presenter's intent keeps its extras; only its target class is set to MainActivity.
        intent.setClass(context!!, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun openRegister() {
        // A stored true opens LoginActivity; false or a missing key opens RegisterActivity.
        val b = KeyValueStore.getBoolean("keyRegisterOk", false)
        startActivity(Intent(context, if (b) LoginActivity::class.java else RegisterActivity::class.java))
        finish()
    }
}
