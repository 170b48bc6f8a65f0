package app.selfservice.view

import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.mvp.MvpPresenter

interface MemberPresenter : MvpPresenter<MemberView> {
    fun setMember(member: Member)

    fun submitPayment(text: String, pass: String)

    /**
     * isQuery defaults to true when callers pass only the text.
     */
    fun searchMember(text: String, isQuery: Boolean = true)
}
