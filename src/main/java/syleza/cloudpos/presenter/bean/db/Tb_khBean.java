/*
 * Holds one row of the tb_kh table and implements Serializable so the whole object can go through
 * Java serialization. The String key and the other columns are public fields, each with a getter
 * and setter that pass the value through unchanged, except flag_djlx, which has neither and is
 * also absent from toString. No field has an initial value, so a new bean is all null until
 * filled, and DISABLE is the class's lone int constant.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

import java.io.Serializable;

@Table(name = "tb_kh")
public class Tb_khBean implements Serializable {

    @Id
    @NoAutoIncrement
    public String id;

    public String bm;
    public String mc;

    public String id_khfl;

    public String getId() {
        return id;
    }

    public String getBm() {
        return bm;
    }

    public String getMc() {
        return mc;
    }

    public String getId_khfl() {
        return id_khfl;
    }

    public String getCompanytel() {
        return companytel;
    }

    public String getZjm() {
        return zjm;
    }

    public String getTel() {
        return tel;
    }

    public String getLxr() {
        return lxr;
    }

    public String getEmail() {
        return email;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Both amounts are boxed Double and default to null, so code that adds or compares them must
     * check for null before unboxing.
     */
    public Double getJe_xyed() {
        return je_xyed;
    }

    public Double getJe_xyed_temp() {
        return je_xyed_temp;
    }

    /**
     * rq_xyed_temp_b and rq_xyed_temp_e are plain Strings returned as stored, with no parsing, so
     * any ordering check between them falls to the caller.
     */
    public String getRq_xyed_temp_b() {
        return rq_xyed_temp_b;
    }

    public String getRq_xyed_temp_e() {
        return rq_xyed_temp_e;
    }

    public String getId_shop_relate() {
        return id_shop_relate;
    }

    /**
     * Returns the boxed Integer; a comparison such as getFlag_state() == DISABLE unboxes it and
     * throws NullPointerException when the field is null.
     */
    public Integer getFlag_state() {
        return flag_state;
    }

    public String getBz() {
        return bz;
    }

    public String getId_create() {
        return id_create;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getId_edit() {
        return id_edit;
    }

    public String getRq_edit() {
        return rq_edit;
    }

    public Integer getFlag_delete() {
        return flag_delete;
    }

    /**
     * nlast is a Long here, while the other beans in this package hold it as String or Integer, so
     * values cannot be copied across without conversion.
     */
    public Long getNlast() {
        return nlast;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setId_khfl(String id_khfl) {
        this.id_khfl = id_khfl;
    }

    public void setCompanytel(String companytel) {
        this.companytel = companytel;
    }

    public void setZjm(String zjm) {
        this.zjm = zjm;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setJe_xyed(Double je_xyed) {
        this.je_xyed = je_xyed;
    }

    public void setJe_xyed_temp(Double je_xyed_temp) {
        this.je_xyed_temp = je_xyed_temp;
    }

    public void setRq_xyed_temp_b(String rq_xyed_temp_b) {
        this.rq_xyed_temp_b = rq_xyed_temp_b;
    }

    public void setRq_xyed_temp_e(String rq_xyed_temp_e) {
        this.rq_xyed_temp_e = rq_xyed_temp_e;
    }

    public void setId_shop_relate(String id_shop_relate) {
        this.id_shop_relate = id_shop_relate;
    }

    public void setFlag_state(Integer flag_state) {
        this.flag_state = flag_state;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setId_edit(String id_edit) {
        this.id_edit = id_edit;
    }

    public void setRq_edit(String rq_edit) {
        this.rq_edit = rq_edit;
    }

    public void setFlag_delete(Integer flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setNlast(Long nlast) {
        this.nlast = nlast;
    }

    public String companytel;
    /**
     * flag_djlx has no getter or setter and is not printed by toString; it is reached only as a
     * public field.
     */
    public Integer flag_djlx;
    public String zjm;
    public String tel;
    public String lxr;
    public String email;
    public String zipcode;
    public String address;

    public Double je_xyed;
    public Double je_xyed_temp;
    public String rq_xyed_temp_b;
    public String rq_xyed_temp_e;

    public String id_shop_relate;
    public Integer flag_state;

    public String bz;

    public String id_create;
    public String rq_create;
    public String id_edit;
    public String rq_edit;
    public Integer flag_delete;
    public Long nlast;

    @Override
    public String toString() {
        // Strings are quoted and boxed numbers are not, so nulls print as 'null' for text fields
        // and as bare null for numbers; flag_djlx is omitted.
        return "Tb_khBean{" +
                "id='" + id + '\'' +
                ", bm='" + bm + '\'' +
                ", mc='" + mc + '\'' +
                ", id_khfl='" + id_khfl + '\'' +
                ", companytel='" + companytel + '\'' +
                ", zjm='" + zjm + '\'' +
                ", tel='" + tel + '\'' +
                ", lxr='" + lxr + '\'' +
                ", email='" + email + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", address='" + address + '\'' +
                ", je_xyed=" + je_xyed +
                ", je_xyed_temp=" + je_xyed_temp +
                ", rq_xyed_temp_b='" + rq_xyed_temp_b + '\'' +
                ", rq_xyed_temp_e='" + rq_xyed_temp_e + '\'' +
                ", id_shop_relate='" + id_shop_relate + '\'' +
                ", flag_state=" + flag_state +
                ", bz='" + bz + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", id_edit='" + id_edit + '\'' +
                ", rq_edit='" + rq_edit + '\'' +
                ", flag_delete=" + flag_delete +
                ", nlast=" + nlast +
                '}';
    }

    /**
     * DISABLE is 2; as an int it forces any Integer it is compared with to unbox, so such a field
     * needs a null check first.
     */
    public static final int DISABLE = 2;

}
