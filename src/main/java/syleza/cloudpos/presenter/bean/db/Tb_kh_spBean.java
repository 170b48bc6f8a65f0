/*
 * Holds one row of the tb_kh_sp table, with public boxed fields read and written either directly
 * or through accessors. Reads of dj_pf and flag_delete go through primitive getters, while writes
 * have two overloads each, one boxed and one primitive, that store into the same boxed field.
 * toString prints the raw fields, so a null that a getter would report as 0 appears there as null.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

/**
 * Row bean for the tb_kh_sp table. The id field carries only @Id and not @NoAutoIncrement, unlike the other
 * beans.
 */
@Table(name = "tb_kh_sp")
public class Tb_kh_spBean {

    public String getBz() {
        return bz;
    }

    /**
     * The fields are boxed but this getter returns a primitive, so a null dj_pf is returned as 0.
     */
    public double getDj_pf() {
        return dj_pf == null ? 0 : dj_pf;
    }

    /**
     * The same applies here: a null flag_delete is returned as 0.
     */
    public int getFlag_delete() {
        return flag_delete == null ? 0 : flag_delete;
    }

    public String getId() {
        return id;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_edit() {
        return id_edit;
    }

    public String getId_kh() {
        return id_kh;
    }

    public String getId_masteruser() {
        return id_masteruser;
    }

    public String getId_sp() {
        return id_sp;
    }

    public String getNlast() {
        return nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRq_edit() {
        return rq_edit;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Takes a Double, so passing null clears the field; an int or double argument selects the
     * primitive overload further down instead, which autoboxes into the same field.
     */
    public void setDj_pf(Double dj_pf) {
        this.dj_pf = dj_pf;
    }

    /**
     * The boxed overload accepts null; a call with an int argument resolves to setFlag_delete(int)
     * below because overload selection prefers a match without boxing.
     */
    public void setFlag_delete(Integer flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_edit(String id_edit) {
        this.id_edit = id_edit;
    }

    public void setId_kh(String id_kh) {
        this.id_kh = id_kh;
    }

    public void setId_masteruser(String id_masteruser) {
        this.id_masteruser = id_masteruser;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRq_edit(String rq_edit) {
        this.rq_edit = rq_edit;
    }

    @Override
    public String toString() {
        // Unlike getDj_pf and getFlag_delete, this prints the stored values, so a fresh bean shows
        // dj_pf=null and flag_delete=null rather than 0.
        return "Tb_kh_spBean{" +
                "id_masteruser='" + id_masteruser + '\'' +
                ", id='" + id + '\'' +
                ", id_kh='" + id_kh + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", dj_pf=" + dj_pf +
                ", bz='" + bz + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", id_edit='" + id_edit + '\'' +
                ", rq_edit='" + rq_edit + '\'' +
                ", flag_delete=" + flag_delete +
                ", nlast='" + nlast + '\'' +
                '}';
    }

    /**
     * The primitive overloads cannot receive null, so after either runs the matching getter
     * returns exactly the value passed, e.g. setDj_pf(12.5) then getDj_pf() gives 12.5.
     */
    public void setDj_pf(double dj_pf) {
        this.dj_pf = dj_pf;
    }

    public void setFlag_delete(int flag_delete) {
        this.flag_delete = flag_delete;
    }

    /**
     * The fields are declared after all methods and every one starts as null, which the two
     * primitive getters hide but the other getters return as is.
     */
    @Id
    public String id;

    public String id_kh;
    public String id_sp;
    public Double dj_pf;
    public Integer flag_delete;
    public String nlast;

    public String bz;
    public String id_masteruser;
    public String id_create;
    public String rq_create;
    public String id_edit;
    public String rq_edit;
}
