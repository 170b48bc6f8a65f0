/*
 * Immutable event carrying progress text, a circle flag, a progress value and left and right
 * labels.
 */
package com.syleza.commonui.event

data class RegisterProgressEvent(val text: String, val isCircle: Boolean,  val progress: Int, val leftText: String, val rightText: String)
