/*
 * Holds the private strings id_shopsp, id_kcsp, id_sp and id_shop and the doubles sl and sl_kc,
 * each reached only through its getter and setter.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * <p>
 * <b>文件名:</b><br>
 * ReplenishmentGoodsBean.java
 * </p>
 */
public class ReplenishmentGoodsBean {

    private String id_shopsp;
    private String id_kcsp;
    private String id_sp;
    private String id_shop;
    /**
     * Both doubles start at 0.0, so a row whose values were never set cannot be told apart from
     * one set to zero.
     */
    private double sl;
    private double sl_kc;

    public String getId_kcsp() {
        return id_kcsp;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_shopsp() {
        return id_shopsp;
    }

    public String getId_sp() {
        return id_sp;
    }

    public double getSl() {
        return sl;
    }

    public double getSl_kc() {
        return sl_kc;
    }

    /**
     * Setters store values as given with no checks, so null ids and negative or NaN numbers pass
     * through unchanged.
     */
    public void setId_kcsp(String id_kcsp) {
        this.id_kcsp = id_kcsp;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_shopsp(String id_shopsp) {
        this.id_shopsp = id_shopsp;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public void setSl_kc(double sl_kc) {
        this.sl_kc = sl_kc;
    }

    @Override
    public String toString() {
        // Every field appears in the text, with strings in quotes, so a null id prints as 'null'.
        return "ReplenishmentGoodsBean{" +
                "id_shopsp='" + id_shopsp + '\'' +
                ", id_kcsp='" + id_kcsp + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", sl=" + sl +
                ", sl_kc=" + sl_kc +
                '}';
    }
}
