/*
 * Resolves a member's category from its typeId and shows that category's mc text as the member
 * level, or an empty string when no category matches.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import android.text.TextUtils
import app.selfservice.view.MemberSelectView as LevelPresenter
import app.selfservice.view.MemberLevelView as LevelView
import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.bean.db.Tb_hyflBean
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.dao.MemberCategoryDao
import syleza.cloudpos.presenter.utils.AppContextHolder

class MemberLevelPresenter : BasePresenter<LevelView>(), LevelPresenter {

    override fun loadMemberLevel(member: Member) {
        // A member without a typeId returns early, so the view's level is left unchanged rather
        // than cleared.
        if (TextUtils.isEmpty(member.typeId)) {
            return
        }

        val category: Tb_hyflBean? =
            MemberCategoryDao(AppContextHolder.appContext).findCategory(member.typeId)
        if (category != null) {
            view.setMemberLevel(category.mc)
        } else {
            view.setMemberLevel("")
        }
    }
}
