/*
 * Base for presenters that hold their view weakly and track RxJava subscriptions. detachView
 * clears the view, disposes the tracked subscriptions and unregisters from EventBus. getView
 * returns null once the view is gone, so callers must check before using it.
 */
package syleza.cloudpos.presenter.mvp;

import syleza.cloudpos.presenter.utils.EventBusUtils;

import java.lang.ref.WeakReference;

public class BasePresenter<V> {

    /**
     * A weak reference, so a presenter that outlives its screen does not keep the view alive.
     */
    private WeakReference<V> viewRef;
    /**
     * Left for subclasses to create; detachView disposes it only when it is non-null. Once
     * disposed, a CompositeDisposable disposes anything added later right away.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables;
    private boolean attached;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        if (attached) {
            EventBusUtils.registerIfNotRegistered(this);
        }
    }

    /**
     * False both before the first attachView and after the view has been garbage-collected or
     * detached.
     */
    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * Returns null rather than throwing when no view is attached, so each caller must handle null.
     */
    public V getView() {
        return isViewAttached() ? viewRef.get() : null;
    }

    /**
     * Clears the reference only if the view is still alive; a collected view leaves viewRef
     * non-null but empty, which isViewAttached already reports as detached.
     */
    public void detachView() {
        if(isViewAttached()){
            viewRef.clear();
            viewRef = null;
        }

        if (disposables != null) {
            disposables.dispose();
        }

        EventBusUtils.unregisterIfRegistered(this);
    }

}
