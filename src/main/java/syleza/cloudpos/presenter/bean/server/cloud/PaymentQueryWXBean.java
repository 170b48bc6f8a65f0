/*
 * Holds a WeChat Pay query result entirely as strings, total_fee included, plus a boxed Integer
 * Level that is null unless set.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 类描述：微信查询结果
 */
public class PaymentQueryWXBean {
    public String err_code;//微信错误代码
    public String err_code_des;//微信错误信息
    public String transaction_id;//微信交易流水号
    public String return_code;//支付结果
    public String trade_state;
    public String total_fee;//微信实收金额
    public String out_trade_no;//商户单号
    public String return_msg;
    public String result_code;
    public Integer Level;
}
