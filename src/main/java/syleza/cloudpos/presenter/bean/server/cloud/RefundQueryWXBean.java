/*
 * Holds public string fields that describe a query result, plus Level and total_fee.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class RefundQueryWXBean {
    public Integer Level;
    //返回成功与否
    public String return_code;
    //退款代码
    public String result_code;
    //交易号
    public String transaction_id;
    //订单号
    public String out_trade_no;
    //错误代码
    public String err_code;
    //错误代码描述
    public String err_code_des;
    //交易退款状态
    public String trade_state;
    //微信退款状态描述
    public String trade_state_desc;


    public String return_msg;
    /**
     * An int, so it reads 0 when never set, while Level, being an Integer, stays null.
     */
    public int total_fee;

}
