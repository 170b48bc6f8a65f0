/*
 * View contract that receives lookup results as column headers plus rows of cells.
 */
package syleza.cloudpos.presenter.mvp.contract

import syleza.cloudpos.presenter.mvp.MvpView

interface QueryView : MvpView {
    fun showQueryResult(headers: List<String>, rows: List<List<String>>)
}
