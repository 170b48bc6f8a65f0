package syleza.cloudpos.presenter.bean.entity;

/**
 * 聚合支付下单的返回结果。
 */
public class CloudUnifiedPayBean {
    /**
     * Every field is a String, so codes and states compare as text.
     */
    public String code;//    返回码
    public String msg;//    返回信息
    public String state;//    业务结果
    public String trade_state;//    交易状态
    public String transaction_id;//    平台订单号
}
