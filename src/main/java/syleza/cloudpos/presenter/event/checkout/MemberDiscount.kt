/*
 * Pairs an optional member with a discount, a Double defaulting to 0.0.
 */
package syleza.cloudpos.presenter.event.checkout

import syleza.cloudpos.presenter.bean.entity.Member

class MemberDiscount {
    var member: Member? = null
        private set

    var discount: Double = 0.0
        private set

}
