/*
 * Looks up members by phone number through the cloud loader and, for stored-value payments,
 * verifies the member's password before handing the member back to pay. A payment starts when
 * submitPayment is given phone text. That call parks the password in pendingPassword and runs a
 * non-query searchMember. On success the search stores the found member and calls submitPayment
 * again with empty text to check the password. The member and pendingPassword fields are shared
 * across these asynchronous callbacks, and a non-empty pendingPassword is what marks a check as
 * part of a payment.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import android.text.TextUtils
import app.selfservice.view.MemberPresenter
import app.selfservice.view.MemberView
import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.server.cloud.MemberInfoBean
import syleza.cloudpos.presenter.bean.server.cloud.VerificationBean
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.mvp.model.IntegralConvertLoader
import syleza.cloudpos.presenter.mvp.model.sysinfo.LoginModel
import syleza.cloudpos.presenter.utils.MemberUtil
import java.util.TreeMap

class MemberSearchPresenter : BasePresenter<MemberView>(), MemberPresenter {
    private val integralLoader: IntegralConvertLoader = IntegralConvertLoader()
    private val memberLoader: LoginModel = LoginModel()
    private var member: Member? = null
    private var pendingPassword: String = ""
    // Stands in for an empty password while the member lookup is pending
    private val defaultPassword = "mDefault"

    override fun setMember(member: Member) {
        this.member = member
    }

    override fun submitPayment(text: String, pass: String) {
        if (TextUtils.isEmpty(text)) {
            // A pending password is only used once, by the call that resumes a payment lookup.
            val paying = !TextUtils.isEmpty(pendingPassword)
            pendingPassword = ""
            if (member != null) {
                // Only a flag_cz of exactly 1 allows stored-value payment; a null or any other
                // value stops here with a tip.
                if (member!!.flag_cz == null || 1 != member!!.flag_cz) {
                    view?.showTipsNow("当前会员不支持储值卡支付")
                } else {
                    view?.showDelayLoading("密码验证中...")
                    // The placeholder set when no password was typed is mapped back to an empty
                    // string, both here and in onSuccess, so neither the server nor the member
                    // ever sees it.
                    memberLoader.login(member!!.id, if (defaultPassword == pass) "" else pass,
                        object : CloudSubscriber<VerificationBean>() {
                            override fun onFailure(errorMsg: String) {
                                view?.showTipsNow(errorMsg)
                            }

                            override fun onFinish() {
                                view?.dismissLoadingNow()
                            }

                            override fun onSuccess(bean: VerificationBean?) {
                                // No pending password means this call did not come from a
                                // lookup, so only the validation is reported. Otherwise the
                                // checked password is set on the member and payment goes ahead.
                                if (!paying) {
                                    view?.validationSuccess(if (defaultPassword == pass) "" else pass)
                                } else {
                                    member!!.password = if (defaultPassword == pass) "" else pass
                                    view?.setMemberAndPay(member!!)
                                }
                            }
                        })
                }
            } else {
                view?.showTipsNow("会员信息不能为空")
            }
        } else {
            // Example: submitPayment(phone, "") sets pendingPassword to the placeholder and the
            // search succeeds, which calls submitPayment("", placeholder). There paying is true
            // and login gets "", so the member is paid with an empty password.
            this.pendingPassword = pass
            if (TextUtils.isEmpty(this.pendingPassword)) {
                this.pendingPassword = defaultPassword
            }
            searchMember(text, false)
        }
    }

    override fun searchMember(text: String, isQuery: Boolean) {
        view?.showDelayLoading(if (isQuery) "查询中..." else "会员信息验证中...")
        val params: MutableMap<String, String> = TreeMap()
        params["phone"] = text
        integralLoader.loadIntegralConvert(params, object : CloudSubscriber<MemberInfoBean>() {
            override fun onFailure(errorMsg: String) {
                // Every failed lookup path clears pendingPassword, so a later empty-text
                // submitPayment is treated as a plain validation rather than a payment.
                pendingPassword = ""
                view?.showTipsNow(errorMsg)
                view?.clearSearch()
            }

            override fun onFinish() {
                view?.dismissLoadingNow()
            }

            override fun onSuccess(bean: MemberInfoBean?) {
                if (null == bean || (null == bean.baseinfo)) {
                    pendingPassword = ""
                    view?.showTipsNow("查询会员信息失败，请重试")
                } else if (MemberUtil.isPast(bean.baseinfo.rq_e)) {
                    pendingPassword = ""
                    view?.showTipsNow("会员已过期")
                } else if (isQuery) {
                    view?.setMember(Member(bean))
                } else {
                    this@MemberSearchPresenter.member = Member(bean)
                    submitPayment("", pendingPassword)
                }
            }
        })
    }
}
