/*
 * Carries a single auth_code string for a WeChat payment.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 类描述：微信支付
 */
public class PaymentWXBean {
    public String auth_code;//二维码内容
}
