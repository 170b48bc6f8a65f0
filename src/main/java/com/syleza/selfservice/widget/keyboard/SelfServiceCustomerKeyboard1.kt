/*
 * Numeric keypad that types into one target TextView set through setEditText; until a target is
 * set, every key does nothing. The layout is inflated into this view before the XML attributes are
 * applied, since border, row height, text size and delete padding all act on the inflated
 * children. Digit keys insert through appendText and the delete key works through deleteLastChar.
 * Both edit an EditText at its cursor but a plain TextView only at its end. mClearOnce, set by
 * callers, makes the next digit replace the whole text, and the clear and delete keys reset it.
 */
package com.syleza.selfservice.widget.keyboard

import android.content.Context
import android.text.Selection
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.selfservice.lib.DrawableIds
import com.syleza.selfservice.lib.binding.CustomerKeyboardBinding

/**
 * 数字键盘
 */
class SelfServiceCustomerKeyboard1 : LinearLayout {
    /**
     * Kept from construction; applyAttributes reads it only once, so changing it later has no
     * effect.
     */
    var attrs: AttributeSet? = null
    private val binding: CustomerKeyboardBinding
    private var editText: TextView? = null
    var mClearOnce: Boolean = false
    
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.attrs = attrs
        this.binding = CustomerKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes()
        bindClickListeners()
    }
    
    fun setEditText(et: TextView) {
        this.editText = et
    }
    
    /**
     * Recurses into nested groups and sizes only leaf TextViews, which include EditText and Button
     * subclasses.
     */
    private fun setChildTextSize(view: View, s: Float) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                if (childView is ViewGroup) {
                    setChildTextSize(childView, s)
                } else if (childView is TextView) {
                    // The itemTextSize dimension is already in pixels from getDimension, so it is
                    // applied as px.
                    childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, s)
                }
            }
        }
    }
    
    /**
     * Assumes the row already has layout params from the inflated layout; reassigning them
     * triggers a new layout pass.
     */
    private fun setRowHeight(height: Float, view: LinearLayout) {
        val layoutParams = view.layoutParams
        // The dimension from getDimension is already in pixels and is set as the row
        // height.
        layoutParams.height = height.toInt()
        view.layoutParams = layoutParams
    }
    
    /**
     * With mClearOnce set, the target is emptied first so the digit starts fresh text. For
     * example, text 42 with the flag set becomes 7 after pressing 7.
     */
    private fun appendText(digit: String) {
        if (mClearOnce) {
            mClearOnce = false
            editText?.text = ""
        }
        
        editText?.let { et ->
            if (et is EditText) {
                val editable = et.text
                val start = Selection.getSelectionStart(editable)
                editable.insert(start, digit)
                et.setSelection(start + digit.length)
            } else {
                // A plain TextView has no cursor, so the digit is appended at the end.
                var currentText = et.text.toString()
                editText?.text = StringBuilder().apply {
                    if (!TextUtils.isEmpty(currentText)) {
                        append(currentText)
                    }
                    append(digit)
                }.toString()
            }
        }
    }
    
    private fun deleteLastChar() {
        editText?.let { et ->
            if (et is EditText) {
                val editable = et.editableText
                // Removes the character before the cursor; with the cursor at 0 nothing is
                // removed, even if text follows it.
                if (editable != null && editable.length > 0) {
                    val start = Selection.getSelectionStart(editable)
                    if (start > 0) {
                        editable.delete(start - 1, start)
                        et.setSelection(start - 1)
                    }
                }
            } else {
                // Without a cursor, the last character is dropped, and empty text is left alone.
                var currentText = et.text.toString()
                if (currentText.isNotEmpty()) {
                    editText!!.text = currentText.substring(0, currentText.length - 1)
                }
            }
        }
    }
    
    private fun bindClickListeners() {
        binding.digit1Text.setOnClickListener { appendText("1") }
        binding.digit2Text.setOnClickListener { appendText("2") }
        binding.digit3Text.setOnClickListener { appendText("3") }
        binding.digit4Text.setOnClickListener { appendText("4") }
        binding.digit5Text.setOnClickListener { appendText("5") }
        binding.digit6Text.setOnClickListener { appendText("6") }
        binding.digit7Text.setOnClickListener { appendText("7") }
        binding.digit8Text.setOnClickListener { appendText("8") }
        binding.digit9Text.setOnClickListener { appendText("9") }
        binding.digit0Text.setOnClickListener { appendText("0") }
        // Clearing also drops a pending mClearOnce, since the text is already empty.
        binding.cleanText.setOnClickListener {
            mClearOnce = false
            editText?.text = ""
        }
        binding.deleteImage.setOnClickListener {
            mClearOnce = false
            deleteLastChar()
        }
    }
    
    private fun applyAttributes() {
        // Without attrs nothing is read, and the layout's own sizes and backgrounds stay.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, com.syleza.selfservice.lib.Styleables.SelfServiceCustomerKeyboard1)
            
            val showBorder = typedArray.getBoolean(com.syleza.selfservice.lib.Styleables.SelfServiceCustomerKeyboard1_showBorder, false)
            if (showBorder) {
                setChildTextViewBackground(this)
            }
            
            // A value of -1 marks an absent attribute; getDimension converts dp or sp values to
            // pixels using the display metrics.
            val rowHeight = typedArray.getDimension(com.syleza.selfservice.lib.Styleables.SelfServiceCustomerKeyboard1_itemHeight, -1f)
            if (rowHeight != -1f) {
                setRowHeight(rowHeight, binding.keyboardRow1)
                setRowHeight(rowHeight, binding.keyboardRow2)
                setRowHeight(rowHeight, binding.keyboardRow3)
                setRowHeight(rowHeight, binding.keyboardRow4)
            }
            
            val textSize = typedArray.getDimension(com.syleza.selfservice.lib.Styleables.SelfServiceCustomerKeyboard1_itemTextSize, -1f)
            if (textSize != -1f) {
                setChildTextSize(this, textSize)
            }
            
            val deletePadding = typedArray.getDimension(com.syleza.selfservice.lib.Styleables.SelfServiceCustomerKeyboard1_deletePadding, -1f)
            if (deletePadding != -1f) {
                val padding = deletePadding.toInt()
                binding.deleteImage.setPadding(padding, padding, padding, padding)
            }
            
            // The TypedArray is recycled after the last read, as it must not be used again.
            typedArray.recycle()
        }
    }
    
    /**
     * 为View的所有子孙TextView和ImageView设置带边框的背景
     */
    private fun setChildTextViewBackground(view: View) {
        // Recursion reaches leaf TextViews and ImageViews at any depth; other leaf views keep
        // their background.
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childView = view.getChildAt(i)
                if (childView is ViewGroup) {
                    setChildTextViewBackground(childView)
                } else if (childView is TextView || childView is ImageView) {
                    childView.background = ContextCompat.getDrawable(context, DrawableIds.shape_white_gray_stroke)
                }
            }
        }
    }
}
