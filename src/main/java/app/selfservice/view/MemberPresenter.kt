package app.selfservice.view

import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.mvp.MvpPresenter

interface MemberPresenter : MvpPresenter<MemberView> {
    fun setMember(member: Member)

    fun showMemberInfo(addressLine1: String, addressLine2: String)

    /**
     * vipOnly defaults to true when callers pass only memberCode.
     */
    fun queryMember(memberCode: String, vipOnly: Boolean = true)
}
