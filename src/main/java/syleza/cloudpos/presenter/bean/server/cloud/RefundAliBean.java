package syleza.cloudpos.presenter.bean.server.cloud;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * <b>文件名:</b><br>
 * RefundAliBean.java
 * </p>
 */
public class RefundAliBean {
    //交易号
    @SerializedName("trade_no")
    public String trade_no;
    //订单号
    @SerializedName("out_trade_no")
    public String out_trade_no;
    //退款金额
    @SerializedName("refund_amount")
    public String refund_amount;
    //标识一次退款请求
    @SerializedName("out_request_no")
    public String out_request_no;
}
