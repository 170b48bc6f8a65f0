/*
 * Holds Level, trade_no and out_trade_no, plus a nested alipay_trade_query_response record with
 * code, msg, sub_code, sub_msg, store_name and its own copies of the two numbers.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class RefundQueryAliBean {
    /**
     * A boxed Integer, so it is null rather than 0 when never set.
     */
    public Integer Level;

    //交易号
    public String trade_no;
    //订单号
    public String out_trade_no;

    public Alipay_trade_query_response alipay_trade_query_response;

    public static class Alipay_trade_query_response {
        public String code;

        public String msg;

        public String sub_code;

        public String sub_msg;

        public String store_name;
        //交易号
        public String trade_no;
        //订单号
        public String out_trade_no;
    }
}
