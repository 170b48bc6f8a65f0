package syleza.cloudpos.presenter.utils

import android.view.KeyEvent
import io.reactivex.functions.Predicate

/**
 * Supplies RxJava Predicate filters for KeyEvent streams that pass only the main or numeric-keypad
 * Enter key, one on release and one on press, so each stroke passes a filter only once.
 */
object RxUtils {

    /**
     * 过滤回车键
     */
    @JvmStatic
    fun enterKeyCodeFilter(): Predicate<KeyEvent> = Predicate { keyEvent: KeyEvent ->
            (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || keyEvent.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) && keyEvent.action == KeyEvent.ACTION_UP
    }

    /**
     * 过滤回车键按下
     */
    @JvmStatic
    fun enterDownKeyCodeFilter(): Predicate<KeyEvent> = Predicate { keyEvent: KeyEvent ->
            (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || keyEvent.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) && keyEvent.action == KeyEvent.ACTION_DOWN
    }

}
