package com.syleza.b_selfservicepresenter.mvp.presenter

import com.selfservice.app.mvp.contract.DialogPresenter
import syleza.cloudpos.presenter.mvp.BasePresenter

/**
 * Dialog presenter with no behaviour of its own.
 */
class MemberDialogPresenter : BasePresenter<Any>(), DialogPresenter
