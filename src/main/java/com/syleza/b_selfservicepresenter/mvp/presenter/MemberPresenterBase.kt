/*
 * Presenter bound to a plain MvpView that implements the aliased CartBaseView contract and adds no
 * members.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import app.selfservice.view.CartBaseView as MemberBaseContract
import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.mvp.MvpView

class MemberPresenterBase : BasePresenter<MvpView>(), MemberBaseContract
