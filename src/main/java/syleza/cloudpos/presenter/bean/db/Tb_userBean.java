/*
 * Carries one tb_user row, keyed by a caller-supplied String id. Besides the annotated mapping, it
 * implements Serializable so instances can be passed as a single object. Most fields are wrapper
 * or String references that start null. A few have explicit defaults: email and phone are empty,
 * and flag_master and version are 0. nlast is a primitive long, and getters and setters pass
 * values through unchanged. toString lists the row for logging in its own field order.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

import java.io.Serializable;

@Table(name = "tb_user")
public class Tb_userBean implements Serializable{
    @Id @NoAutoIncrement
    public String id;
    public String username;
    public String password;
    public String name;
    public String bm;
    public String companyname;
    public Integer flag_sex;
    public String job;
    public String qq;
    /**
     * email and phone start as empty strings rather than null, so their getters return non-null
     * values until a caller passes null to the setter.
     */
    public String email="";
    public String phone="";
    public String tel;
    public String fax;
    public Integer flag_state;
    /**
     * flag_master and version default to 0, while flag_sex, flag_state and flag_industry start
     * null; code that unboxes those three must check for null first.
     */
    public Integer flag_master=0;
    public Integer flag_industry;
    public String bz;
    public String rq_create;
    /**
     * Primitive long, so 0 on a new instance and never null.
     */
    public long nlast;//底账-最后版本号
    public String id_shop;
    /**
     * Integer set to 0; setVersion can still store null, which getVersion then returns unchanged.
     */
    public Integer version=0;

    /**
     * These getters and setters store and return the references exactly as given, with no
     * trimming, defaulting or validation.
     */
    public String getBm() {
        return bm;
    }

    public String getBz() {
        return bz;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public Integer getFlag_industry() {
        return flag_industry;
    }

    public Integer getFlag_master() {
        return flag_master;
    }

    public Integer getFlag_sex() {
        return flag_sex;
    }

    public Integer getFlag_state() {
        return flag_state;
    }

    public String getId() {
        return id;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getJob() {
        return job;
    }

    public String getName() {
        return name;
    }

    public long getNlast() {
        return nlast;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getTel() {
        return tel;
    }

    public String getUsername() {
        return username;
    }

    public Integer getVersion() {
        return version;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFlag_industry(Integer flag_industry) {
        this.flag_industry = flag_industry;
    }

    public void setFlag_master(Integer flag_master) {
        this.flag_master = flag_master;
    }

    public void setFlag_sex(Integer flag_sex) {
        this.flag_sex = flag_sex;
    }

    public void setFlag_state(Integer flag_state) {
        this.flag_state = flag_state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNlast(long nlast) {
        this.nlast = nlast;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Starts with id_shop rather than id and leaves version out, so the printed order does not
        // follow the field declarations.
        return "Tb_userBean{" +
                "id_shop='" + id_shop + '\'' +
                ", id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", name='" + name + '\'' +
                ", companyname='" + companyname + '\'' +
                ", flag_sex=" + flag_sex +
                ", job='" + job + '\'' +
                ", qq='" + qq + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", tel='" + tel + '\'' +
                ", fax='" + fax + '\'' +
                ", flag_state=" + flag_state +
                ", flag_master=" + flag_master +
                ", flag_industry=" + flag_industry +
                ", bz='" + bz + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", nlast=" + nlast +
                '}';
    }
}
