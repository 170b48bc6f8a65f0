/*
 * View helpers for changing only some padding sides and for turning a boolean into a visibility
 * value.
 */
package syleza.cloudpos.presenter.utils.extensions

import android.view.View

/**
 * 给View设置padding，传null的一边保留原有padding
 */
fun View.setPadding(
  left: Float? = null,
  top: Float? = null,
  right: Float? = null,
  bottom: Float? = null
) {
  // A null side keeps its current padding. Given values are truncated by toInt, so 12.7f becomes
  // 12 pixels.
  val finalLeft = left ?: paddingLeft.toFloat()
  val finalTop = top ?: paddingTop.toFloat()
  val finalRight = right ?: paddingRight.toFloat()
  val finalBottom = bottom ?: paddingBottom.toFloat()

  setPadding(
      finalLeft.toInt(),
      finalTop.toInt(),
      finalRight.toInt(),
      finalBottom.toInt()
  )
}

/**
 * When hidden, isGone chooses GONE, which frees the layout space, over INVISIBLE, which keeps it.
 */
fun View.setVisibilityState(visible: Boolean, isGone: Boolean = true) {
  if (visible) {
    visibility = View.VISIBLE
  } else {
    visibility = if (isGone) View.GONE else View.INVISIBLE
  }
}
