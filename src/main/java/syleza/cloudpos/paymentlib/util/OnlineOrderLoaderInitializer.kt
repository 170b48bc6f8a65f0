/*
 * Singleton function object that builds a new OnLineCountModel per invocation.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.OnLineCountModel

/**
 * 网上订单 接口 请求对象
 */
object OnlineOrderLoaderInitializer : () -> OnLineCountModel {
    override fun invoke() = OnLineCountModel()
}
