/*
 * Offers both BaseThrowable forms, so a saving failure may carry either a resource id or message
 * text.
 */
package syleza.cloudpos.presenter.exception;

/**
 * 保存单据失败。
 */
public class PaymentSavingException extends BaseThrowable {
    public PaymentSavingException(int errorStringId) {
        super(errorStringId);
    }

    public PaymentSavingException(String error) {
        super(error);
    }
}
