/*
 * Holds one Tb_sp_barcode record keyed by the String id marked @Id and @Column, with every field,
 * the flags included, stored as a String. Getters and setters pass values straight through.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Table;

@Table(name = "Tb_sp_barcode")
public class Tb_sp_barcodeBean {
    /**
     * String constants, so a flag field has to be compared with equals rather than ==; IS_MASTER
     * and NOT_EXIST share the value "1", so equals against either gives the same answer for a
     * given field.
     */
    public static final String EXIST = "0";
    public static final String IS_MASTER = "1";
    public static final String NOT_EXIST = "1";
    public String barcode;
    /**
     * flag_delete and flag_master start null, so flag_delete.equals(EXIST) throws on a new bean
     * while EXIST.equals(flag_delete) returns false.
     */
    public String flag_delete;
    public String flag_master;
    @Id
    @Column
    public String id;
    public String id_shop;
    public String id_sp;
    public String nlast;

    public Tb_sp_barcodeBean() {
    }

    public String getBarcode() {
        return this.barcode;
    }

    public String getFlag_delete() {
        return this.flag_delete;
    }

    public String getFlag_master() {
        return this.flag_master;
    }

    public String getId() {
        return this.id;
    }

    public String getId_shop() {
        return this.id_shop;
    }

    public String getId_sp() {
        return this.id_sp;
    }

    public String getNlast() {
        return this.nlast;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setFlag_delete(String flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_master(String flag_master) {
        this.flag_master = flag_master;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public String toString() {
        // Prints id first and flag_master last, every field in single quotes, so a new bean shows
        // id='null' and flag_master='null'.
        return "Tb_sp_barcodeBean{id='" + this.id + '\'' + ", barcode='" + this.barcode + '\'' + ", id_shop='" + this.id_shop + '\'' + ", id_sp='" + this.id_sp + '\'' + ", flag_delete='" + this.flag_delete + '\'' + ", nlast='" + this.nlast + '\'' + ", flag_master='" + this.flag_master + '\'' + '}';
    }
}
