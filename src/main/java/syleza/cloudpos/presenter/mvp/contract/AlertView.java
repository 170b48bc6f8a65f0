/*
 * View contract adding tip and error dialogs, each taking a title and message, on top of Callback.
 */
package syleza.cloudpos.presenter.mvp.contract;

import syleza.cloudpos.presenter.mvp.Callback;

public interface AlertView extends Callback {

    void showTipsDialog(String title, String msg);
    void showErrorDialog(String title, String msg);

}
