/*
 * Reports an optional member with balance and points, both Doubles defaulting to 0.0.
 */
package syleza.cloudpos.presenter.event.checkout

import syleza.cloudpos.presenter.bean.entity.Member

class MemberBalance {
    var member: Member? = null
        private set

    var balance: Double = 0.0
        private set

    var points: Double = 0.0
        private set

}
