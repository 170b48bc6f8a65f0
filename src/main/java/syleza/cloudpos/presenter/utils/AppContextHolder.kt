/*
 * Holds the application instance in a process-wide singleton; setAppContext must run before either
 * getter, because both assert non-null and throw otherwise.
 */
package syleza.cloudpos.presenter.utils

import syleza.cloudpos.presenter.PresenterApplication

object AppContextHolder {
    private var context: PresenterApplication? = null

    @JvmStatic
    fun getAppContext(): PresenterApplication = context!!

    /** Kotlin 调用方以属性读取 */
    val appContext: PresenterApplication
        @JvmName("appContextProperty") get() = context!!

    @JvmStatic
    fun setAppContext(appContext: PresenterApplication) {
        context = appContext
    }
}
