/*
 * Shows a non-cancelable dialog that reports file-download and database-update progress received
 * over EventBus. onViewCreated looks up the views before registering for events, which are handled
 * on the main thread, and onDestroy unregisters. UpdateProgressEvent state 1 fills in sizes, speed
 * and percent, and state -1 toasts the event's message and dismisses. DatabaseUpdateEvent state 3
 * shows per-table progress and state 4 dismisses, while other states are ignored.
 */
package com.syleza.commonui.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.syleza.commonui.LayoutIds
import com.syleza.commonui.StringIds
import com.syleza.selfservice.lib.ViewIds
import com.syleza.commonui.dialog.base.FixedIllegalArgumentAppCompatDialogFragment
import com.syleza.commonui.event.DatabaseUpdateEvent
import com.syleza.commonui.event.UpdateProgressEvent

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DataDownloadDialogFragment : FixedIllegalArgumentAppCompatDialogFragment() {

    private var progressBar: ProgressBar? = null

    private var titleText: TextView? = null
    private var sizeText: TextView? = null
    private var speedText: TextView? = null
    private var tipsText: TextView? = null

    /**
     * Units step at binary thresholds of 1024 with one decimal above bytes, e.g. 1023 gives 1023B,
     * 1536 gives 1.5KB and 3145728 gives 3.0M; the decimal separator follows the default locale.
     */
    private fun formatSize(size: Long): String = when {
        size < 1024 -> String.format(Locale.getDefault(), "%dB", size)
        size < 1024 * 1024 -> String.format(Locale.getDefault(), "%.1fKB", size / 1024f)
        size < 1024 * 1024 * 1024 -> String.format(Locale.getDefault(), "%.1fM", size / 1024f / 1024f)
        else -> String.format(Locale.getDefault(), "%.1fG", size / 1024f / 1024f / 1024f)
    }

    /**
     * Divides through decimal strings so the quotient is rounded half-up to two places without
     * binary float error, e.g. 2.0 by 3.0 gives 0.67; a zero divisor returns 0.0, and a NaN or
     * infinite operand makes the BigDecimal constructor throw.
     */
    fun Double.divideRounded(divisor: Double): Double {
        if (divisor == 0.0) return 0.0

        return BigDecimal(toString())
            .divide(BigDecimal(divisor.toString()), 2, RoundingMode.HALF_UP)
            .toDouble()
    }

    /**
     * Adding 0.5 rounds to the nearest pixel, e.g. 300 at density 1.5 gives 450.
     */
    fun Float.dpToPx() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.dialog_fragment_data_download, container, false)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatabaseUpdateListener(event: DatabaseUpdateEvent) {
        when (event.state) {
            3 -> {
                tipsText?.apply {
                    if (View.GONE == visibility) {
                        visibility = View.VISIBLE
                    }
                }

                val tableName = event.tableName
                val currentSize = event.times
                val totalSize = event.totalCount

                titleText?.text = getString(StringIds.databaseDealWithTitle)
                sizeText?.text = getString(StringIds.databaseDealWithTotal, tableName, totalSize)
                speedText?.text = getString(StringIds.databaseDealWithSpeed, currentSize)
                // The count is scaled by 3000, divided by the total to two decimals, then
                // multiplied by 100, e.g. 2 of 600 gives 6000/600 = 10.0 and progress 1000; a zero
                // total gives 0.
                progressBar?.progress = ((currentSize * 3000)
                    .toDouble()
                    .divideRounded(totalSize.toDouble()) * 100).toInt()
            }

            4 -> {
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressListener(event: UpdateProgressEvent) {
        when (event.state) {
            1 -> {
                val currentProgress = event.progress
                val totalProgress = event.contentLength
                val currentSize = formatSize(currentProgress)
                val totalSize = formatSize(totalProgress)
                // Speed is scaled by 1000 before formatting, so 2 is shown as 2.0KB.
                val speed = formatSize(event.speed * 1000L)

                sizeText?.text = getString(StringIds.downloadTotal, currentSize, totalSize)
                speedText?.text = getString(StringIds.downloadSpeed, speed)
                // Percent is computed in Long before narrowing, e.g. 512 of 2048 gives 25; a zero
                // or unknown total gives 0.
                progressBar?.progress = if (totalProgress > 0L) (currentProgress * 100 / totalProgress).toInt() else 0
            }

            -1 -> {
                ToastUtils.showShort(event.msg)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setAttributes(attributes.also { it.width = 300F.dpToPx() })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps cannot close the dialog, so within this class only a state 4 or
        // state -1 event dismisses it.
        isCancelable = false

        progressBar = view.findViewById(ViewIds.pbDataDownload)
        titleText = view.findViewById(ViewIds.tvDataDownloadTitle)
        sizeText = view.findViewById(ViewIds.tvDataDownloadSize)
        speedText = view.findViewById(ViewIds.tvDataDownloadSpeed)
        tipsText = view.findViewById(ViewIds.tvDataDownloadTips)

        EventBus.getDefault().register(this)
    }

    companion object
}
