/*
 * Function object that, on each call, fetches tsExceptionGBeanDao from the app-wide greenDAO
 * session in AppContextHolder.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.greendao.gen.Ts_exception_G_BeanDao
import syleza.cloudpos.presenter.utils.AppContextHolder

/**
 * 异常单据表数据
 */
object TsExceptionDaoInitializer : () -> Ts_exception_G_BeanDao {
    override fun invoke() = AppContextHolder.appContext.daoSession.tsExceptionGBeanDao
}
