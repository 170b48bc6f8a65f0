package syleza.cloudpos.presenter.utils

import android.view.KeyEvent

object RxUtils {

    /**
     * 过滤回车键
     */
    @JvmStatic
    val enterKeyCodeFilter: (KeyEvent) -> Boolean
        get() = { keyEvent: KeyEvent ->
            (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || keyEvent.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) && keyEvent.action == KeyEvent.ACTION_UP
        }

    /**
     * 过滤回车键按下
     */
    @JvmStatic
    val enterDownKeyCodeFilter: (KeyEvent) -> Boolean
        get() = { keyEvent: KeyEvent ->
            (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || keyEvent.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) && keyEvent.action == KeyEvent.ACTION_DOWN
        }

}
