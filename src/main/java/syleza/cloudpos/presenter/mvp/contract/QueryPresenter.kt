/*
 * Presenter contract that runs keyword or code lookups for a QueryView.
 */
package syleza.cloudpos.presenter.mvp.contract

import syleza.cloudpos.presenter.mvp.MvpPresenter

interface QueryPresenter : MvpPresenter<QueryView> {
    fun queryByKeyword(keyword: String)
    fun queryByCode(code: String)
}
