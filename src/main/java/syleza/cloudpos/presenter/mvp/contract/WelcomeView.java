/*
 * View contract for the welcome screen: tips and field hints, clearing input errors, download and
 * server-address dialogs, opening the demo or login screen, and closing dialogs.
 */
package syleza.cloudpos.presenter.mvp.contract;

public interface WelcomeView {
    //提示首次安装信息,如同意用户条款和授权
    void tips(String message);

    //提示用户名信息
    void tipsUserName(String message);

    //提示密码信息
    void tipsPassword(String message);

    //打开主界面
    void openDemoAccountMainActivity();

    void showDownloadDialog();

    void openSetServerAddressDialog();

    void cleansPasswordInputError();

    void cleanUserInputError();

    void toLoginActivity();

    //关闭对話框
    void closeDialog();
}
