/*
 * Contract for presenters limited to view types extending MvpView, which attach and later detach
 * one view.
 */
package syleza.cloudpos.presenter.mvp;

public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();
}
