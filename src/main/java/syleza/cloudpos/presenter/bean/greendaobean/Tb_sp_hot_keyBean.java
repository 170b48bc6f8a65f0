/*
 * Holds id_sp, barcode and hot_key, with a getter and a setter for each; the fields are also
 * public, so direct writes skip the setters.
 */
package syleza.cloudpos.presenter.bean.greendaobean;

public class Tb_sp_hot_keyBean {
    public String id_sp = "";          /** 商品编号 */
    public String barcode = "";
    public Integer hot_key = 0;        /** 快捷键 */

    /**
     * Field initializers run before this body, so the empty-string and 0 defaults are replaced by
     * the arguments, null included.
     */
    public Tb_sp_hot_keyBean(String id_sp, String barcode, Integer hot_key) {
        this.id_sp = id_sp;
        this.barcode = barcode;
        this.hot_key = hot_key;
    }

    public String getBarcode() {
        return barcode;
    }

    public Integer getHot_key() {
        return hot_key;
    }

    public String getId_sp() {
        return id_sp;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setHot_key(Integer hot_key) {
        this.hot_key = hot_key;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    /**
     * Leaves the defaults in place: both Strings empty and hot_key 0.
     */
    public Tb_sp_hot_keyBean() {
    }
}
