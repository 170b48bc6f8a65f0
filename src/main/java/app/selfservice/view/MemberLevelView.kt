/*
 * Screen contract that displays a member level name.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpView

interface MemberLevelView : MvpView{
    fun setMemberLevel(levelName:String)
}
