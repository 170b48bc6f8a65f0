/*
 * Holds one row of the tb_hy_jfrule table as mutable public fields, each also reachable through a
 * plain getter and setter that read or write the same field with no checks. Most String fields
 * start as the empty string and id_hyfl starts as "0", while nlast and every boxed number start as
 * null, so a fresh instance mixes empty and null values. toString lists the columns in a fixed
 * order, and two int constants with static getters sit beside the fields.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

@Table(name = "tb_hy_jfrule")
public class Tb_hy_jfruleBean {
    @Id
    @NoAutoIncrement
    public String id = "";
    public String id_shop = "";

    public String getDay_b() {
        return day_b;
    }

    public String getDay_e() {
        return day_e;
    }

    /**
     * Returns the boxed value as stored, so it may be null; unboxing the result into an int throws
     * NullPointerException until setFlag_cxjf has been called with a value.
     */
    public Integer getFlag_cxjf() {
        return flag_cxjf;
    }

    public String getFlag_delete() {
        return flag_delete;
    }

    public Integer getFlag_digitlx() {
        return flag_digitlx;
    }

    public String getFlag_hyjjf() {
        return flag_hyjjf;
    }

    public String getFlag_jf() {
        return flag_jf;
    }

    public String getId() {
        return id;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_hyfl() {
        return id_hyfl;
    }

    public String getId_object() {
        return id_object;
    }

    public String getId_shop() {
        return id_shop;
    }

    /**
     * je, je_min and jf have no initial value, so these getters return null on a fresh instance
     * and arithmetic on them must check for null first.
     */
    public Double getJe() {
        return je;
    }

    public Double getJe_min() {
        return je_min;
    }

    public Double getJf() {
        return jf;
    }

    public String getNlast() {
        return nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public Integer getSort_id() {
        return sort_id;
    }

    public String getStyle() {
        return style;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setDay_b(String day_b) {
        this.day_b = day_b;
    }

    public void setDay_e(String day_e) {
        this.day_e = day_e;
    }

    public void setFlag_cxjf(Integer flag_cxjf) {
        this.flag_cxjf = flag_cxjf;
    }

    public void setFlag_delete(String flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_digitlx(Integer flag_digitlx) {
        this.flag_digitlx = flag_digitlx;
    }

    public void setFlag_hyjjf(String flag_hyjjf) {
        this.flag_hyjjf = flag_hyjjf;
    }

    public void setFlag_jf(String flag_jf) {
        this.flag_jf = flag_jf;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_hyfl(String id_hyfl) {
        this.id_hyfl = id_hyfl;
    }

    public void setId_object(String id_object) {
        this.id_object = id_object;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setJe(Double je) {
        this.je = je;
    }

    public void setJe_min(Double je_min) {
        this.je_min = je_min;
    }

    public void setJf(Double jf) {
        this.jf = jf;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setSort_id(Integer sort_id) {
        this.sort_id = sort_id;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public Integer sort_id;
    public String day_b = "";
    public String day_e = "";
    public String id_object = "";
    public String style = "";
    /**
     * id_hyfl alone defaults to "0" instead of the empty string, so a bean that never had
     * setId_hyfl called still reports "0" from getId_hyfl and in toString.
     */
    public String id_hyfl = "0";
    public String weeks = "";
    public Double je_min;
    public Double je;
    public Double jf;
    public Integer flag_digitlx;
    public String flag_jf = "";
    public Integer flag_cxjf;
    public String flag_hyjjf = "";
    public String flag_delete = "";
    public String id_create = "";
    public String rq_create = "";
    public String nlast;
    /**
     * je_cx has no getter or setter and is not printed by toString; it is read and written only as
     * a public field and starts at 0.0, not null.
     */
    public Double je_cx = 0.00;

    @Override
    public String toString() {
        // Every value, numbers included, is wrapped in single quotes, and null fields print as the
        // text null, e.g. a fresh bean shows sort_id='null' and id_hyfl='0'; je_cx is not part of
        // the output.
        return "Tb_hy_jfruleBean{" +
                "id='" + id + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", sort_id='" + sort_id + '\'' +
                ", day_b='" + day_b + '\'' +
                ", day_e='" + day_e + '\'' +
                ", id_object='" + id_object + '\'' +
                ", style='" + style + '\'' +
                ", id_hyfl='" + id_hyfl + '\'' +
                ", weeks='" + weeks + '\'' +
                ", je_min='" + je_min + '\'' +
                ", je='" + je + '\'' +
                ", jf='" + jf + '\'' +
                ", flag_digitlx='" + flag_digitlx + '\'' +
                ", flag_jf='" + flag_jf + '\'' +
                ", flag_cxjf='" + flag_cxjf + '\'' +
                ", flag_hyjjf='" + flag_hyjjf + '\'' +
                ", flag_delete='" + flag_delete + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", nlast='" + nlast + '\'' +
                '}';
    }

    //是否被删除
    public static final int NORMAL = 0;
    /**
     * flag_delete is a String while NORMAL and DELETE are ints, so a comparison must convert one
     * side first, e.g. String.valueOf(DELETE) gives "1" to match against flag_delete.
     */
    public static final int DELETE = 1;

    /**
     * The static accessors return the same two constants, so the values can be read through a
     * method as well as by field name.
     */
    public static int getDELETE() {
        return DELETE;
    }

    public static int getNORMAL() {
        return NORMAL;
    }
}
