/*
 * Screen contract that receives a Long count and the two strings reTransNumber and xbillno.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpView

interface RetransmitView : MvpView {
    fun onQueryCount(successNumer: Long, reTransNumber: String, xbillno: String)
}
