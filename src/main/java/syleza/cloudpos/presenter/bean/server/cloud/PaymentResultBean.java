/*
 * Holds a payment result with every field a string, amounts and Decimal included, so callers must
 * parse them before any arithmetic.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 支付返回的结果
 */

public class PaymentResultBean {

    public String dh;//后台生成的单号
    public String dh_ec;//第三方的交易单号
    public String ec_tradeno;//第三方的交易标识
    public String msg;//提示信息
    public String add_je;//添加或是退款的金额
    public String add_je_zs;//赠送的金额
    public String je_qm;//签名金额
    public String Decimal;//小数点的位数

    /**
     * Sets only ec_tradeno; every other field stays null until assigned. The no-argument
     * constructor at the end leaves all fields null, ec_tradeno included.
     */
    public PaymentResultBean(String ec_tradeno) {
        this.ec_tradeno = ec_tradeno;
    }

    @Override
    public String toString() {
        return "PaymentResultBean{" +
                "dh='" + dh + '\'' +
                ", dh_ec='" + dh_ec + '\'' +
                ", ec_tradeno='" + ec_tradeno + '\'' +
                ", msg='" + msg + '\'' +
                ", add_je='" + add_je + '\'' +
                ", add_je_zs='" + add_je_zs + '\'' +
                ", je_qm='" + je_qm + '\'' +
                ", Decimal='" + Decimal + '\'' +
                '}';
    }
    public PaymentResultBean(){}
}
