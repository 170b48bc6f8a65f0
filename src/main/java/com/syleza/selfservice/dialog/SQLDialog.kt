/*
 * An in-app SQL tool with two tabs: a query tab that sends the typed text to the presenter and
 * shows the returned rows as a table, and an update tab that asks for confirmation before sending
 * the text. Switching tabs clears the input and swaps which button and result area are visible.
 * Results come back through showQueryResult, which builds a header row of fixed-width cells and
 * hands the rows, capped at 200, to a SqlResultAdapter given the same width. All table state lives
 * in mBinding and the two column lists, and each new result replaces the previous one.
 */
package com.syleza.selfservice.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.selfservice.adapter.SqlResultAdapter
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.ColorIds
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.DialogSqlToolBinding
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.contract.QueryPresenter
import syleza.cloudpos.presenter.mvp.contract.QueryView
import syleza.cloudpos.presenter.mvp.presenter.DatabasePresenter
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.extensions.setPadding
import java.util.ArrayList

class SQLDialog : BaseNewLeakDialogFragment(), QueryView {
    companion object {
        const val TAG = "SQLDialog"
    }

    /**
     * Created on first access and returned by getPresenter; both tabs send their statements
     * through it.
     */
    private val mPresenter: QueryPresenter by lazy {
        DatabasePresenter()
    }

    private lateinit var mBinding: DialogSqlToolBinding
    /**
     * Colors and sizes come from the application context, so they can be computed as fields when
     * the fragment is constructed; dp values are turned into pixels once here.
     */
    private val mDividerColor = ContextCompat.getColor(AppContextHolder.getAppContext(), ColorIds.colorGray)
    private val mTextColor = ContextCompat.getColor(AppContextHolder.getAppContext(), ColorIds.colorText)
    private val mDividerWidth = ConvertUtils.dp2px(1f)
    private val mViewPadding = ConvertUtils.dp2px(16f).toFloat()
    /**
     * Width of each result column in dp; showQueryResult converts it to pixels for both header
     * cells and rows.
     */
    private var mColumnWidth = 200f
    /**
     * Hold the latest result; both start empty and are replaced on every call to showQueryResult.
     */
    private var mColumnsNameList: List<String> = ArrayList()
    private var mColumnsList: List<List<String>> = ArrayList()
    override fun getPresenter(): MvpPresenter<*> {
        return mPresenter
    }

    override fun getRootViewId(): Int {
        return LayoutResources.dialog_sql_tool
    }

    override fun initView() {
        // The starting state matches the query tab, like updateQueryView but without clearing the
        // input or changing its layout.
        mBinding.titleText.isSelected = true
        mBinding.queryButton.visibility = View.VISIBLE
        mBinding.updateButton.visibility = View.GONE
        doubleClickFilter(mBinding.titleText) {
            updateQueryView()
        }
        doubleClickFilter(mBinding.updateText) {
            updateUpdateView()
        }
        mBinding.closeIcon.setOnClickListener {
            // Hides the soft keyboard first so it does not stay open after the dialog is gone.
            KeyboardUtils.hideSoftInput(dialog?.window!!)
            dismiss()
        }
        doubleClickFilter(mBinding.queryButton) {
            val sql = mBinding.sqlInput.text.toString()
            // Empty input, and text starting with "update" or "delete" in any letter case, is
            // rejected with a message pointing to the update tab; anything else goes to
            // queryByCode.
            if (sql.isEmpty()) {
                showToastDialog("请输入查询语句！")
                return@doubleClickFilter
            }
            if (sql.startsWith("update", true)) {
                showToastDialog("当前标签页下仅可执行查询语句，如需执行更新语句，请点击更新标签！")
                return@doubleClickFilter
            } else if (sql.startsWith("delete", true)) {
                showToastDialog("当前标签页下仅可执行查询语句，如需执行删除语句，请点击更新标签！")
                return@doubleClickFilter
            }
            mPresenter.queryByCode(sql)
        }

        doubleClickFilter(mBinding.updateButton) {
            val sql = mBinding.sqlInput.text.toString()
            if (sql.isEmpty()) {
                showToastDialog("请输入更新语句！")
                return@doubleClickFilter
            }
            // The confirmation is shown through the child fragment manager; only onConfirm sends
            // the statement, while cancel and close do nothing and leave the input as typed.
            SelfServiceConfirmDialogFragment().setTitleText("执行后可能会造成未知异常，是否继续？")
                .setOnClickListener(object : SelfServiceConfirmDialogFragment.OnClickListener {
                    override fun onConfirm() {
                        mPresenter.queryByKeyword(sql)
                    }

                    override fun onCancel() {
                    }

                    override fun onClose() {
                    }
                })
                .show(getChildFragmentManager(), "SelfServiceConfirmDialogFragment")
        }

        mBinding.recyclerView.apply {
            // The list's own size does not depend on how many result rows the adapter holds.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }

        doubleClickFilter(mBinding.container) {

        }
    }

    /**
     * One header cell: 18sp, single line, centered, ellipsized at the end with 16dp padding on
     * each side, so a long column name is cut to fit the fixed column width.
     */
    private fun getColumnTextView(): TextView {
        return TextView(requireContext()).apply {
            textSize = 18f
            setTextColor(mTextColor)
            isSingleLine = true
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
            setPadding(left = mViewPadding, right = mViewPadding)
        }
    }

    /**
     * 变更查询形式
     */
    private fun updateQueryView() {
        // Clearing the input keeps text typed under one tab from being run by the other tab's
        // button.
        mBinding.sqlInput.setText("")
        mBinding.updateText.isSelected = false
        mBinding.titleText.isSelected = true
        // The result table area is only visible on the query tab.
        mBinding.horizontalScroller.visibility = View.VISIBLE
        mBinding.queryButton.visibility = View.VISIBLE
        mBinding.updateButton.visibility = View.GONE
        (mBinding.sqlInput.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.MATCH_PARENT
            // On the query tab the input is 300dp tall; the update tab uses a different constraint
            // and height.
            height = ConvertUtils.dp2px(300f) // 设置高度为300dp
            mBinding.sqlInput.layoutParams = this
        }
    }

    /**
     * 变更更新形式
     */
    private fun updateUpdateView() {
        mBinding.sqlInput.setText("")
        mBinding.titleText.isSelected = false
        mBinding.updateText.isSelected = true
        // Hides the result table, so results of an earlier query are not shown while on this tab.
        mBinding.horizontalScroller.visibility = View.GONE
        mBinding.queryButton.visibility = View.GONE
        mBinding.updateButton.visibility = View.VISIBLE
        (mBinding.sqlInput.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToBottom = 0
            height = 1104
            mBinding.sqlInput.layoutParams = this
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding is lateinit, so it must be bound here before any view code reads it; the !!
        // throws if the base class returns no view.
        return super.onCreateView(inflater, container, savedInstanceState)!!.also {
            mBinding = DialogSqlToolBinding.bind(it)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val lp = window.attributes
        // Same window setup as the other dialogs, with the width fixed at 920dp converted to
        // pixels.
        lp.width = ConvertUtils.dp2px(920f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    fun show(supportFragmentManager: FragmentManager) {
        show(supportFragmentManager, TAG)
    }

    override fun showQueryResult(columnsNameList: List<String>, columnsList: List<List<String>>) {
        mColumnsNameList = columnsNameList
        // Caps the rows at 200: a result of 350 rows keeps the first 200 as a subList view of the
        // incoming list, while exactly 200 rows are kept whole.
        mColumnsList = if (columnsList.size > 200) {
            columnsList.subList(0, 200)
        } else {
            columnsList
        }

        // With no column names there is nothing to draw, so header, divider and list are hidden
        // and any rows are ignored.
        if (columnsNameList.isEmpty()) {
            mBinding.container.visibility = View.GONE
            mBinding.headerDividerView.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
        } else {
            val textWidth = ConvertUtils.dp2px(mColumnWidth)
            mBinding.container.visibility = View.VISIBLE
            mBinding.headerDividerView.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.VISIBLE
            // Removes the previous result's header so cells do not pile up across queries.
            mBinding.container.removeAllViews()
            columnsNameList.forEachIndexed { index, column ->
                val textView = getColumnTextView()
                textView.text = column
                mBinding.container.addView(textView, LinearLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.MATCH_PARENT))
                // Dividers go only between cells: 3 columns give 3 cells and 2 dividers, 5
                // children in all.
                if (index != columnsNameList.size - 1) {
                    val tempDivider = View(context)
                    tempDivider.setBackgroundColor(mDividerColor)
                    mBinding.container.addView(tempDivider, LinearLayout.LayoutParams(mDividerWidth, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            }

            // A new adapter is built for each result and given the same pixel width as the header
            // cells, so its rows can line up under them.
            mBinding.recyclerView.adapter = SqlResultAdapter().apply {
                setColumnWidth(textWidth)
                setList(mColumnsList)
            }
        }
    }

}
