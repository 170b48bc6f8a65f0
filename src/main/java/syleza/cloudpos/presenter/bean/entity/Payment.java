/*
 * Represents one payment line whose name, amount, pay type, coupon, card and scan details and paid
 * flag are all public fields. Its clone is shallow, so the copy shares the same Tb_payBean and
 * DiscountCouponsBean objects as the original.
 */
package syleza.cloudpos.presenter.bean.entity;

import syleza.cloudpos.presenter.bean.db.Tb_payBean;
import syleza.cloudpos.presenter.bean.entity.payment.DiscountCouponsBean;

/**
 * Description 用于界面上显示或修改的支付方式
 */
public class Payment  implements Cloneable{
    public String name;                 // 名称
    /**
     * Starts at 0D, so a Payment from the no-argument constructor reads 0.0 rather than null;
     * because the field is public, it can still be set to null.
     */
    public Double amount = 0D;            // 金额
    public Tb_payBean type;             // 支付方式
    public String preferentialAmount;   // 优惠的金额,其实就是参加消费的金额
    public DiscountCouponsBean coupon;  // 折扣券
    public double score;                // 会员卡使用的积分数量
    public String dh_pay;               // 储值卡或会员卡使用的卡号
    public String scanCode;             // 接口支付方式对应的条码
    public String wxOpenId;             // 不传递给打印机,只是开放给我们前台,有账户支付时使用
    public boolean isPayed = false;          // 该收款行是否已付款

    public Payment() {
    }

    public Payment(String name, double amount, Tb_payBean type) {
        this.name = name;
        this.amount = amount;
        this.type = type;
    }

    /**
     * Parses the text with Double.parseDouble, so "12.50" becomes 12.5, while "" or "abc" throws
     * NumberFormatException and null throws NullPointerException.
     */
    public Payment(String name, String amount, Tb_payBean type) {
        this.name = name;
        this.amount = Double.parseDouble(amount);
        this.type = type;
    }

    @Override
    public String toString() {
        return "Payment{" +
                "name='" + name + '\'' +
                ", amount=" + amount +
                ", type=" + type +
                ", preferentialAmount='" + preferentialAmount + '\'' +
                ", coupon=" + coupon +
                ", score=" + score +
                ", dh_pay='" + dh_pay + '\'' +
                ", scanCode='" + scanCode + '\'' +
                ", wxOpenId='" + wxOpenId + '\'' +
                ", isPayed=" + isPayed +
                '}';
    }

    @Override
    public Payment clone() throws CloneNotSupportedException {
        // Object.clone copies each field value; strings and the boxed amount cannot be changed in
        // place, but type and coupon are the same objects in both copies, so changing one through
        // the copy also changes the original.
        return (Payment) super.clone();
    }
}
