/*
 * View contract the login presenter drives: field-level hints, tips, loading and wait dialogs, a
 * lock dialog, and navigation to the main screen.
 */
package syleza.cloudpos.presenter.mvp.contract;

public interface LoginView {
    //提示用户名信息
    void tipsUserName(String msg);

    //提示密码信息
    void tipsPassword(String msg);

    void showTips(String msg);

    void showLoginLoading();

    void showWaitDialog();

    void showLockDialog(String msg);

    void dismissLoginLoading();

    //打开主界面
    void toMainActivity();
}
