/*
 * Holds one payment line of a bill as a plain mutable record whose public fields can be read
 * directly or through the matching getters and setters. The full constructor fills every field,
 * and the empty one leaves all of them null because each field is a reference type. Every field is
 * a String, Integer or Double, so the shallow copy made by clone shares only immutable values and
 * either copy's fields can be reassigned without touching the other.
 */
package syleza.cloudpos.presenter.bean.greendaobean;

import java.io.Serializable;

public class Td_pos_sk_G_Bean implements Serializable, Cloneable{
    /**
     * Fixes the serialized class identity, so instances written earlier still deserialize;
     * changing it makes reading them throw InvalidClassException.
     */
    private static final long serialVersionUID = -9014932672053892876L;

    public String id;

    public String id_shop;              //机构id

    public String id_bill;              //单据id

    /**
     * Boxed Integer, so it may be null, and auto-unboxing a null value throws
     * NullPointerException.
     */
    public Integer xh;                  //序号

    public String id_pay;               //支付方式

    /**
     * Boxed Double, so it may be null; unboxing it for arithmetic throws NullPointerException in
     * that case.
     */
    public Double je;                   //金额

    public String flag_sk;              //收款标志

    public String dh_pay;               //交易流水号  支付流水号等

    public String id_hy;                //会员id

    public String membercard;           //卡号

    /**
     * Also a boxed Double that is left null by the no-arg constructor and can be set to null
     * explicitly.
     */
    public Double je_ye;                //余额

    public String rq_create;            //收款日期

    public String id_yhq;               //优惠券id

    public String bm_yhq;               //优惠券编码

    public String bz;                   //备注

    /**
     * Arguments are assigned in declaration order, and most of them are Strings, so swapping two
     * positions still compiles and silently stores values in the wrong fields.
     */
    public Td_pos_sk_G_Bean(String id, String id_shop, String id_bill, Integer xh, String id_pay, Double je, String flag_sk, String dh_pay, String id_hy, String membercard, Double je_ye, String rq_create, String id_yhq, String bm_yhq, String bz) {
        this.id = id;
        this.id_shop = id_shop;
        this.id_bill = id_bill;
        this.xh = xh;
        this.id_pay = id_pay;
        this.je = je;
        this.flag_sk = flag_sk;
        this.dh_pay = dh_pay;
        this.id_hy = id_hy;
        this.membercard = membercard;
        this.je_ye = je_ye;
        this.rq_create = rq_create;
        this.id_yhq = id_yhq;
        this.bm_yhq = bm_yhq;
        this.bz = bz;
    }

    public Td_pos_sk_G_Bean() {
    }

    /**
     * Stays protected, so only this package and subclasses can call it; implementing Cloneable is
     * what lets super.clone copy the fields instead of throwing CloneNotSupportedException.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getBm_yhq() {
        return bm_yhq;
    }

    public String getBz() {
        return bz;
    }

    public String getDh_pay() {
        return dh_pay;
    }

    public String getFlag_sk() {
        return flag_sk;
    }

    public String getId() {
        return id;
    }

    public String getId_bill() {
        return id_bill;
    }

    public String getId_hy() {
        return id_hy;
    }

    public String getId_pay() {
        return id_pay;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_yhq() {
        return id_yhq;
    }

    /**
     * Returns the stored boxed value, null included, with no rounding or default.
     */
    public Double getJe() {
        return je;
    }

    public Double getJe_ye() {
        return je_ye;
    }

    public String getMembercard() {
        return membercard;
    }

    public String getRq_create() {
        return rq_create;
    }

    public Integer getXh() {
        return xh;
    }

    public void setBm_yhq(String bm_yhq) {
        this.bm_yhq = bm_yhq;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDh_pay(String dh_pay) {
        this.dh_pay = dh_pay;
    }

    public void setFlag_sk(String flag_sk) {
        this.flag_sk = flag_sk;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_bill(String id_bill) {
        this.id_bill = id_bill;
    }

    public void setId_hy(String id_hy) {
        this.id_hy = id_hy;
    }

    public void setId_pay(String id_pay) {
        this.id_pay = id_pay;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_yhq(String id_yhq) {
        this.id_yhq = id_yhq;
    }

    public void setJe(Double je) {
        this.je = je;
    }

    public void setJe_ye(Double je_ye) {
        this.je_ye = je_ye;
    }

    public void setMembercard(String membercard) {
        this.membercard = membercard;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setXh(Integer xh) {
        this.xh = xh;
    }
}
