/*
 * Full-size overlay that shows a loading message and can be dismissed by tapping it rapidly.
 * Whenever it is hidden, whether by those taps or by a caller, it posts an ActionEvent on the
 * event bus, even if it was already hidden.
 */
package com.syleza.selfservice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.ViewIds
import syleza.cloudpos.presenter.event.ActionEvent
import syleza.cloudpos.presenter.utils.EventBusUtils

class LoadingLayout : FrameLayout {
    private var loadingText: TextView? = null
    private var message: String = ""
    private var lastClickTime: Long = 0
    private var clickCount = 0
    private val clickLimit = 3
    private val clickIntervalMs: Long = 500 * 3
    
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(LayoutResources.layout_loading, null, false)
        loadingText = view.findViewById(ViewIds.tv_loading_self_service)
        view.setOnClickListener { handleRapidClick() }
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    
    /**
     * A window opens on a tap that falls outside the previous window, and later taps do not move
     * it. For example, taps at 0, 300, 600 and 900 ms give counts 0, 1, 2 and 3, so the fourth tap
     * hides the view. A tap at 1600 ms restarts the count at 0.
     */
    private fun handleRapidClick() {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < clickIntervalMs) {
            clickCount++
        } else {
            lastClickTime = now
            clickCount = 0
        }
        
        if (clickCount == clickLimit) { // 达到 clickLimit 连击
            visibility = GONE
        }
    }
    
    fun setMessage(message: String){
        this.message = message
        loadingText?.text = message
    }
    
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == INVISIBLE || visibility == GONE) {
            EventBusUtils.post(ActionEvent())
        }
    }
}
