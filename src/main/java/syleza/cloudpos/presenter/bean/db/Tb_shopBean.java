/*
 * Holds one tb_shop record and implements Serializable, so an instance can go through Java
 * serialization; every field is a String, Integer or long, all of which serialize. The key is the
 * String id marked @Id and @Column. The no-argument constructor leaves every field at its default,
 * while the two-argument one fills only id and mc. Getters and setters pass values straight
 * through.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Table;

import java.io.Serializable;

@Table(name = "tb_shop")
public class Tb_shopBean implements Serializable {
    public String address;
    public String bm;
    public String fax;
    /**
     * Boxed Integer, so these two start null and a caller that unboxes them before they are set
     * throws a NullPointerException.
     */
    public Integer flag_state;
    public Integer flag_type;
    public String id_shop_ps;
    public String init_date;
    public String lxr;
    /**
     * Primitive long, so it starts at 0 and cannot be null, unlike the boxed flags above.
     */
    public long nlast;
    public String phone;
    public String qq;
    public String rq_create;
    public String tel;
    public String wx;
    public String zipcode;
    /**
     * The only String here with an initializer, so a new bean returns "" from getEmail while the
     * other String getters return null.
     */
    public String email = "";
    @Id
    @Column
    public String id;
    public String mc;

    /**
     * Leaves id and mc null and nlast 0; email is still "" because field initializers run before
     * any constructor body.
     */
    public Tb_shopBean() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getBm() {
        return this.bm;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFax() {
        return this.fax;
    }

    public Integer getFlag_state() {
        return this.flag_state;
    }

    public Integer getFlag_type() {
        return this.flag_type;
    }

    public String getId() {
        return this.id;
    }

    public String getId_shop_ps() {
        return this.id_shop_ps;
    }

    public String getInit_date() {
        return this.init_date;
    }

    public String getLxr() {
        return this.lxr;
    }

    public String getMc() {
        return this.mc;
    }

    public long getNlast() {
        return this.nlast;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getQq() {
        return this.qq;
    }

    public String getRq_create() {
        return this.rq_create;
    }

    public String getTel() {
        return this.tel;
    }

    public String getWx() {
        return this.wx;
    }

    public String getZipcode() {
        return this.zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFlag_state(Integer flag_state) {
        this.flag_state = flag_state;
    }

    public void setFlag_type(Integer flag_type) {
        this.flag_type = flag_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_shop_ps(String id_shop_ps) {
        this.id_shop_ps = id_shop_ps;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNlast(long nlast) {
        this.nlast = nlast;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String toString() {
        // Prints id first and nlast last; Integer and long values are unquoted, so a bean made by
        // new Tb_shopBean("7", "A") shows id='7', mc='A', email='' and nlast=0, with the other
        // Strings as 'null'.
        return "Tb_shopBean{id='" + this.id + '\'' + ", bm='" + this.bm + '\'' + ", mc='" + this.mc + '\'' + ", lxr='" + this.lxr + '\'' + ", qq='" + this.qq + '\'' + ", email='" + this.email + '\'' + ", tel='" + this.tel + '\'' + ", fax='" + this.fax + '\'' + ", phone='" + this.phone + '\'' + ", wx='" + this.wx + '\'' + ", address='" + this.address + '\'' + ", zipcode='" + this.zipcode + '\'' + ", id_shop_ps='" + this.id_shop_ps + '\'' + ", flag_state=" + this.flag_state + ", flag_type=" + this.flag_type + ", rq_create='" + this.rq_create + '\'' + ", nlast=" + this.nlast + '}';
    }

    /**
     * Sets only id and mc; the field initializers have already run, so email is "" and every other
     * field keeps its default, null or 0 for nlast.
     */
    public Tb_shopBean(String id, String mc) {
        this.id = id;
        this.mc = mc;
    }
}
