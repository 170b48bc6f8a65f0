/*
 * Pairs one shop item id with a closing stock quantity, exposed through plain getters and setters,
 * with a toString for logs.
 */
package syleza.cloudpos.presenter.bean.entity;

public class GoodsInventory {
    //商品库存信息
    private String id_shopsp;
    private double sl_qm;
    public String getId_shopsp() {
        return id_shopsp;
    }

    public double getSl_qm() {
        return sl_qm;
    }

    public void setId_shopsp(String id_shopsp) {
        this.id_shopsp = id_shopsp;
    }

    public void setSl_qm(double sl_qm) {
        this.sl_qm = sl_qm;
    }

    @Override
    public String toString() {
        // Prints the id in quotes and the quantity bare.
        return "GoodsInventory{" +
                "id_shopsp='" + id_shopsp + '\'' +
                ", sl_qm=" + sl_qm +
                '}';
    }

}
