/*
 * Holds one row of the tb_hyfl table and carries a Gson name mapping so the JSON key xh maps to
 * sort_id. Most fields are public with plain getters and setters; id_number is the exception,
 * annotated @Transient and given no accessor. Every field starts as null except rq_create, which
 * has a fixed default.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;
import com.core.base.db.annotation.Transient;

import com.google.gson.annotations.SerializedName;

@Table(name = "tb_hyfl")
public class Tb_hyflBean {
    @Id
    @NoAutoIncrement
    public String id;


    public String bm;
    /**
     * With Gson the JSON name is xh for both reading and writing, so a JSON object that spells the
     * key sort_id instead of xh leaves this field null.
     */
    @SerializedName("xh")  //json指定名字
    public Integer sort_id;
    public String mc;
    @Transient
    public String id_number;
    public Integer flag_yhlx;
    public Integer flag_jf;

    public String zk;
    public Integer flag_cz;
    /**
     * The only field with an initial value, so a new bean reports this fixed text from
     * getRq_create rather than null until setRq_create overwrites it.
     */
    public String rq_create = "1900-01-01";
    public String nlast;
    /**
     * Boxed, so getFlag_delete returns null on a fresh bean, and comparing it with an int unboxes
     * it and throws NullPointerException in that case.
     */
    public Integer flag_delete;//删除

    public String getId() {
        return id;
    }

    public String getBm() {
        return bm;
    }

    public String getMc() {
        return mc;
    }

    public Integer getSort_id() {
        return sort_id;
    }

    public Integer getFlag_yhlx() {
        return flag_yhlx;
    }

    public Integer getFlag_jf() {
        return flag_jf;
    }

    public String getZk() {
        return zk;
    }

    public Integer getFlag_cz() {
        return flag_cz;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getNlast() {
        return nlast;
    }

    public Integer getFlag_delete() {
        return flag_delete;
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

    public void setSort_id(Integer sort_id) {
        this.sort_id = sort_id;
    }

    public void setFlag_yhlx(Integer flag_yhlx) {
        this.flag_yhlx = flag_yhlx;
    }

    public void setFlag_jf(Integer flag_jf) {
        this.flag_jf = flag_jf;
    }

    public void setZk(String zk) {
        this.zk = zk;
    }

    public void setFlag_cz(Integer flag_cz) {
        this.flag_cz = flag_cz;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setFlag_delete(Integer flag_delete) {
        this.flag_delete = flag_delete;
    }

    @Override
    public String toString() {
        // flag_jf, flag_cz and id_number are left out of the output, so two beans differing only
        // in those fields print the same text.
        return "Tb_hyflBean{" +
                "id='" + id + '\'' +
                ", bm='" + bm + '\'' +
                ", mc='" + mc + '\'' +
                ", sort_id=" + sort_id +
                ", flag_yhlx=" + flag_yhlx +
                ", zk='" + zk + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", flag_delete=" + flag_delete +
                ", nlast='" + nlast + '\'' +
                '}';
    }
}
