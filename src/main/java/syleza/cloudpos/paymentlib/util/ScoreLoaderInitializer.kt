/*
 * Function object returning a new MemberPayModel on every invocation.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.MemberPayModel

/**
 * 会员积分接口 请求对象
 */
object ScoreLoaderInitializer : () -> MemberPayModel {
    override fun invoke() =  MemberPayModel()
}
