/*
 * Offers both BaseThrowable forms, so a print failure carries either a resource id or message
 * text.
 */
package syleza.cloudpos.presenter.exception;

/**
 * 打印失败。
 */
public class PrintException extends BaseThrowable {
    public PrintException(int errorStringId) {
        super(errorStringId);
    }

    public PrintException(String error) {
        super(error);
    }
}
