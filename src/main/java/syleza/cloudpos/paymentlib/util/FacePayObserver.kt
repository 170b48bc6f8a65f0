/*
 * Turns a face-payment reply into the caller's shared result refs and logs each outcome; the
 * subscription and completion callbacks do nothing.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.entity.CloudUnifiedPayBean
import syleza.cloudpos.presenter.utils.AppLogger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class FacePayObserver(
    private val success: Ref.BooleanRef,
    private val errorMessage: Ref.ObjectRef<String>
) : Observer<CloudUnifiedPayBean>{
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: CloudUnifiedPayBean) {
        // Both checks must hold, so a SUCCESS state with any code other than 10000 counts as a
        // failure, and only the reply's msg is kept.
        if ("SUCCESS" == t.state && "10000" == t.code) {
            success.element = true
            AppLogger.logWarning("微信扫脸支付 支付成功")
        } else {
            errorMessage.element = "支付失败：${t.msg}"
            AppLogger.logWarning("微信扫脸支付 支付失败（${errorMessage.element}）")
        }
    }

    /**
     * success is not touched here, so it keeps whatever value the caller's ref already held.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        errorMessage.element = "支付失败：${e.message}"
        AppLogger.logWarning("微信扫脸支付 支付失败（${errorMessage.element}）")
    }
}
