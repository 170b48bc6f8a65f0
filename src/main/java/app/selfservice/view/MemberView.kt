/*
 * Screen contract for member lookup: clearing the search, showing a member, showing a member and
 * paying, and reporting validation success.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.mvp.MvpView

interface MemberView : MvpView {
    fun clearSearch()
    fun setMember(member: Member)
    fun setMemberAndPay(member: Member)
    fun validationSuccess(result: String)
}
