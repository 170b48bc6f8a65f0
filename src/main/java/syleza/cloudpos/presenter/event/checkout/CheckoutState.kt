/*
 * Holds the details of one checkout, readable but not settable from outside: finished and offline
 * flags, order number, total and paid amounts, coupon code, goods, gifts, remark, member and
 * cashier.
 */
package syleza.cloudpos.presenter.event.checkout

import syleza.cloudpos.presenter.bean.db.Tb_userBean
import syleza.cloudpos.presenter.bean.entity.Gift
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member

class CheckoutState {
    var finished: Boolean = false
        private set

    var offline: Boolean = false
        private set

    var orderNo: String? = null
        private set

    /**
     * Amounts are plain Double values starting at 0.0, with no rounding applied here.
     */
    var totalAmount: Double = 0.0
        private set

    var payAmount: Double = 0.0
        private set

    var couponCode: String? = null
        private set

    var goodsList: List<Goods>? = null
        private set

    var remark: String? = null
        private set

    var giftList: List<Gift>? = null
        private set

    var member: Member? = null
        private set

    var cashier: Tb_userBean? = null
        private set
}
