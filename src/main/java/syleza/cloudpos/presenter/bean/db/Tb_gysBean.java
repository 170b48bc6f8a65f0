/*
 * Maps the tb_gys table as twenty public columns, mostly strings including tel, companytel, email,
 * zipcode and address. Each column has a getter and setter, and toString prints all of them.
 * Nothing in the class computes, converts or checks a value, so every field holds exactly what was
 * last assigned, directly or through its setter.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

import java.io.Serializable;

/**
 * Mapped to "tb_gys", with id annotated @Id and @NoAutoIncrement, and the class is Serializable. flag_state and
 * flag_delete are primitive ints and read 0 when absent. nlast is a boxed Long and reads null.
 */
@Table(name = "tb_gys")
public class Tb_gysBean implements Serializable {

    @Id
    @NoAutoIncrement
    public String id;

    public String bm;

    public String mc;

    /**
     * id_gysfl is stored as a plain string, with no lookup or check against any other bean.
     */
    public String id_gysfl;

    /**
     * companytel and tel are separate columns, and setting one never fills the other.
     */
    public String companytel;

    public String zjm;

    public String tel;

    public String lxr;

    /**
     * email and zipcode are kept as free text with no format checks, so any string, including null
     * or "", is accepted.
     */
    public String email;

    public String zipcode;

    public String address;

    /**
     * Because flag_state and flag_delete are primitives, callers cannot tell an unset value from
     * an explicit 0. Code that needs that difference has to track it elsewhere.
     */
    public int flag_state;

    public String bz;

    public String id_create;

    public String rq_create;

    public String id_edit;

    public String rq_edit;

    public int flag_delete;

    public String id_shop;

    public Long nlast;

    public String getAddress() {
        return address;
    }

    public String getBm() {
        return bm;
    }

    public String getBz() {
        return bz;
    }

    public String getCompanytel() {
        return companytel;
    }

    public String getEmail() {
        return email;
    }

    public int getFlag_delete() {
        return flag_delete;
    }

    public int getFlag_state() {
        return flag_state;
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

    public String getId_gysfl() {
        return id_gysfl;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getLxr() {
        return lxr;
    }

    public String getMc() {
        return mc;
    }

    /**
     * Returns the boxed Long as stored, like TB_gysflBean and unlike Tb_ckBean, so callers handle
     * null themselves. Unboxing an unset value into a long throws a NullPointerException.
     */
    public Long getNlast() {
        return nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRq_edit() {
        return rq_edit;
    }

    public String getTel() {
        return tel;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getZjm() {
        return zjm;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCompanytel(String companytel) {
        this.companytel = companytel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * setFlag_delete and setFlag_state take a primitive int. Passing a null Integer throws a
     * NullPointerException during unboxing, before the setter body runs.
     */
    public void setFlag_delete(int flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_state(int flag_state) {
        this.flag_state = flag_state;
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

    public void setId_gysfl(String id_gysfl) {
        this.id_gysfl = id_gysfl;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNlast(Long nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRq_edit(String rq_edit) {
        this.rq_edit = rq_edit;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setZjm(String zjm) {
        this.zjm = zjm;
    }

    /**
     * Prints all twenty fields in declaration order. The two int flags print as numbers, the
     * strings in quotes, and nlast unquoted, showing null when unset.
     */
    @Override
    public String toString() {
        return "Tb_gysBean{" +
                "id='" + id + '\'' +
                ", bm='" + bm + '\'' +
                ", mc='" + mc + '\'' +
                ", id_gysfl='" + id_gysfl + '\'' +
                ", companytel='" + companytel + '\'' +
                ", zjm='" + zjm + '\'' +
                ", tel='" + tel + '\'' +
                ", lxr='" + lxr + '\'' +
                ", email='" + email + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", address='" + address + '\'' +
                ", flag_state=" + flag_state +
                ", bz='" + bz + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", id_edit='" + id_edit + '\'' +
                ", rq_edit='" + rq_edit + '\'' +
                ", flag_delete=" + flag_delete +
                ", id_shop='" + id_shop + '\'' +
                ", nlast=" + nlast +
                '}';
    }
}
