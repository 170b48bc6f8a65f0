/*
 * The private constructor takes getter lambdas instead of a payment util, so the same onNext logic
 * serves both RePaymentUtil and RetailPaymentUtil. The lambdas are evaluated only inside onNext,
 * so the saved values are the ones the util holds when the reply arrives, not the ones it held
 * when the observer was built. Every outcome, including a stream error, sets success explicitly.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.entity.OnlineOrderIdBean
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import syleza.cloudpos.presenter.bean.server.cloud.OnLineOrderBean
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DateUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * On a successful online order payment, records the order locally; on failure, passes the server
 * message back through the shared refs. The order data is read from RePaymentUtil or from
 * RetailPaymentUtil when the reply arrives.
 */
class OnlineOrderObserver private constructor(
    private val success: Ref.BooleanRef,
    private val errorMessage: Ref.ObjectRef<String>,
    private val billId: () -> String,
    private val onLineMember: () -> Member?,
    private val onLineHead: () -> OnLineOrderBean.HeadBean?,
    private val billNumber: () -> String?
) : Observer<CloudResult<*>>
{
    constructor(success: Ref.BooleanRef, util: RePaymentUtil, errorMessage: Ref.ObjectRef<String>) :
            this(success, errorMessage, { util.getBillId() }, { util.getOnLineMember() }, { util.getOnLineHead() }, { util.billNumber })

    internal constructor(succeeded: Ref.BooleanRef, paymentUtil: RetailPaymentUtil, message: Ref.ObjectRef<String>) :
            this(succeeded, message, { paymentUtil.getBillId() }, { paymentUtil.onLineMember }, { paymentUtil.onLineOrderHead }, { paymentUtil.billDh })

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: CloudResult<*>) {
        if (t.isSuccess) {
            success.element = true
            // 生成网上订单实体并保存
            val onlineOrderIdBean = OnlineOrderIdBean()
            onlineOrderIdBean.headId = billId()
            onlineOrderIdBean.date = DateUtils.currentDateTime()
            onlineOrderIdBean.address = onLineMember()?.address ?: ""
            onlineOrderIdBean.name = onLineMember()?.name ?: ""
            onlineOrderIdBean.phone = onLineMember()?.phone ?: ""
            onlineOrderIdBean.money = onLineHead()?.je_ys
            onlineOrderIdBean.remark = onLineHead()?.bz
            onlineOrderIdBean.fs_wl_mc = onLineHead()?.fs_wl_mc
            onlineOrderIdBean.dh = billNumber()
            onlineOrderIdBean.onlineOrderId = onLineHead()?.dh
            // The record is written through the app-wide greenDAO session obtained from
            // AppContextHolder.
            AppContextHolder.appContext.daoSession.onlineOrderIdBeanDao.insert(onlineOrderIdBean)
            AppLogger.logWarning("网上订单 支付成功")
        } else {
            success.element = false
            errorMessage.element = t.Message
            AppLogger.logWarning("网上订单 支付失败（${t.Message}）")
        }
    }

    /**
     * Stream errors get a prefixed message, whereas server rejections in onNext store the bare
     * Message.
     */
    override fun onError(e: Throwable) {
        success.element = false
        errorMessage.element = "网上订单异常错误：${e.message}"
    }
}
