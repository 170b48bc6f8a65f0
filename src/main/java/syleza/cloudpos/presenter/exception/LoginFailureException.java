/*
 * Only a text message form exists, so a login failure never carries a resource id.
 */
package syleza.cloudpos.presenter.exception;

/**
 * 本地登录校验失败。
 */
public class LoginFailureException extends BaseThrowable {
    public LoginFailureException(String error) {
        super(error);
    }
}
