package com.syleza.b_selfservicepresenter.mvp.presenter

import com.selfservice.app.mvp.contract.MemberBaseContract
import syleza.cloudpos.presenter.mvp.BasePresenter

/**
 * Member base presenter with no behaviour of its own.
 */
class MemberPresenterBase : BasePresenter<Any>(), MemberBaseContract
