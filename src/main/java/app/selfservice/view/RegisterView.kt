/*
 * Extends WelcomeView with a loading message, restore success and a tip display.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.contract.WelcomeView

interface RegisterView : WelcomeView {

    fun showLoadingNow(msg: String)
    fun showRestoreSuccess()
    fun showTip(msg: String)
}
