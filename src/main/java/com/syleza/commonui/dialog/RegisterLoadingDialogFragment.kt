/*
 * Shows a non-cancelable loading dialog whose progress bar and labels follow RegisterProgressEvent
 * posts on EventBus. show2 stores the message and big-style flag before showing the fragment under
 * TAG, so onViewCreated and onStart read them; onViewCreated finds the views, registers for events
 * and applies the big style. A circle event starts a 60 ms timer that loops the bar, while any
 * other event stops it and sets real progress and labels. The timer stops in onStop and onDestroy,
 * and four quick taps on the dialog dismiss it.
 */
package com.syleza.commonui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ConvertUtils
import com.syleza.commonui.LayoutIds
import com.syleza.selfservice.lib.ViewIds
import com.syleza.commonui.dialog.base.FixedIllegalArgumentAppCompatDialogFragment
import com.syleza.commonui.event.RegisterProgressEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterLoadingDialogFragment : FixedIllegalArgumentAppCompatDialogFragment() {

    private var container: ViewGroup? = null
    private var progressBar: ProgressBar? = null
    private var titleText: TextView? = null
    private var leftText: TextView? = null
    private var rightText: TextView? = null
    private var messageText: TextView? = null

    private var lastClickTime = 0L
    private var clickCount = 0
    private val maxClicks = 3
    private val clickIntervalMs = 1500L
    private var message: String = ""
    private var isBigStyle = false

    // Dismisses the dialog after repeated taps within the interval from the first tap.
    private fun countClick() {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < clickIntervalMs) {
            clickCount++
        } else {
            lastClickTime = now
            clickCount = 0
        }
        // The window runs from the first tap, so counts go 0, 1, 2, 3 and the fourth tap within
        // 1500 ms dismisses; a tap after the window restarts at 0.
        if (clickCount == maxClicks) {
            dismiss()
        }
    }

    private fun applyStyle() {
        // Runs only for the big style and only after onViewCreated has found the views, since each
        // is dereferenced with !!; the progress bar's params must be MarginLayoutParams or the
        // cast throws.
        if (!isBigStyle) return
        titleText!!.apply {
            layoutParams = (layoutParams ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )).apply {
                height = ConvertUtils.dp2px(80F)
            }
            textSize = 21f
        }
        progressBar!!.apply {
            layoutParams = (layoutParams ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )).apply {
                height = ConvertUtils.dp2px(10F)
                (this as ViewGroup.MarginLayoutParams).topMargin = ConvertUtils.dp2px(40F)
            }
        }
        leftText!!.textSize = 15f
        rightText!!.textSize = 15f
        messageText!!.apply {
            ((layoutParams ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )) as ViewGroup.MarginLayoutParams).topMargin = ConvertUtils.dp2px(44F)
            textSize = 19f
        }
        container!!.setPadding(0, 0, 0, ConvertUtils.dp2px(50F))
    }

    /**
     * Set by startCircle and cleared by stopCircle, so null tells onRegisterProgressEvent that no
     * loop timer is running.
     */
    @Volatile
    private var timerDisposable: Disposable? = null

    // Loops the progress bar while no real progress is known.
    private fun startCircle() {
        timerDisposable = Observable.interval(60, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val progressBar = this.progressBar ?: return@subscribe
                // Each tick adds 4, so from 0 the bar reaches 100 after 25 ticks, 1.5 s, then
                // restarts at 4.
                if (progressBar.progress == 100) {
                    progressBar.progress = 4
                } else progressBar.progress += 4
            }
    }

    private fun stopCircle() {
        if (timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
        }
        timerDisposable = null
    }

    /**
     * showNow commits at once, so a repeat call finds the tag and only updates the message;
     * applyStyle is not rerun, and on an instance never shown messageText is null, so nothing
     * changes.
     */
    fun show2(fragmentManager: FragmentManager, tip: String, isSubstitute: Boolean) {
        message = tip
        isBigStyle = isSubstitute

        if (fragmentManager.findFragmentByTag(TAG) == null) {
            showNow(fragmentManager, TAG)
        } else {
            messageText?.text = message
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.dialog_fragment_register_loading, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        stopCircle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterProgressEvent(event: RegisterProgressEvent) {
        // A timer starts only when none is running, so repeated circle events share one loop.
        if (event.isCircle) {
            if (timerDisposable == null) {
                startCircle()
            }
            leftText?.visibility = View.GONE
            rightText?.visibility = View.GONE
        } else {
            // Stopping the loop first keeps the timer from overwriting the progress set here.
            stopCircle()
            progressBar?.progress = event.progress
            if (event.leftText.isNotEmpty()) {
                leftText?.visibility = View.VISIBLE
                leftText?.text = event.leftText
            } else {
                leftText?.visibility = View.GONE
            }
            if (event.rightText.isNotEmpty()) {
                rightText?.visibility = View.VISIBLE
                rightText?.text = event.rightText
            } else {
                rightText?.visibility = View.GONE
            }
        }
        // The message is replaced on every event, even with an empty string.
        messageText?.text = event.text
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setAttributes(attributes.also { mLayoutParams ->
                mLayoutParams.width = if (isBigStyle) ConvertUtils.dp2px(500F) else ConvertUtils.dp2px(300F)
            })
        }
    }

    override fun onStop() {
        super.onStop()
        // The loop is not restarted on return; it resumes only with the next circle event.
        stopCircle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        container = view.findViewById(ViewIds.ctl_container)
        progressBar = view.findViewById(ViewIds.pbDataDownload)
        titleText = view.findViewById(ViewIds.tvDataDownloadTitle)
        leftText = view.findViewById(ViewIds.tv_progress_left)
        rightText = view.findViewById(ViewIds.tv_progress_right)
        messageText = view.findViewById(ViewIds.loading_dialog_tv)
        messageText?.text = message

        // Tapping the root view is the only way in this class for the user to close the dialog.
        view.setOnClickListener { countClick() }
        EventBus.getDefault().register(this)

        applyStyle()
    }

    companion object {
        private const val TAG = "RegisterLoadingDialogFragment"
    }
}
