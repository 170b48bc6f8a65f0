/*
 * Captures an order: an online flag, an optional online-order head, a goods list, and separate
 * member and vipMember fields, each nullable. All setters are private.
 */
package syleza.cloudpos.presenter.event.order

import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.server.cloud.OnLineOrderBean

class OrderSnapshot {
    var online: Boolean = false
        private set

    var head: OnLineOrderBean.HeadBean? = null
        private set

    var goodsList: List<Goods>? = null
        private set

    var member: Member? = null
        private set

    var vipMember: Member? = null
        private set
}
