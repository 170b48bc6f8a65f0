package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.entity.OnlineOrderIdBean
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DateUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class OnlineOrderObserver(
    private val success: Ref.BooleanRef,
    private val util: RePaymentUtil,
    private val errorMessage: Ref.ObjectRef<String>
) : Observer<CloudResult<*>>
{
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: CloudResult<*>) {
        // A local record of the online order is stored only when the server reports success.
        if (t.isSuccess) {
            success.element = true
            // 生成网上订单实体并保存
            val onlineOrderIdBean = OnlineOrderIdBean()
            onlineOrderIdBean.headId = util.billId
            onlineOrderIdBean.date = DateUtils.currentDateTime()
            // A missing member becomes empty strings, while missing head fields stay null.
            onlineOrderIdBean.address = util.onLineMember?.address ?: ""
            onlineOrderIdBean.name = util.onLineMember?.name ?: ""
            onlineOrderIdBean.phone = util.onLineMember?.phone ?: ""
            onlineOrderIdBean.money = util.onLineHead?.je_ys
            onlineOrderIdBean.remark = util.onLineHead?.bz
            onlineOrderIdBean.fs_wl_mc = util.onLineHead?.fs_wl_mc
            onlineOrderIdBean.dh = util.billNumber2
            onlineOrderIdBean.onlineOrderId = util.onLineHead?.dh
            // The insert runs inside onNext; an exception here escapes onNext after success has
            // already been set to true.
            AppContextHolder.appContext.daoSession.onlineOrderIdBeanDao.insert(onlineOrderIdBean)
            AppLogger.logWarning("网上订单 支付成功")
        } else {
            success.element = false
            errorMessage.element = t.Message
            AppLogger.logWarning("网上订单 支付失败（${t.Message}）")
        }
    }

    /**
     * No log is written here, unlike the failure branch of onNext.
     */
    override fun onError(e: Throwable) {
        success.element = false
        errorMessage.element = "网上订单异常错误：${e.message}"
    }
}
