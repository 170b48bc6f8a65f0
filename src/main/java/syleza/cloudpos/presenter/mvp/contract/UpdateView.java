/*
 * View contract that shows an update dialog from version name, download URL and remark text.
 */
package syleza.cloudpos.presenter.mvp.contract;

import syleza.cloudpos.presenter.mvp.TypedCallback;

public interface UpdateView extends TypedCallback {

    void showUpdateDialog(String versionName, String DownloadUrl, String Remark);

}
