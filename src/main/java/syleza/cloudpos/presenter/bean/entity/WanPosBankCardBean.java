/*
 * Serializable holder for a payment result: transaction numbers, amount, type, status, method,
 * platform and account ids, store and terminal numbers, and end time, all kept as public strings.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

/**
 *
 * 用于接收wansan的支付返回数据
 */
public class WanPosBankCardBean implements Serializable {
    public  String  trans_no;
    public  String  out_order_no;
    public  String trans_amount;
    public   String  trans_type;
    public  String  trans_status;
    public  String  payment_method;  //"BANKCARD"
    public   String pay_platform_trans_no;
    public  String  pay_user_account_id;
    public  String  store_no;   //商户号
    public  String terminal_no;
    public  String trade_end_time;    //2022-04-16 19:04:31
}
