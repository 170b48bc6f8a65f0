/*
 * Fetches Td_pos_sk_G_BeanDao from the app's DAO session on each call, caching nothing.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.greendao.gen.Td_pos_sk_G_BeanDao
import syleza.cloudpos.presenter.utils.AppContextHolder

val TdPosSkDaoProvider: () -> Td_pos_sk_G_BeanDao = { AppContextHolder.appContext.daoSession.tdPosSkGBeanDao }
