/*
 * Base application whose onCreate installs a crash handler, runs init, starts face-pay
 * initialization and then starts the printer service. init is open so subclasses can set fields
 * first and then call super. It sets the printer name, address, exchange config, toast style,
 * crash reporting and a default EventBus built from the generated subscriber indexes. Subclasses
 * supply the flavor and the WxFaceDelegate used by initPayFace. The result of that call is only
 * logged through PayResultLogger.
 */
package com.syleza.selfservice

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import app.common.pay.wxface.delegate.WxFaceCallback
import app.common.pay.wxface.delegate.WxFaceDelegate
import app.eventbus.index.CloudPosEventIndex
import app.eventbus.index.DialogEventIndex
import app.eventbus.index.LoginEventIndex
import app.eventbus.index.PaymentEventIndex
import app.eventbus.index.PrinterEventIndex
import app.eventbus.index.SelfServiceEventIndex
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.syleza.selfservice.lib.ColorIds
import com.tencent.bugly.crashreport.CrashReport
import syleza.cloudpos.presenter.PConstants
import syleza.cloudpos.presenter.PresenterApplication
import syleza.cloudpos.presenter.crashTry.CrashTryHandler
import syleza.cloudpos.presenter.exchange.ExchangeConfig
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.printerlib.service.PrinterNewService
import org.greenrobot.eventbus.EventBus

abstract class SelfServiceApp : PresenterApplication() {

    abstract fun getFlavor(): String

    open fun init() {
        // The printer name is taken from the app's package name.
        PConstants.printerName = AppUtils.getAppPackageName()
        initAddress()
        AppLogger.logInfo("MODEL : ${Build.MODEL}")

        ExchangeConfig.load()
        ToastUtils.getDefaultMaker()
            .setBgColor(ContextCompat.getColor(this, ColorIds.colorToastBg))  // 背景颜色
            .setTextColor(Color.WHITE)       // 文本颜色
            .setTextSize(36)             // 文本字体大小
        initBugly()
        initEventBus()
    }

    private fun initBugly() {
        val isDebug = AppUtils.isAppDebug()
        // The debug flag follows the build type, so debug builds report crashes in debug mode.
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", isDebug)
    }

    private fun initEventBus() {
        // installDefaultEventBus may run only once per process and must come before any
        // EventBus.getDefault() call; a second call throws, so init must not be repeated.
        EventBus.builder()
            .addIndex(SelfServiceEventIndex())
            .addIndex(CloudPosEventIndex())
            .addIndex(LoginEventIndex())
            .addIndex(DialogEventIndex())
            .addIndex(PaymentEventIndex())
            .addIndex(PrinterEventIndex())
            .installDefaultEventBus()
    }

    abstract fun getWxFaceDelegate(): WxFaceDelegate

    override fun onCreate() {
        super.onCreate()
        // Installed before init so exceptions raised during setup reach this handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashTryHandler(this))
        init()
        // Runs after init so the subclass delegate is used once the base setup is complete.
        initPayFace()
        startService(Intent(this, PrinterNewService::class.java))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this)
    }

    /**
     * Only prints stack traces and never rethrows. A null map, or a return_code that is missing or
     * not "SUCCESS", is reported together with return_msg.
     */
    class PayResultLogger : WxFaceCallback {
        override fun onResult(data: MutableMap<Any, Any>?) {
            if (data == null) {
                RuntimeException("调用返回为空").printStackTrace()
                return
            }
            val returnCode = data["return_code"] as String?
            val returnMsg = data["return_msg"] as String?
            if (returnCode == null || returnCode != "SUCCESS") {
                RuntimeException("调用返回非成功信息: $returnMsg").printStackTrace()
            }
        }
    }

    fun initPayFace() {
        // Any exception from the delegate is printed instead of escaping, so onCreate still goes
        // on to start the printer service.
        try {
            /** 人脸服务初始化 */
            val initParams: MutableMap<Any, Any> = HashMap()
            initParams["perform_mode"] = "LOW_PERFORM"
            getWxFaceDelegate().payWithContext(this, initParams, PayResultLogger())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
