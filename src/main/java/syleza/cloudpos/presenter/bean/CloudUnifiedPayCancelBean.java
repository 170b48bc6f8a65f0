/*
 * Holds the string fields of a payment-cancel reply, with plain getters and setters, and judges
 * the reply with isSuccess. No setter checks or converts its value, so anything, null included, is
 * kept as given.
 */
package syleza.cloudpos.presenter.bean;

public class CloudUnifiedPayCancelBean {

    private String wx_sub_mch_id;
    private String state;
    private String code;
    private String wx_mch_id;
    private String out_trade_no;
    private String mch_id;
    private String msg;
    private String nonce_str;
    private String trade_state;
    /**
     * Capitalised unlike the other fields. setReqId assigns it without this because its parameter,
     * reqId, does not shadow it.
     */
    private String ReqId;
    private String paytype;
    private String sign;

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

    public String getPaytype() {
        return paytype;
    }

    public String getReqId() {
        return ReqId;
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

    public String getWx_mch_id() {
        return wx_mch_id;
    }

    public String getWx_sub_mch_id() {
        return wx_sub_mch_id;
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

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setReqId(String reqId) {
        ReqId = reqId;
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

    public void setWx_mch_id(String wx_mch_id) {
        this.wx_mch_id = wx_mch_id;
    }

    public void setWx_sub_mch_id(String wx_sub_mch_id) {
        this.wx_sub_mch_id = wx_sub_mch_id;
    }

    public boolean isSuccess() {
        // True only when state is "SUCCESS", code is "10000" and trade_state is "SUCCESS". The
        // literals sit on the left of equals, so a null field gives false rather than an
        // exception. For example, state "SUCCESS", code "10000" and trade_state "FAIL" give false.
        return "SUCCESS".equals(state)&&"10000".equals(code)&&"SUCCESS".equals(trade_state);
    }
}
