/*
 * Holds one row of the tb_hy_timecard table, and being Serializable the whole object can also go
 * through Java serialization. Every field except id_interface and isCheck has a getter and setter
 * that copy the value with no checks. dj_xs, flag_use and flag_delete are primitives that start at
 * zero, while every String starts as null, and toString prints the accessor-backed fields in
 * declaration order.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

import java.io.Serializable;

@Table(name = "tb_hy_timecard")
public class Tb_hy_timecardBean implements Serializable {
    @Id
    @NoAutoIncrement
    public String id;
    public String mc;
    /**
     * sort_id, times and use_ts are held as Strings, so any numeric use of them needs parsing by
     * the caller.
     */
    public String sort_id;
    public String id_sp;
    /**
     * Because dj_xs, flag_use and flag_delete are primitives, a missing value cannot be told apart
     * from zero; a fresh bean reports 0 for each.
     */
    public double dj_xs;
    public String times;
    public int flag_use;
    public String use_ts;
    public String day_b;
    public String day_e;
    public String rq_create;
    public int flag_delete;
    public String nlast;
    /**
     * id_interface has no getter, setter or toString entry and is reached only as a public field.
     */
    public String id_interface;//扩展字段接口id

    public boolean isCheck;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getMc() {
        return mc;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public String getSort_id() {
        return sort_id;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public String getId_sp() {
        return id_sp;
    }

    public void setDj_xs(double dj_xs) {
        this.dj_xs = dj_xs;
    }

    public double getDj_xs() {
        return dj_xs;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTimes() {
        return times;
    }

    public void setFlag_use(int flag_use) {
        this.flag_use = flag_use;
    }

    public int getFlag_use() {
        return flag_use;
    }

    public void setUse_ts(String use_ts) {
        this.use_ts = use_ts;
    }

    public String getUse_ts() {
        return use_ts;
    }

    public void setDay_b(String day_b) {
        this.day_b = day_b;
    }

    public String getDay_b() {
        return day_b;
    }

    public void setDay_e(String day_e) {
        this.day_e = day_e;
    }

    public String getDay_e() {
        return day_e;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setFlag_delete(int flag_delete) {
        this.flag_delete = flag_delete;
    }

    public int getFlag_delete() {
        return flag_delete;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public String getNlast() {
        return nlast;
    }

    @Override
    public String toString() {
        // Strings are quoted and primitives are not, so a fresh bean shows id='null' beside
        // dj_xs=0.0 and flag_use=0.
        return "Tb_hy_timecardBean{" +
                "id='" + id + '\'' +
                ", mc='" + mc + '\'' +
                ", sort_id='" + sort_id + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", dj_xs=" + dj_xs +
                ", times='" + times + '\'' +
                ", flag_use=" + flag_use +
                ", use_ts='" + use_ts + '\'' +
                ", day_b='" + day_b + '\'' +
                ", day_e='" + day_e + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", flag_delete=" + flag_delete +
                ", nlast='" + nlast + '\'' +
                '}';
    }
}
