/*
 * Carries one summarised payment row: the payment name and id, a document type code, a payment
 * type flag, and the summed amount and count. Fields are public and also have accessors.
 */
package syleza.cloudpos.presenter.bean.db.query;

public class ShiftPaymentParseBean {

    public String mc_pay;// 支付方式名称
    public String id_pay;// 支付方式Id
    public String bm_djlx;// 结算单据类型
    /**
     * An int here, while other beans keep flag_pay_type as a String, so values need converting
     * when they are copied between them.
     */
    public int pay_flag_type;//支付类型标识
    public double je_total;// 合计金额
    public int count_total;// 合计笔数

    public ShiftPaymentParseBean() {
    }

    /**
     * Arguments follow field order; passing je_total where count_total goes will not compile,
     * because a double does not narrow to an int implicitly.
     */
    public ShiftPaymentParseBean(String mc_pay, String id_pay, String bm_djlx, int pay_flag_type, double je_total, int count_total) {
        this.mc_pay = mc_pay;
        this.id_pay = id_pay;
        this.bm_djlx = bm_djlx;
        this.pay_flag_type = pay_flag_type;
        this.je_total = je_total;
        this.count_total = count_total;
    }

    public String getBm_djlx() {
        return bm_djlx;
    }

    public void setBm_djlx(String bm_djlx) {
        this.bm_djlx = bm_djlx;
    }

    public int getCount_total() {
        return count_total;
    }

    public String getId_pay() {
        return id_pay;
    }

    public void setId_pay(String id_pay) {
        this.id_pay = id_pay;
    }

    public void setCount_total(int count_total) {
        this.count_total = count_total;
    }

    public double getJe_total() {
        return je_total;
    }

    public void setJe_total(double je_total) {
        this.je_total = je_total;
    }

    public String getMc_pay() {
        return mc_pay;
    }

    public void setMc_pay(String mc_pay) {
        this.mc_pay = mc_pay;
    }

    public int getPay_flag_type() {
        return pay_flag_type;
    }

    public void setPay_flag_type(int pay_flag_type) {
        this.pay_flag_type = pay_flag_type;
    }
}
