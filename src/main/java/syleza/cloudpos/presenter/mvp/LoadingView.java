/*
 * Contract for views that show toast dialogs, delayed or immediate loading indicators, and short
 * or long tips, and that can close themselves.
 */
package syleza.cloudpos.presenter.mvp;

/**
 * 加载视图。
 */
@Deprecated
public interface LoadingView {

    void showToastDialog(String msg);

    void showDelayLoading(String msg);

    void showLoadingNow(String msg);

    void dismissLoadingNow();

    void showTipsNow(String msg);

    void showLongTipsNow(String msg);

    void finish();

}
