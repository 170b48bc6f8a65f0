/*
 * Guards subscriptions so they only proceed on the main looper's thread.
 */
package app.rx.thread

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * Off the main thread, the observer first gets an already disposed handle and then an
 * IllegalStateException naming the current thread, and false tells the caller to stop.
 */
internal fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposables.disposed())
        val message = "Expected to be called on the main thread but was " + Thread.currentThread().name
        observer.onError(IllegalStateException(message))
        return false
    }
    return true
}
