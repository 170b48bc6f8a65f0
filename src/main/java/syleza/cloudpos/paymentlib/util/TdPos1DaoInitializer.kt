/*
 * Function object that, on each call, fetches tdPos1GBeanDao from the app-wide greenDAO session in
 * AppContextHolder.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.greendao.gen.Td_pos_1_G_BeanDao
import syleza.cloudpos.presenter.utils.AppContextHolder

object TdPos1DaoInitializer : () -> Td_pos_1_G_BeanDao {
    override fun invoke() = AppContextHolder.appContext.daoSession.tdPos1GBeanDao
}
