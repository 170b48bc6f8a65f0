/*
 * Exposes a view's key events as an Observable, with the handled predicate choosing which events
 * to emit and consume. Subscribing must happen on the main thread. It installs a key listener on
 * the view and removes it again on dispose.
 */
package app.rx.view

import android.view.KeyEvent
import android.view.View
import app.rx.thread.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

fun View.keys(handled: (KeyEvent) -> Boolean): Observable<KeyEvent> = KeysObservable(this, handled = handled)

private class KeysObservable(
        private val view: View,
        private val handled: (KeyEvent) -> Boolean
) : Observable<KeyEvent>() {

    override fun subscribeActual(observer: Observer<in KeyEvent>) {
        if (!checkMainThread(observer)) {
            return
        }

        val listener = KeyListener(view, handled, observer)
        observer.onSubscribe(listener)
        // This replaces any existing key listener, so only the latest subscriber receives events.
        view.setOnKeyListener(listener)
    }

    private class KeyListener(private val view: View,
                              private val handled: (KeyEvent) -> Boolean,
                              private val observer: Observer<in KeyEvent>) : MainThreadDisposable(), View.OnKeyListener {

        override fun onDispose() {
            view.setOnKeyListener(null)
        }

        /**
         * Returns true, consuming the event, only when the predicate accepts it. Rejected events,
         * events after disposal and events where the predicate throws all return false, so the
         * view's own key handling continues.
         */
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (!isDisposed) {
                try {
                    if (handled(event)) {
                        observer.onNext(event)
                        return true
                    }
                } catch (e: Exception) {
                    // A throwing predicate ends the stream with that error and detaches the
                    // listener.
                    observer.onError(e)
                    dispose()
                }
            }
            return false
        }
    }
}
