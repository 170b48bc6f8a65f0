package syleza.cloudpos.presenter.mvp.contract

import android.content.Intent

interface Navigator {
    /**
     * The intent carries the extras for the main screen; the navigator sets its target.
     */
    fun openMain(intent: Intent)
    fun openLogin()
    fun openDataClean()
    fun openRegister()
}
