/*
 * Full-screen dialog shown with a transparent background, with the status bar hidden in sticky
 * immersive mode.
 */
package syleza.cloudpos.presenter.utils.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import com.lxj.xpopup.core.FullScreenDialog

class ImmersivePopup(context: Context) : FullScreenDialog(context) {

    override fun show() {
        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//去掉popup的背景
        // The window stays unfocusable while it is shown and the system UI flags are applied. The
        // flag is cleared at the end so the dialog can take focus again.
        getWindow()?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        ) //设置window FLAG

        super.show()

        var uiOptions =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_FULLSCREEN
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        //粘性
        getWindow()?.decorView?.systemUiVisibility = uiOptions
        getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) //恢复FLAG
    }
}
