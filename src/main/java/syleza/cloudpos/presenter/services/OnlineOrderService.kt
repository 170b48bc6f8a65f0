/*
 * Background service that polls the cloud for online orders about every 30 seconds and announces
 * them by text-to-speech. onCreate starts the TextToSpeech engine and arms the first timer; each
 * tick calls query, and that request's onFinish arms the next timer, so the checks form one chain
 * and each wait starts after the previous request ends. checkListener compares the server's latest
 * order creation time with AppSettings.onlineOrderCountTime, then speaks a prompt and posts a
 * SequenceToken when the server's time is newer. TipEvent messages arriving over EventBus are
 * spoken too, and onDestroy stops the chain and releases the engine.
 */
package syleza.cloudpos.presenter.services

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.speech.tts.TextToSpeech
import com.blankj.utilcode.util.ToastUtils
import syleza.cloudpos.presenter.bean.server.cloud.OnLineCountBean
import syleza.cloudpos.presenter.event.TipEvent
import syleza.cloudpos.presenter.event.order.SequenceToken
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.mvp.model.OnLineCountModel
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.DateUtils
import syleza.cloudpos.presenter.utils.DeviceInfo
import syleza.cloudpos.presenter.utils.EventBusUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnlineOrderService : Service() {

    companion object {
        private var ttsAvailable = true
    }

    private var tts: TextToSpeech? = null
    private val orderModel = OnLineCountModel()
    private var checkDisposable: Disposable? = null
    private var destroyed = false

    // 收集查询结果，修改全局变量/调用方法
    private fun checkListener(maxRqCreate: String?, count: Int?) {
        try {
            val millis = DateUtils.parseMillis(maxRqCreate,"yyyy-MM-dd HH:mm:ss")
            // 处理新的订单
            if ((AppSettings.onlineOrderCountTime == 0L || AppSettings.onlineOrderCountTime < millis) && count != null && count > 0) {
                if (AppSettings.onlineOrderCountTime == 0L) {
                    speakText("您有未处理的网上订单，请及时处理")
                } else {
                    speakText("您有新的网上订单，请及时处理")
                }
                // 订单时间全局变量设置为新值
                AppSettings.onlineOrderCountTime = millis
                // 订单更新通知
                EventBusUtils.post(SequenceToken(count))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun query() {
        val userId = orderModel.getUserId()
        // Returning here skips the request, so no onFinish runs and this chain schedules no
        // further check.
        if (userId.isNullOrEmpty() || DeviceInfo.isSelfServiceApp) return
        orderModel.queryOnLineCount(TreeMap<String, String>(), object : CloudSubscriber<OnLineCountBean>() {
            override fun onSuccess(t: OnLineCountBean?) {
                checkListener(t?.max_rq_create, t?.count)
            }

            override fun onFailure(msg: String?) {

            }

            // The next timer is armed only after the request completes, so there is one request
            // per 30-second wait.
            override fun onFinish() {
                // 再次启用定时任务
                scheduleCheck()
            }

        })
    }

    private fun speakText(text: String) {
        // QUEUE_ADD appends to whatever is already being spoken instead of cutting it off; while
        // tts is null, before onCreate sets it or after onDestroy, nothing is spoken.
        tts?.speak(text, TextToSpeech.QUEUE_ADD, null)
    }

    @SuppressLint("CheckResult")
    private fun scheduleCheck() {
        // 刷新间隔，以上次刷新时间为标准
        if (destroyed) return
        // The timer is one-shot: it emits once after 30 seconds, and the result is observed on the
        // main thread, where query runs.
        checkDisposable = Observable.timer(30, TimeUnit.SECONDS).map { AppSettings.onlineOrderCountTime }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                query()
            }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        EventBusUtils.registerIfNotRegistered(this)
        tts = TextToSpeech(applicationContext) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = tts?.setLanguage(Locale.CHINA)
                tts?.setSpeechRate(0.80f)
                // Any other setLanguage result marks speech as unsupported, and a toast appears
                // only when AppSettings.cashPlayTheSpeech is on.
                if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                    if (AppSettings.cashPlayTheSpeech) {
                        ToastUtils.showLong("暂不支持语音")
                    }
                    ttsAvailable = false
                }
            }
        }
        // 首次开启定时任务
        scheduleCheck()
    }

    override fun onDestroy() {
        EventBusUtils.unregisterIfRegistered(this)
        // The flag is set before disposing, so a request still in flight cannot reschedule from
        // its onFinish.
        destroyed = true
        checkDisposable?.dispose()
        checkDisposable = null
        // 关闭TTS
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeechListener(event: TipEvent) {
        try {
            // Tips use the same queued mode as order prompts, so both kinds play in the order they
            // arrive.
            tts?.speak(event.tip, TextToSpeech.QUEUE_ADD, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
