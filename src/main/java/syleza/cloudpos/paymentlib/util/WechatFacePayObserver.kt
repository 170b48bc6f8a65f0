/*
 * Turns the emitted result of a WeChat face payment into a success flag or a failure message in
 * the caller's Ref holders. Both a rejected result and a stream error store a failure message.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.entity.CloudUnifiedPayBean
import syleza.cloudpos.presenter.utils.AppLogger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class WechatFacePayObserver(
    private val succeeded: Ref.BooleanRef,
    private val message: Ref.ObjectRef<String>
) : Observer<CloudUnifiedPayBean> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(t: CloudUnifiedPayBean) {
        // Both checks must match: for example, state "SUCCESS" with any code other than "10000"
        // counts as a failure.
        if ("SUCCESS" == t.state && "10000" == t.code) {
            succeeded.element = true
            AppLogger.logMessage("微信扫脸支付 支付成功")
        } else {
            message.element = "支付失败：${t.msg}"
            AppLogger.logMessage("微信扫脸支付 支付失败（${message.element}）")
        }
    }

    /**
     * An error sets only the message, so succeeded keeps its earlier value.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        message.element = "支付失败：${e.message}"
        AppLogger.logMessage("微信扫脸支付 支付失败（${message.element}）")
    }

    override fun onComplete() = Unit
}
