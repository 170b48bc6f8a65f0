/*
 * Deprecated callback with a single no-argument completion method, onComplete2.
 */
package syleza.cloudpos.presenter.mvp;

@Deprecated
public interface Callback {
    void onComplete2();
}
