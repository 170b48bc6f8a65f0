/*
 * Presenter contract for a MemberLevelView that loads the level for a given member.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.mvp.MvpPresenter

interface MemberSelectView : MvpPresenter<MemberLevelView> {

    fun loadMemberLevel(member: Member)
}
