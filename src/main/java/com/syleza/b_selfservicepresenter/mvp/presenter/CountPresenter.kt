/*
 * Counts the Td_ls_1cBean rows whose rq value lies between two given bounds, then passes that
 * count to the attached RetransmitView along with both bounds unchanged.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import com.syleza.xutils.db.sqlite.Selector
import com.syleza.xutils.db.sqlite.WhereBuilder
import com.syleza.xutils.exception.DbException
import app.selfservice.view.BillRetransmitPresenter
import app.selfservice.view.RetransmitView
import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean
import syleza.cloudpos.presenter.dao.DbHolder

class CountPresenter : BasePresenter<RetransmitView>(), BillRetransmitPresenter {

    /**
     * The count runs synchronously on the calling thread. If the database throws, the DbException
     * propagates and the view gets no callback.
     */
    @Throws(DbException::class)
    override fun countByDateRange(startTime: String, endTime: String) {
        // Quotes are doubled so the values stay inside the SQL string literals
        val count: Long = DbHolder.getDb().count(
            Selector.from(Td_ls_1cBean::class.java).where(
                WhereBuilder.b().expr(
                    " rq between '${startTime.replace("'", "''")}' and '${endTime.replace("'", "''")}'"
                )
            )
        )
        view?.onQueryCount(count, startTime, endTime)
    }
}
