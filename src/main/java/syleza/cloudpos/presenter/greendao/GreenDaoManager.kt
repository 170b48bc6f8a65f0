package syleza.cloudpos.presenter.greendao

import syleza.cloudpos.presenter.greendao.gen.DaoSession
import syleza.cloudpos.presenter.utils.AppContextHolder

/**
 * The application's one greenDAO session on "pos_db2", opened by PresenterApplication.initDatabase.
 */
object GreenDaoManager {
    /**
     * Read from the application object on every access; nothing is cached here.
     */
    val daoSession: DaoSession
        get() = AppContextHolder.getAppContext().daoSession
}
