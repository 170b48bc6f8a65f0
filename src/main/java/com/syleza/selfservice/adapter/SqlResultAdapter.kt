/*
 * Shows each row of a query result, a List<String>, as a horizontal strip of fixed-width TextView
 * cells with 1 dp dividers between them. A holder builds its cells on its first bind and later
 * rewrites them by index. A long-press copies a cell's text to the clipboard, and a click passes
 * it to cellClickListener. The row's position decides its stripe colour and its top and bottom
 * dividers.
 */
package com.syleza.selfservice.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.selfservice.lib.ColorIds
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.BaseScreenBinding
import com.syleza.selfservice.widget.BaseBindingView
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.extensions.setPadding
import syleza.cloudpos.presenter.utils.extensions.setVisibilityState

class SqlResultAdapter : BaseQuickAdapter<List<String>, SqlResultAdapter.SqlResultHolder>(LayoutResources.list_item_sql_result) {

    /**
     * Read only when a holder first creates its cells, so changing it through setColumnWidth does
     * not resize cells that already exist.
     */
    private var columnWidth: Int = ConvertUtils.dp2px(200f)
    private val padding = ConvertUtils.dp2px(16f).toFloat()
    private val dividerWidth: Int = ConvertUtils.dp2px(1f)
    private val dividerColor: Int = androidx.core.content.ContextCompat.getColor(
        AppContextHolder.getAppContext(),
        ColorIds.colorGray
    )
    private val stripeColor: Int = androidx.core.content.ContextCompat.getColor(
        AppContextHolder.getAppContext(),
        ColorIds.list_item_interval_color
    )
    private val textColor: Int = androidx.core.content.ContextCompat.getColor(
        AppContextHolder.getAppContext(),
        ColorIds.colorText
    )

    /**
     * Receives the clicked cell's text. While it is null, clicks do nothing.
     */
    private var cellClickListener: ((String) -> Unit)? = null

    override fun convert(holder: SqlResultHolder, item: List<String>) {
        holder.bindCells(item)
    }

    /**
     * Cells are single-line and centred, with 16 dp padding on the left and right, and cut off
     * with an ellipsis at the end.
     */
    fun createCellView(): TextView {
        return TextView(context).apply {
            textSize = 18f
            setTextColor(textColor)
            isSingleLine = true
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
            setPadding(
                left = padding,
                right = padding
            )
        }
    }

    fun setColumnWidth(width: Int) {
        columnWidth = width
    }

    inner class SqlResultHolder(view: View) : BaseBindingView<BaseScreenBinding>(view) {

        fun bindCells(data: List<String>) {
            val position = adapterPosition
            // An empty content layout means the holder is fresh and its cells must be created.
            val needAddDynamicViews = mBinding.contentLayout.childCount == 0
            if (needAddDynamicViews) {
                val size = data.size
                for (i in 0 until size) {
                    val cell = this@SqlResultAdapter.createCellView()
                    val text = data[i]
                    cell.text = text

                    // 空字符串不设置点击和长按事件
                    if (text.isNotEmpty()) {
                        cell.setOnLongClickListener {
                            ClipboardUtils.copyText(text)
                            ToastUtils.showShort("已复制该单元格数据到剪贴板")
                            true
                        }
                        cell.setOnClickListener { this@SqlResultAdapter.cellClickListener?.invoke(text) }
                    } else {
                        cell.setOnLongClickListener(null)
                        cell.setOnClickListener(null)
                    }

                    this@SqlResultAdapter.let {
                        mBinding.contentLayout.addView(
                            cell,
                            LinearLayout.LayoutParams(it.columnWidth, LinearLayout.LayoutParams.MATCH_PARENT)
                        )
                    }
                    // Dividers go only between cells, so n cells give 2n - 1 children. For 3
                    // cells, children 0, 2 and 4 are cells and 1 and 3 are dividers.
                    if (size != i + 1) {
                        this@SqlResultAdapter.let {
                            mBinding.contentLayout.addView(
                                View(context).apply { setBackgroundColor(it.dividerColor) },
                                LinearLayout.LayoutParams(it.dividerWidth, LinearLayout.LayoutParams.MATCH_PARENT)
                            )
                        }
                    }
                }
            } else {
                // This path assumes the row has as many columns as the holder's first row. A
                // missing child at index i * 2 turns into no change through as? and ?.
                for (i in data.indices) {
                    // 单元格与分隔线交替排列，单元格位于偶数位置
                    val cell = mBinding.contentLayout.getChildAt(i * 2) as? TextView
                    val text = data[i]
                    cell?.text = data[i]

                    // Listeners are reset on each bind because the reused cell still carries the
                    // previous row's listeners.
                    if (text.isNotEmpty()) {
                        cell?.setOnLongClickListener {
                            ClipboardUtils.copyText(text)
                            ToastUtils.showShort("已复制该单元格数据到剪贴板")
                            true
                        }
                        cell?.setOnClickListener { this@SqlResultAdapter.cellClickListener?.invoke(text) }
                    } else {
                        cell?.setOnLongClickListener(null)
                        cell?.setOnClickListener(null)
                    }
                }
            }

            // The first row has no top divider.
            mBinding.topDivider.setVisibilityState(position != 0)
            // Only the last row of a list under 8 items shows a bottom divider. With 5 rows, row 4
            // shows it, and with 10 rows no row does.
            mBinding.bottomDivider.setVisibilityState(this@SqlResultAdapter.itemCount < 8 && position == this@SqlResultAdapter.itemCount - 1)

            // Even positions are white and odd positions use the stripe colour, so adjacent rows
            // alternate.
            if (position % 2 == 0) {
                mBinding.contentLayout.setBackgroundColor(Color.WHITE)
            } else {
                mBinding.contentLayout.setBackgroundColor(this@SqlResultAdapter.stripeColor)
            }
        }
    }
}
