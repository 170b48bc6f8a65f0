package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 类描述：支付宝支付参数类
 */
public class PaymentAliBean {

    public String body;//订单描述
    /**
     * auth_code, subject and terminal_id start as empty strings rather than null. body and
     * operator_id start as null.
     */
    public String auth_code = "";//支付授权码
    public String operator_id;//当前的操作员id
    public String subject = "";//订单标题
    public String terminal_id = "";//商户的终端ID
}
