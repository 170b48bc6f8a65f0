package syleza.cloudpos.presenter.utils

import syleza.cloudpos.presenter.PresenterApplication

object AppContextHolder {
    private var context: PresenterApplication? = null

    @JvmStatic
    fun getAppContext(): PresenterApplication = context!!

    @JvmStatic
    fun setAppContext(appContext: PresenterApplication) {
        context = appContext
    }
}
