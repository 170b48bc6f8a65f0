/*
 * Extends the shared LoginView contract with loading, error and download dialogs. It also adds a
 * list of logged accounts, demo credentials and a switch that enables editing.
 */
package app.selfservice.view

interface LoginView : syleza.cloudpos.presenter.mvp.contract.LoginView {

    fun showLoadingNow(msg: String)
    fun showErrorDialog(error: String)

    fun showDbDownloadDialog()

    fun dismissDownloadDialog()

    fun showDownloadDialog()

    fun showLoggedAccount(strings: MutableList<String>)

    fun setDemoAccount(demoAccountUsername: String, demoAccountUserpwd: String)

    fun setEditTextEnable(isHasEdittext: Boolean)
}
