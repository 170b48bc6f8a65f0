/*
 * Runs SQL typed by the user against the database from DbHolder and reports each outcome to the
 * optional QueryView. queryByKeyword executes statements that return no rows, while queryByCode
 * turns a query's cursor into a header list plus string rows for showQueryResult. Both log through
 * AppLogger and finish with either a tip or a toast dialog.
 */
package syleza.cloudpos.presenter.mvp.presenter

import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.mvp.contract.QueryPresenter
import syleza.cloudpos.presenter.mvp.contract.QueryView
import syleza.cloudpos.presenter.dao.DbHolder
import syleza.cloudpos.presenter.utils.AppLogger
import java.util.Collections

class DatabasePresenter : BasePresenter<QueryView>(), QueryPresenter {

    override fun queryByKeyword(sql: String) {
        val db = DbHolder.getDb()
        try {
            // 允许带分号的多条SQL：拆分后在事务中执行
            if (sql.contains(";")) {
                // Blank pieces are dropped, so "A; B;" yields "A" and " B", each run with a ";"
                // appended; trimStart only strips leading newlines, not spaces.
                val statements = sql.split(";").filter { it.trim().isNotEmpty() }
                db.beginTransaction()
                try {
                    statements.forEach { stmt ->
                        db.execNonQuery(stmt.trimStart('\n') + ";")
                    }
                    // Reached only when every statement ran without throwing; otherwise the
                    // finally block still ends the transaction and the exception goes on to the
                    // outer catch.
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } else {
                db.execNonQuery(sql)
            }
            AppLogger.log("执行更新数据数据库：${sql} 完成")
            view?.showTipsNow("执行完成")
        } catch (e: Exception) {
            val msg = "执行更新数据数据库：${sql} 失败，失败原因：${e.message}"
            AppLogger.log(msg)
            e.printStackTrace()
            view?.showToastDialog(e.message ?: "")
        }
    }

    override fun queryByCode(sql: String) {
        val db = DbHolder.getDb()
        try {
            val cursor = db.execQuery(sql)
            val columnCount = cursor.columnCount
            val fields = ArrayList<String>()
            // A statement with no result columns gets an empty header and no rows, and returns
            // before the column and row loops.
            if (columnCount == 0) {
                view?.showQueryResult(fields, Collections.emptyList<List<String>>())
                AppLogger.log("执行查询数据数据库：${sql} 完成")
                view?.showTipsNow("执行完成")
                return
            }

            for (i in 0 until columnCount) {
                fields.add(cursor.getColumnName(i))
            }

            if (cursor.moveToFirst()) {
                val data = ArrayList<List<String>>()
                do {
                    val row = ArrayList<String>()
                    for (i in 0 until columnCount) {
                        // SQL NULL cells become empty strings, so every row holds exactly
                        // columnCount entries to line up with fields.
                        row.add(cursor.getString(i) ?: "")
                    }
                    data.add(row)
                } while (cursor.moveToNext())
                view?.showQueryResult(fields, data)
            } else {
                view?.showQueryResult(fields, Collections.emptyList<List<String>>())
            }
            AppLogger.log("执行查询数据数据库：${sql} 完成")
            view?.showTipsNow("执行完成")
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = "执行查询数据数据库：${sql} 失败，失败原因：${e.message}"
            AppLogger.log(msg)
            // Unlike queryByKeyword, the dialog here shows the full message, including the SQL
            // text.
            view?.showToastDialog(msg)
        }
    }
}
