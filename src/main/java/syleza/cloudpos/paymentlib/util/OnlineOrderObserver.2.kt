package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.entity.OnlineOrderIdBean
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DateUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * On a successful online order payment, records the order locally; on failure, passes the server
 * message back through the shared refs.
 */
internal class OnlineOrderObserver(
    private val succeeded: Ref.BooleanRef,
    private val paymentUtil: RetailPaymentUtil,
    private val message: Ref.ObjectRef<String>
) : Observer<CloudResult<*>> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(t: CloudResult<*>) {
        if (t.isSuccess) {
            succeeded.element = true
            // The saved record links the local bill id and dh to the online order dh, with the
            // member's contact details taken at payment time.
            val orderIdBean = OnlineOrderIdBean()
            orderIdBean.headId = paymentUtil.getBillId()
            orderIdBean.date = DateUtils.currentDateTime()
            // A missing member leaves address, name and phone as empty strings rather than null.
            orderIdBean.address = paymentUtil.onLineMember?.address ?: ""
            orderIdBean.name = paymentUtil.onLineMember?.name ?: ""
            orderIdBean.phone = paymentUtil.onLineMember?.phone ?: ""
            orderIdBean.money = paymentUtil.onLineOrderHead?.je_ys
            orderIdBean.remark = paymentUtil.onLineOrderHead?.bz
            orderIdBean.fs_wl_mc = paymentUtil.onLineOrderHead?.fs_wl_mc
            orderIdBean.dh = paymentUtil.billDh
            orderIdBean.onlineOrderId = paymentUtil.onLineOrderHead?.dh
            // The record is inserted only on success, so a failed payment leaves no local
            // online-order entry.
            AppContextHolder.appContext.daoSession.onlineOrderIdBeanDao.insert(orderIdBean)
            AppLogger.logMessage("网上订单 支付成功")
        } else {
            succeeded.element = false
            message.element = t.Message
            AppLogger.logMessage("网上订单 支付失败（${t.Message}）")
        }
    }

    override fun onError(e: Throwable) {
        // The error message is set here but not logged, unlike the failure branch of onNext.
        succeeded.element = false
        message.element = "网上订单异常错误：${e.message}"
    }

    override fun onComplete() = Unit
}
