/*
 * Screen contract with one call that shows an integer count.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpView

interface AdView : MvpView {
    fun showCount(waitScanCount: Int)
}
