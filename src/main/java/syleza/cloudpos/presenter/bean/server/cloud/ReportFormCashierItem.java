/*
 * Holds one row of per-user totals as public double fields plus the strings mc_user, rq, row_no
 * and mc_shop, with a shallow clone and accessors for most of the fields.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.io.Serializable;

/**
 * Implementing Cloneable is what lets Object.clone copy this object instead of throwing
 * CloneNotSupportedException.
 */
public class ReportFormCashierItem implements Cloneable, Serializable {
    public String mc_user;
    /**
     * Every double defaults to 0.0, so a total that was never filled reads as zero rather than as
     * missing.
     */
    public double je_sum;
    public double je_rmb_sz;
    public double je_cash;
    public double je_bank;
    public double je_hy;
    public double je_jfdx;
    public double je_yhq;
    public double je_ysf;
    public double je_ckzf;
    public double je_alipay;
    public double je_wxpay;
    /**
     * je_bestpay, je_wxpay1 and je_cash_coupon have no getter or setter, so code that reads this
     * row only through accessors never sees them.
     */
    public double je_bestpay;
    /**
     * je_qt through je_qt6 are six separate fields with no shared handling, and each has its own
     * getter and setter.
     */
    public double je_qt;
    public double je_qt2;
    public double je_qt3;
    public double je_qt4;
    public double je_qt5;
    public double je_qt6;
    public double je_onlinepay;
    public String rq;
    /**
     * row_no is a String here, so sorting by it compares text: "10" sorts before "9".
     */
    public String row_no;
    public String mc_shop;
    public double je_wxpay1;
    public double je_cash_coupon;

    /**
     * super.clone copies every field by value; the doubles are primitives and the strings are
     * immutable, so the copy can be changed without touching the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Getters and setters read and write the same public fields, so direct access and accessor
     * calls always see the same values.
     */
    public double getJe_alipay() {
        return je_alipay;
    }

    public double getJe_bank() {
        return je_bank;
    }

    public double getJe_cash() {
        return je_cash;
    }

    public double getJe_ckzf() {
        return je_ckzf;
    }

    public double getJe_hy() {
        return je_hy;
    }

    public double getJe_jfdx() {
        return je_jfdx;
    }

    public double getJe_onlinepay() {
        return je_onlinepay;
    }

    public double getJe_qt() {
        return je_qt;
    }

    public double getJe_qt2() {
        return je_qt2;
    }

    public double getJe_qt3() {
        return je_qt3;
    }

    public double getJe_qt4() {
        return je_qt4;
    }

    public double getJe_qt5() {
        return je_qt5;
    }

    public double getJe_qt6() {
        return je_qt6;
    }

    public double getJe_rmb_sz() {
        return je_rmb_sz;
    }

    public double getJe_sum() {
        return je_sum;
    }

    public double getJe_wxpay() {
        return je_wxpay;
    }

    public double getJe_yhq() {
        return je_yhq;
    }

    public double getJe_ysf() {
        return je_ysf;
    }

    public String getMc_shop() {
        return mc_shop;
    }

    public String getMc_user() {
        return mc_user;
    }

    public String getRow_no() {
        return row_no;
    }

    public String getRq() {
        return rq;
    }

    /**
     * Setters store values as given, with no check on range or on how the fields relate to one
     * another.
     */
    public void setJe_alipay(double je_alipay) {
        this.je_alipay = je_alipay;
    }

    public void setJe_bank(double je_bank) {
        this.je_bank = je_bank;
    }

    public void setJe_cash(double je_cash) {
        this.je_cash = je_cash;
    }

    public void setJe_ckzf(double je_ckzf) {
        this.je_ckzf = je_ckzf;
    }

    public void setJe_hy(double je_hy) {
        this.je_hy = je_hy;
    }

    public void setJe_jfdx(double je_jfdx) {
        this.je_jfdx = je_jfdx;
    }

    public void setJe_onlinepay(double je_onlinepay) {
        this.je_onlinepay = je_onlinepay;
    }

    public void setJe_qt(double je_qt) {
        this.je_qt = je_qt;
    }

    public void setJe_qt2(double je_qt2) {
        this.je_qt2 = je_qt2;
    }

    public void setJe_qt3(double je_qt3) {
        this.je_qt3 = je_qt3;
    }

    public void setJe_qt4(double je_qt4) {
        this.je_qt4 = je_qt4;
    }

    public void setJe_qt5(double je_qt5) {
        this.je_qt5 = je_qt5;
    }

    public void setJe_qt6(double je_qt6) {
        this.je_qt6 = je_qt6;
    }

    public void setJe_rmb_sz(double je_rmb_sz) {
        this.je_rmb_sz = je_rmb_sz;
    }

    public void setJe_sum(double je_sum) {
        this.je_sum = je_sum;
    }

    public void setJe_wxpay(double je_wxpay) {
        this.je_wxpay = je_wxpay;
    }

    public void setJe_yhq(double je_yhq) {
        this.je_yhq = je_yhq;
    }

    public void setJe_ysf(double je_ysf) {
        this.je_ysf = je_ysf;
    }

    public void setMc_shop(String mc_shop) {
        this.mc_shop = mc_shop;
    }

    public void setMc_user(String mc_user) {
        this.mc_user = mc_user;
    }

    public void setRow_no(String row_no) {
        this.row_no = row_no;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    @Override
    public String toString() {
        // Only part of the fields is printed: je_rmb_sz, je_ysf, je_bestpay, je_qt4 to je_qt6,
        // je_onlinepay, je_wxpay1 and je_cash_coupon are left out, and row_no is printed without
        // quotes.
        return "ReportFormCashierItem{" +
                "je_alipay=" + je_alipay +
                ", je_bank=" + je_bank +
                ", je_cash=" + je_cash +
                ", je_ckzf=" + je_ckzf +
                ", je_hy=" + je_hy +
                ", je_jfdx=" + je_jfdx +
                ", je_qt=" + je_qt +
                ", je_qt2=" + je_qt2 +
                ", je_qt3=" + je_qt3 +
                ", je_sum=" + je_sum +
                ", je_wxpay=" + je_wxpay +
                ", je_yhq=" + je_yhq +
                ", mc_shop='" + mc_shop + '\'' +
                ", mc_user='" + mc_user + '\'' +
                ", row_no=" + row_no +
                ", rq='" + rq + '\'' +
                '}';
    }
}
