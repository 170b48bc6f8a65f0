/*
 * Holds an Alipay trade query result: the trade numbers, a nested response with code and message
 * fields, and a boxed Level that stays null when unset.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 类描述：支付宝查询结果
 */
public class PaymentQueryAliBean {

    public String out_trade_no;
    public String trade_no;
    public Alipay_trade_query_response alipay_trade_query_response;
    public Integer Level;

    public static class Alipay_trade_query_response {
        public String sub_code;
        public String code;
        public String sub_msg;
        public String msg;
        public String store_name;
    }
}
