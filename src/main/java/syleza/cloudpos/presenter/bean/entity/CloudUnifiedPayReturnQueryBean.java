/*
 * Holds the reply of a payment refund query as fourteen private String fields, each with a getter
 * and a setter and each null until set. Getters and setters are grouped and sorted by name rather
 * than kept in pairs. No field is parsed or validated here, so callers must convert amounts and
 * counts themselves.
 */
package syleza.cloudpos.presenter.bean.entity;

public class CloudUnifiedPayReturnQueryBean {

    private  String msg; //    返回信息
    private  String out_trade_no;//    商户订单号
    /**
     * Held as text, so a value like "12.50" must be parsed before it is added or compared.
     */
    private  String refund_fee_summary;//    退款合计(元)
    /**
     * Also text rather than an int, and it stays null when never set, not 0.
     */
    private  String  refund_count;
    /**
     * The refund details arrive as one String, not a list, so splitting or parsing them is up to
     * the caller.
     */
    private  String  refund_list;//    退款明细
    private  String  mch_id;
    private  String  transaction_id;//    微信方订单号
    private  String  out_transaction_id;//    支付宝方订单号
    private  String  trade_state;//    交易状态
    private  String  code;//    返回码
    private  String  appid;
    private  String  nonce_str;//    随机字符串
    /**
     * Separate from trade_state above; both are kept as delivered, and this class does not
     * reconcile them.
     */
    private  String  state; //    交易状态
    /**
     * Stored as received; nothing here checks it against the other fields.
     */
    private  String sign;//    签名数据

    public String getAppid() {
        return appid;
    }

    public String getCode() {
        return code;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getOut_transaction_id() {
        return out_transaction_id;
    }

    public String getRefund_count() {
        return refund_count;
    }

    public String getRefund_fee_summary() {
        return refund_fee_summary;
    }

    public String getRefund_list() {
        return refund_list;
    }

    public String getSign() {
        return sign;
    }

    public String getState() {
        return state;
    }

    public String getTrade_state() {
        return trade_state;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setOut_transaction_id(String out_transaction_id) {
        this.out_transaction_id = out_transaction_id;
    }

    public void setRefund_count(String refund_count) {
        this.refund_count = refund_count;
    }

    public void setRefund_fee_summary(String refund_fee_summary) {
        this.refund_fee_summary = refund_fee_summary;
    }

    public void setRefund_list(String refund_list) {
        this.refund_list = refund_list;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTrade_state(String trade_state) {
        this.trade_state = trade_state;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
