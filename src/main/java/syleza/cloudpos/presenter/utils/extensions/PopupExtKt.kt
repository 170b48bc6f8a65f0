/*
 * Wraps a popup in an ImmersivePopup dialog and returns the same popup so calls can be chained.
 */
package syleza.cloudpos.presenter.utils.extensions

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

fun BasePopupView.bindPopup(context: Context): BasePopupView {
  this.dialog = ImmersivePopup(context).setContent(this)

  return this
}
