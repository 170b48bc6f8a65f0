/*
 * Holds one row of the tb_sp_ph_parm table as a plain data holder. The @Table annotation names the
 * table, and the @Id/@NoAutoIncrement pair marks id as the key for the mapping library. Every
 * column, including nlast, is a public String with a matching getter and setter, so callers may
 * read or write either way and no conversion or validation happens here. toString joins all nine
 * fields for logging and prints null for any that are unset.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

@Table(name = "tb_sp_ph_parm")
public class Tb_sp_ph_parmBean {

    /**
     * The key is a String set by the caller; nothing in this class generates it, so an instance
     * made with the implicit constructor has a null id until setId runs.
     */
    @Id @NoAutoIncrement
    public String id;
    public String id_shop;
    public String id_sp;
    public String id_sp_ph;
    public String sl_ph_min;
    public String sl_ph_max;
    public String flag_delete;
    /**
     * Kept as a String here, whereas other beans in this package hold nlast as Integer, Long or
     * long, so copying the value between them needs an explicit parse.
     */
    public String nlast;
    public String rq_create;
    public String getFlag_delete() {
        return flag_delete;
    }

    public String getId() {
        return id;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_sp() {
        return id_sp;
    }

    public String getId_sp_ph() {
        return id_sp_ph;
    }



    public void setFlag_delete(String flag_delete) {
        this.flag_delete = flag_delete;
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

    public void setId_sp_ph(String id_sp_ph) {
        this.id_sp_ph = id_sp_ph;
    }

    public String getNlast() {
        return nlast;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public String getSl_ph_min() {
        return sl_ph_min;
    }

    public String getSl_ph_max() {
        return sl_ph_max;
    }

    public void setSl_ph_min(String sl_ph_min) {
        this.sl_ph_min = sl_ph_min;
    }

    public void setSl_ph_max(String sl_ph_max) {
        this.sl_ph_max = sl_ph_max;
    }

    @Override
    public String toString() {
        return "Tb_sp_ph_parmBean{" +
                "id='" + id + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", id_sp_ph='" + id_sp_ph + '\'' +
                ", sl_ph_min='" + sl_ph_min + '\'' +
                ", sl_ph_max='" + sl_ph_max + '\'' +
                ", flag_delete='" + flag_delete + '\'' +
                ", nlast='" + nlast + '\'' +
                ", rq_create='" + rq_create + '\'' +
                '}';
    }
}
