/*
 * Copies the isSuccess flag of a CloudResult into the caller's refs, stores the server Message
 * only on failure, and logs the outcome.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import syleza.cloudpos.presenter.utils.AppLogger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class MemberZeroObserver(
    private val errorMessage: Ref.ObjectRef<String>,
    private val success: Ref.BooleanRef
) : Observer<CloudResult<*>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: CloudResult<*>) {
        success.element = t.isSuccess
        if (!success.element) errorMessage.element = t.Message
        AppLogger.logWarning("会员存零 : ${if (success.element) "成功" else "失败（${t.Message}）"}")
    }

    override fun onError(e: Throwable) {
        // Unlike onNext, a stream error leaves success unchanged; a null message is stored as the
        // text "null".
        errorMessage.element = e.message.toString()
    }
}
