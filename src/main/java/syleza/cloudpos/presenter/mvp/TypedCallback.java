/*
 * Deprecated generic callback with a single no-argument onComplete method.
 */
package syleza.cloudpos.presenter.mvp;

@Deprecated
public interface TypedCallback<T> {
    void onComplete();
}
