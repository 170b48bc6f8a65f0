/*
 * Presenter for a plain MvpView that implements DialogPresenter and adds no members of its own.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import app.selfservice.view.DialogPresenter
import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.mvp.MvpView

class MemberDialogPresenter : BasePresenter<MvpView>(), DialogPresenter
