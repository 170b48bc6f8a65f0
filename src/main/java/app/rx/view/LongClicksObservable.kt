/*
 * Emits Unit for each long click on a view. An optional handled check decides whether each long
 * click is emitted and consumed, and subscribing must happen on the main thread.
 */
package app.rx.view

import android.view.View
import app.rx.thread.AlwaysTrue
import app.rx.thread.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * With the AlwaysTrue default, every long click is emitted and consumed.
 */
fun View.longClicks(
    handled: () -> kotlin.Boolean = AlwaysTrue): Observable<Unit> =
    LongClicksObservable(this, handled)

private class LongClicksObservable(
        private val view: View,
        private val handled: () -> Boolean
) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = LongClickListener(view, handled, observer)
        observer.onSubscribe(listener)
        // This replaces any existing long-click listener, and disposing clears it to null.
        view.setOnLongClickListener(listener)
    }

    private class LongClickListener(
            private val view: View,
            private val handled: () -> Boolean,
            private val observer: Observer<in Unit>) : MainThreadDisposable(), View.OnLongClickListener {

        override fun onDispose() {
            view.setOnLongClickListener(null)
        }

        /**
         * Returns false when handled declines, after disposal, or after an exception, which leaves
         * the long click unconsumed for the view's own handling.
         */
        override fun onLongClick(v: View): Boolean {
            if (!isDisposed) {
                try {
                    if (handled()) {
                        observer.onNext(Unit)
                        return true
                    }
                } catch (e: Exception) {
                    // An exception from handled ends the stream with that error and removes the
                    // listener.
                    observer.onError(e)
                    dispose()
                }
            }
            return false
        }
    }
}
