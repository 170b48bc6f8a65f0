/*
 * Holds one order header: identifiers, totals, party names and a few int flags, all in public
 * fields. About half the fields also have getters and setters, while the rest, such as je_pay,
 * pay_type, je_yh, shr and isChecked, are reached only as fields. There is no toString, so
 * printing one gives Object's default class-and-hash text.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.io.Serializable;

/**
 * 类描述：订单列表数据源
 */
public class OrderDataHeadBean implements Serializable{
    public String id;
    public String bm_djlx;
    public String bz;
    public String rq;
    public String dh;
    public double je_mxtotal;
    public double je_pay;
    public String pay_type;
    public double je_yh;
    public String id_kh;
    public String id_jbr;
    public String id_shop;
    public String id_shop_ck;
    public String id_shop_ps;
    public String id_shop_rk;
    public String shop_mc;
    public String shr;
    public String shr_phone;
    public String rq_create;
    /**
     * je_yk_mxtotal and je_cb_mxtotal are doubles with no accessors; like the other amounts they
     * start at 0.0, so an absent value reads as zero.
     */
    public double je_yk_mxtotal;
    public String mc_kh;
    public String jbr_mc;
    public String mc_gys;
    public String id_gys;
    public String shop_rk_mc;
    public String customerName;
    /**
     * flag_cancel and flag_sh start at 0 like any int field, unlike is_jq below.
     */
    public int flag_cancel;
    public int flag_sh;
    /**
     * is_jq is the only field given a start value: -1 instead of 0. A fresh instance reads -1
     * until a setter or a direct write replaces it, so 0 stays distinguishable as a value that was
     * actually supplied.
     */
    public int is_jq = -1;
    public double je_cb_mxtotal;
    /**
     * isChecked is a plain mutable flag with no accessors, so code that uses only getters and
     * setters never sees or changes it.
     */
    public boolean isChecked;

    public String getBm_djlx() {
        return bm_djlx;
    }

    public String getBz() {
        return bz;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDh() {
        return dh;
    }

    public int getFlag_cancel() {
        return flag_cancel;
    }

    public int getFlag_sh() {
        return flag_sh;
    }

    public String getId() {
        return id;
    }

    public String getId_gys() {
        return id_gys;
    }

    public String getId_jbr() {
        return id_jbr;
    }

    public String getId_kh() {
        return id_kh;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_shop_ck() {
        return id_shop_ck;
    }

    public String getId_shop_ps() {
        return id_shop_ps;
    }

    public String getId_shop_rk() {
        return id_shop_rk;
    }

    public int getIs_jq() {
        return is_jq;
    }

    public String getJbr_mc() {
        return jbr_mc;
    }

    public double getJe_mxtotal() {
        return je_mxtotal;
    }

    public String getRq() {
        return rq;
    }

    public String getShop_rk_mc() {
        return shop_rk_mc;
    }

    public void setBm_djlx(String bm_djlx) {
        this.bm_djlx = bm_djlx;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setFlag_cancel(int flag_cancel) {
        this.flag_cancel = flag_cancel;
    }

    public void setFlag_sh(int flag_sh) {
        this.flag_sh = flag_sh;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_gys(String id_gys) {
        this.id_gys = id_gys;
    }

    public void setId_jbr(String id_jbr) {
        this.id_jbr = id_jbr;
    }

    public void setId_kh(String id_kh) {
        this.id_kh = id_kh;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_shop_ck(String id_shop_ck) {
        this.id_shop_ck = id_shop_ck;
    }

    public void setId_shop_ps(String id_shop_ps) {
        this.id_shop_ps = id_shop_ps;
    }

    public void setId_shop_rk(String id_shop_rk) {
        this.id_shop_rk = id_shop_rk;
    }

    public void setIs_jq(int is_jq) {
        this.is_jq = is_jq;
    }

    public void setJbr_mc(String jbr_mc) {
        this.jbr_mc = jbr_mc;
    }

    public void setJe_mxtotal(double je_mxtotal) {
        this.je_mxtotal = je_mxtotal;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public void setShop_rk_mc(String shop_rk_mc) {
        this.shop_rk_mc = shop_rk_mc;
    }
}
