package syleza.cloudpos.presenter.mvp.contract

import android.content.Intent

interface Navigator {
    /**
     * Intent may be null when there is nothing extra to pass to the main screen.
     */
    fun openMain(intent: Intent?)
    fun openLogin()
    fun openDataClean()
    fun openRegister()
}
