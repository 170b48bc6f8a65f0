/*
 * Turns a view's clicks into an Observable that emits Unit for each click, and it can only be
 * subscribed on the main thread.
 */
package app.rx.view

import android.view.View
import app.rx.thread.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

fun View.clicks(): Observable<Unit> = ClicksObservable(this)

private class ClicksObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = ClickListener(view, observer)
        observer.onSubscribe(listener)
        // This replaces any click listener already on the view, and disposing sets it to null
        // instead of restoring the old one, so only the latest subscriber gets clicks.
        view.setOnClickListener(listener)
    }

    private class ClickListener(private val view: View, private val observer: Observer<in Unit>) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            // Drops clicks that arrive after disposal but before the listener has been cleared.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
