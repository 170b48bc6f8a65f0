package syleza.cloudpos.presenter.bean.server.cloud;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * <b>文件名:</b><br>
 * RefundWXBean.java
 * </p>
 */
public class RefundWXBean {
    //交易号
    @SerializedName("transaction_id")
    public String transaction_id;
    //订单号
    @SerializedName("out_trade_no")
    public String out_trade_no;
    //订单金额
    @SerializedName("total_fee")
    public String total_fee;
    //退款金额
    @SerializedName("refund_fee")
    public String refund_fee;
}
