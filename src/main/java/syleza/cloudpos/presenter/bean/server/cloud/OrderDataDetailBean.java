/*
 * Holds one order detail row: numbers, text fields and an attached Goods object, plus a second
 * group of fields (id_fy, bm_fy, mc_fy, scrq) in the same object. Some fields are private behind
 * getters and setters, others are public with no accessors, so code reaches each one only in the
 * way its declaration allows. None of the accessors convert or check values.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import syleza.cloudpos.presenter.bean.entity.Goods;

import java.io.Serializable;

/**
 * 类描述：订单详情数据源
 */
public class OrderDataDetailBean implements Serializable{
    private String id_shopsp;
    private String dw;
    private String id_kcsp;
    private double je;
    private double dj;
    private double zhl;
    private int sort_id;
    private String bz;
    private double sl_total;
    private String barcode;
    private double sl;
    /**
     * From here to goods the fields are public and have no getters or setters, so code that needs
     * them reads and writes them directly; the numeric ones start at 0.0.
     */
    public String id_sp;
    public String id_bill;
    public double je_cb;
    public double dj_ls;
    public double zk;
    public double sl_yk;
    public double je_yk;
    public double sl_kc;
    /**
     * Serializing this object also serializes goods when it is non-null, which throws
     * NotSerializableException unless Goods implements Serializable.
     */
    public Goods goods;
    
    //费用
    private String id_fy;
    private String bm_fy;
    private String mc_fy;
    /**
     * scrq has accessors but is left out of toString, unlike the other three fields of this group.
     */
    private String scrq;

    /**
     * Accessors from here to toString are plain field reads and writes.
     */
    public String getBarcode() {
        return barcode;
    }

    public String getBm_fy() {
        return bm_fy;
    }

    public String getBz() {
        return bz;
    }

    public double getDj() {
        return dj;
    }

    public String getDw() {
        return dw;
    }

    public String getId_fy() {
        return id_fy;
    }

    public String getId_kcsp() {
        return id_kcsp;
    }

    public String getId_shopsp() {
        return id_shopsp;
    }

    public double getJe() {
        return je;
    }

    public String getMc_fy() {
        return mc_fy;
    }

    public String getScrq() {
        return scrq;
    }

    public double getSl() {
        return sl;
    }

    public double getSl_total() {
        return sl_total;
    }

    public int getSort_id() {
        return sort_id;
    }

    public double getZhl() {
        return zhl;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBm_fy(String bm_fy) {
        this.bm_fy = bm_fy;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDj(double dj) {
        this.dj = dj;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setId_fy(String id_fy) {
        this.id_fy = id_fy;
    }

    public void setId_kcsp(String id_kcsp) {
        this.id_kcsp = id_kcsp;
    }

    public void setId_shopsp(String id_shopsp) {
        this.id_shopsp = id_shopsp;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public void setMc_fy(String mc_fy) {
        this.mc_fy = mc_fy;
    }

    public void setScrq(String scrq) {
        this.scrq = scrq;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public void setSl_total(double sl_total) {
        this.sl_total = sl_total;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public void setZhl(double zhl) {
        this.zhl = zhl;
    }

    /**
     * Lists the fields in an order different from their declaration and appends goods through
     * Goods.toString, so the output is only as detailed as that method; a null goods prints as
     * null.
     */
    @Override
    public String toString() {
        return "OrderDataDetailBean{" +
                "id_shopsp='" + id_shopsp + '\'' +
                ", dw='" + dw + '\'' +
                ", id_kcsp='" + id_kcsp + '\'' +
                ", je=" + je +
                ", je_cb=" + je_cb +
                ", dj=" + dj +
                ", dj_ls=" + dj_ls +
                ", zk=" + zk +
                ", zhl=" + zhl +
                ", sort_id=" + sort_id +
                ", bz='" + bz + '\'' +
                ", sl_total=" + sl_total +
                ", barcode='" + barcode + '\'' +
                ", sl=" + sl +
                ", id_bill='" + id_bill + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", sl_yk=" + sl_yk +
                ", je_yk=" + je_yk +
                ", sl_kc=" + sl_kc +
                ", goods=" + goods +
                ", id_fy='" + id_fy + '\'' +
                ", bm_fy='" + bm_fy + '\'' +
                ", mc_fy='" + mc_fy + '\'' +
                '}';
    }
}
