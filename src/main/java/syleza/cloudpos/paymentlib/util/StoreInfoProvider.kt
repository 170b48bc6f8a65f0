/*
 * Returns the session's cloud store at call time and throws NullPointerException while it is null.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.server.cloud.CloudStore
import syleza.cloudpos.presenter.mvp.model.SessionStore

val StoreInfoProvider: () -> CloudStore = { SessionStore.cloudStore!! }
