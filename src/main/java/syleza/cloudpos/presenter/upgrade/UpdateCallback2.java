/*
 * Receives the parsed update details, or a signal that no update applies.
 */
package syleza.cloudpos.presenter.upgrade;

import syleza.cloudpos.presenter.bean.upgrade.UpdateInfoBody;

/**
 * 更新回调接口
 */
public interface UpdateCallback2 {
    void onUpdate(UpdateInfoBody updateInfo);

    void onNoUpdate();
}
