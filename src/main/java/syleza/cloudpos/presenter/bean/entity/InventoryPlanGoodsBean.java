/*
 * Holds one item row returned by a stock-take plan query, with public fields for ids, name, unit,
 * counted and book quantities, prices and totals. Only six fields have getters and setters; the
 * rest are read and written directly.
 */
package syleza.cloudpos.presenter.bean.entity;

/**
 * 按盘点计划查询后返回列表的类型
 */

public class InventoryPlanGoodsBean{

    /**
     * id : 8c95754340ac4cb1af9f6420de17f79e
     * sort_id : 1
     * id_shopsp : 9F51110EDE5B4463AE7B4FBA81F15366
     * id_sp : 01

     * barcode : 001
     * name : 凉茶
     * dw : 瓶
     * sl : 0.0
     * sl_kc : 975.0
     * price : 3.0
     * zhl : 1.00
     * dj_jh : 2.00
     * dj_ls : 3.00
     * sl_total : 0.00
     * sl_yk : 0.00
     */

    public String id;
    /**
     * Every numeric field is a primitive, so a missing value reads 0 rather than null.
     */
    public int sort_id;
    public String id_shopsp;
    public String id_sp;
    public String id_kcsp	;
    public String barcode;
    public String name;
    public String dw;
    /**
     * This field is kept apart from sl_kc; in the sample above, sl is 0.0 while sl_kc is 975.0.
     */
    public double sl;
    public double sl_kc;
    public double price;
    public double zhl;
    public double dj_jh;
    public double dj_ls;
    public double sl_total;
    public double sl_yk;

    /**
     * Accessors cover only barcode, unit, name, price and the two quantities.
     */
    public String getBarcode() {
        return barcode;
    }

    public String getDw() {
        return dw;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getSl() {
        return sl;
    }

    public double getSl_kc() {
        return sl_kc;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public void setSl_kc(double sl_kc) {
        this.sl_kc = sl_kc;
    }

    @Override
    public String toString() {
        // Wraps zhl, dj_jh, dj_ls, sl_total and sl_yk in quotes although they are doubles, so the
        // sample's zhl of 1.00 prints as zhl='1.0'.
        return "InventoryPlanGoodsBean{" +
                "id='" + id + '\'' +
                ", sort_id=" + sort_id +
                ", id_shopsp='" + id_shopsp + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", id_kcsp='" + id_kcsp + '\'' +
                ", barcode='" + barcode + '\'' +
                ", name='" + name + '\'' +
                ", dw='" + dw + '\'' +
                ", sl=" + sl +
                ", sl_kc=" + sl_kc +
                ", price=" + price +
                ", zhl='" + zhl + '\'' +
                ", dj_jh='" + dj_jh + '\'' +
                ", dj_ls='" + dj_ls + '\'' +
                ", sl_total='" + sl_total + '\'' +
                ", sl_yk='" + sl_yk + '\'' +
                '}';
    }
}
