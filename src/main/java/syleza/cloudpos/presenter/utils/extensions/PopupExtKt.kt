package syleza.cloudpos.presenter.utils.extensions

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

fun BasePopupView.bindPopup(context: Context): BasePopupView {
  // Wraps this popup in an ImmersivePopup so it shows with the system bars hidden.
  this.r_2 = ImmersivePopup(context).d(this)

  return this
}
