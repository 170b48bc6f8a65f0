/*
 * Function object that, on each call, fetches tdPos2GBeanDao from the app-wide greenDAO session in
 * AppContextHolder.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.greendao.gen.Td_pos_2_G_BeanDao
import syleza.cloudpos.presenter.utils.AppContextHolder

object TdPos2DaoInitializer : () -> Td_pos_2_G_BeanDao {
    override fun invoke() = AppContextHolder.appContext.daoSession.tdPos2GBeanDao
}
