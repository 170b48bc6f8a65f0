/*
 * Presenter contract for a RetransmitView that counts records between two time strings and may
 * throw DbException.
 */
package app.selfservice.view

import com.syleza.xutils.exception.DbException
import syleza.cloudpos.presenter.mvp.MvpPresenter

interface BillRetransmitPresenter : MvpPresenter<RetransmitView> {
    @Throws(DbException::class)
    fun countByDateRange(startTime: String, endTime: String)
}
