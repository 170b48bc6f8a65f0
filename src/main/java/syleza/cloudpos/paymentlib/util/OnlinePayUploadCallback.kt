/*
 * Handles the server's reply to uploading a payment record and posts EventBus events for the final
 * outcome. On a failure before the last attempt, it removes the signature from the shared params
 * map and asks RetailPaymentUtil to upload again with the next attempt number. The last failure
 * posts a failed SuccessEvent and an ErrorTips message. Success deletes the exception record and
 * posts a positive OperationResultEvent.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.server.cloud.OnLinePayBean
import syleza.cloudpos.presenter.event.OperationResultEvent
import syleza.cloudpos.presenter.event.SuccessEvent
import syleza.cloudpos.presenter.event.checkout.ErrorTips
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.EventBusUtils
import java.util.TreeMap

/**
 * 上传收款单据的回调，请求失败时最多发起三次。
 */
internal class OnlinePayUploadCallback(
    private val attempt: Int,
    private val params: TreeMap<String, String>,
    private val paymentUtil: RetailPaymentUtil
) : CloudSubscriber<OnLinePayBean>() {

    override fun onFailure(message: String) {
        AppLogger.logMessage("第${attempt + 1}次发起上传收款表数据请求失败（$message）")
        // attempt counts from zero, so attempts 0 and 1 retry and attempt 2, the third failure,
        // gives up.
        if (attempt == 2) {
            //上传失败
            AppLogger.logMessage("上传失败（$message）")
            EventBusUtils.post(SuccessEvent(false))
            EventBusUtils.post(ErrorTips("上传单据时服务器响应异常，单据将会在空闲时间自动上传，如无法自动上传成功，请到异常单据手动处理！"))
        } else {
            //当发生异常时，尝试上传三次
            // 重新发起请求前移除上次的签名
            params.remove("sign")
            // Passing attempt + 1 counts this retry toward the limit of three.
            paymentUtil.uploadPaymentTableBridge(params, attempt + 1)
        }
    }

    override fun onSuccess(bean: OnLinePayBean?) {
        AppLogger.logMessage("上传收款单据信息成功(" + bean?.dh + ")")
        AppLogger.logMessage("上传收款单据信息-------------------------- End")
        // The exception record is cleared only after the server confirms the upload.
        paymentUtil.deleteExceptionRecord()
        //操作成功
        EventBusUtils.post(OperationResultEvent(true))
    }

    override fun onFinish() = Unit
}
