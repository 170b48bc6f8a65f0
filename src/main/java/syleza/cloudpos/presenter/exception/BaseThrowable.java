/*
 * Carries either a message or a string resource id. The int constructor leaves error and the
 * Throwable message null, while the String constructor leaves errorStringId at 0.
 */
package syleza.cloudpos.presenter.exception;

/**
 * 业务异常的基类：携带错误文本或错误文本的字符串资源 id（非 0 时优先）。
 */
public class BaseThrowable extends Throwable {
    public String error;
    public int errorStringId;

    public BaseThrowable(int errorStringId) {
        this.errorStringId = errorStringId;
    }

    public BaseThrowable(String error) {
        super(error);
        this.error = error;
    }
}
