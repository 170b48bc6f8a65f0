/*
 * Handles the reply of a bill upload started by RePaymentUtil.postBillCallback and calls it again
 * on failure until retryCount reaches 2. Success removes the bill from the exception table. The
 * final failure posts a false SuccessEvent. Both outcomes post OperationResultEvent(true).
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.server.cloud.OnLinePayBean
import syleza.cloudpos.presenter.event.OperationResultEvent
import syleza.cloudpos.presenter.event.SuccessEvent
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.EventBusUtils
import java.util.TreeMap

class OnlinePayUploadSubscriber(
    private val retryCount: Int, private val params: TreeMap<String, String>, private val util: RePaymentUtil) : CloudSubscriber<OnLinePayBean>() {
    override fun onFinish() {
    }

    override fun onFailure(message: String) {
        // With a first call at retryCount 0, uploads run with counts 0, 1 and 2, and only the
        // third failure stops here.
        if (retryCount != 2) {
            // 未达到重试上限：去掉签名后重新上传
            params.remove("sign")
            util.postBillCallback(params, retryCount + 1)
        } else {
            AppLogger.logWarning("上传失败（$message）")
            AppLogger.logWarning("上传单据时服务器响应异常，单据将会在空闲时间自动上传，如无法自动上传成功，请到异常单据手动处理！")
            EventBusUtils.post(SuccessEvent(false))
            EventBusUtils.post(OperationResultEvent(true))
        }
    }

    override fun onSuccess(t: OnLinePayBean?) {
        // 从异常单据表移除该条单据数据
        util.removeFromTsException()
        EventBusUtils.post(OperationResultEvent(true))
    }
}
