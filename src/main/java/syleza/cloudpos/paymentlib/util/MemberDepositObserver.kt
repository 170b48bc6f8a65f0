/*
 * Records the outcome of a member deposit request in the caller's Ref holders. Each emitted
 * CloudResult sets the success flag, and a failed result also sets the message.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import syleza.cloudpos.presenter.utils.AppLogger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class MemberDepositObserver(
    private val message: Ref.ObjectRef<String>,
    private val succeeded: Ref.BooleanRef
) : Observer<CloudResult<*>> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(t: CloudResult<*>) {
        succeeded.element = t.isSuccess
        if (!succeeded.element) {
            message.element = t.Message
        }
        AppLogger.logMessage("会员存零 : ${if (succeeded.element) "成功" else "失败（${t.Message}）"}")
    }

    /**
     * An error writes only the message, so succeeded keeps its earlier value.
     */
    override fun onError(e: Throwable) {
        message.element = e.message.toString()
    }

    override fun onComplete() = Unit
}
