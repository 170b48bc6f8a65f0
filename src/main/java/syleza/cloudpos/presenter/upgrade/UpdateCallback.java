/*
 * Receives the raw update response text, or the failure cause with its message.
 */
package syleza.cloudpos.presenter.upgrade;

/**
 * 更新回调接口
 */
public interface UpdateCallback {
    void onSuccess(String t);

    void onFailure(Throwable t, String strMsg);
}
