/*
 * Fetches Td_pos_2_G_BeanDao from the app's DAO session on each call, caching nothing.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.greendao.gen.Td_pos_2_G_BeanDao
import syleza.cloudpos.presenter.utils.AppContextHolder

val TdPos2DaoProvider: () -> Td_pos_2_G_BeanDao = { AppContextHolder.appContext.daoSession.tdPos2GBeanDao }
