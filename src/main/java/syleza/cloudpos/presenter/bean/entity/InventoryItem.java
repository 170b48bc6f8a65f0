/*
 * Holds one counted line of a stock take as public fields, printed by toString.
 */
package syleza.cloudpos.presenter.bean.entity;

/**
 * 描述：盘点item
 *
 */

public class InventoryItem {
    //盘点items
    public Integer sort_id;
    public String id_shopsp;//商品id
    public String id_kcsp;//库存商品id
    public String barcode;//条码
    /**
     * These quantities and prices are boxed Doubles, so they start as null and throw
     * NullPointerException if unboxed before being set.
     */
    public Double zhl;
    public Double sl;
    public Double sl_total;//总库存
    public Double sl_kc;
    public Double sl_yk;
    public String dw;
    public Double dj_jh; //进货价
    public Double je_yk;
    /**
     * Unlike the other amounts, the cost is held as a String.
     */
    public String je_cb;//成本
    public String bz;
    public String id_sp;
    /**
     * This field is a primitive, so it reads 0.0 when never set.
     */
    public double dj_ls;
    @Override
    public String toString() {
        // Prints barcode after the quantities rather than in declaration order.
        return "InventoryItem{" +
                "sort_id=" + sort_id +
                ", id_shopsp='" + id_shopsp + '\'' +
                ", id_kcsp='" + id_kcsp + '\'' +
                ", zhl=" + zhl +
                ", sl=" + sl +
                ", sl_total=" + sl_total +
                ", sl_kc=" + sl_kc +
                ", sl_yk=" + sl_yk +
                ", barcode='" + barcode + '\'' +
                ", dw='" + dw + '\'' +
                ", dj_jh=" + dj_jh +
                ", je_yk=" + je_yk +
                ", je_cb='" + je_cb + '\'' +
                ", bz='" + bz + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", dj_ls=" + dj_ls +
                '}';
    }
}
