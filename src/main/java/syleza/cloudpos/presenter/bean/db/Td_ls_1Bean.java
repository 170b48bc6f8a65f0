/*
 * Holds one row of the td_ls_1 table as a Serializable record that can be filled three ways. The
 * no-argument constructor leaves the field initializers in place, while the two long constructors
 * overwrite most fields positionally, the longer one also setting flag_type and paihao. Ids start
 * as empty strings, the amount fields as 0.0 and zk as 1.0, whereas dh, rq, bz, bm_djlx,
 * rq_create, flag_type, softversion and paihao start as null. Getters, setters and direct field
 * access all read and write the same public fields, and toString renders the record for logs.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

import java.io.Serializable;

@Table(name = "td_ls_1")
public class Td_ls_1Bean implements Serializable {
    /**
     * Two shared boxed constants, 0 and 1, also exposed through the static getSALES and
     * getRETURNS; nothing in this class compares a field with them.
     */
    public static final Integer SALES   = 0;// 销售
    public static final Integer RETURNS = 1;// 退货

    public String getBm_djlx() {
        return bm_djlx;
    }

    public String getBm_djlx_origin() {
        return bm_djlx_origin;
    }

    public String getBz() {
        return bz;
    }

    public String getDh() {
        return dh;
    }

    /**
     * Returns null unless flag_type was set by the 26-argument constructor or setFlag_type, since
     * the field has no initializer.
     */
    public Integer getFlag_type() {
        return flag_type;
    }

    public String getId() {
        return id;
    }

    public String getId_bill_origin() {
        return id_bill_origin;
    }

    public String getId_hy() {
        return id_hy;
    }

    public String getId_jbr() {
        return id_jbr;
    }

    public String getId_lsjb() {
        return id_lsjb;
    }

    public String getId_lszd() {
        return id_lszd;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_user() {
        return id_user;
    }

    /**
     * je_cl keeps its 0.0 default after either long constructor, because neither takes a value for
     * it; set it with setJe_cl or the field.
     */
    public Double getJe_cl() {
        return je_cl;
    }

    public Double getJe_mxtotal() {
        return je_mxtotal;
    }

    public Double getJe_ss() {
        return je_ss;
    }

    public Double getJe_yh_mxtotal() {
        return je_yh_mxtotal;
    }

    public Double getJe_yh_total() {
        return je_yh_total;
    }

    public Double getJe_yhzd() {
        return je_yhzd;
    }

    public Double getJe_ys() {
        return je_ys;
    }

    public Double getJe_ys_mxtotal() {
        return je_ys_mxtotal;
    }

    public Double getJe_zh() {
        return je_zh;
    }

    public Double getJf_sp_mxtotal() {
        return jf_sp_mxtotal;
    }

    public Double getJf_yd_mxtotal() {
        return jf_yd_mxtotal;
    }

    public String getPaihao() {
        return paihao;
    }

    public String getRq() {
        return rq;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getSoftversion() {
        return softversion;
    }

    /**
     * Returns the boxed value, so it is null only if null was set or passed to a constructor, and
     * unboxing it then throws.
     */
    public Double getZk() {
        return zk;
    }

    public void setBm_djlx(String bm_djlx) {
        this.bm_djlx = bm_djlx;
    }

    public void setBm_djlx_origin(String bm_djlx_origin) {
        this.bm_djlx_origin = bm_djlx_origin;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setFlag_type(Integer flag_type) {
        this.flag_type = flag_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_bill_origin(String id_bill_origin) {
        this.id_bill_origin = id_bill_origin;
    }

    public void setId_hy(String id_hy) {
        this.id_hy = id_hy;
    }

    public void setId_jbr(String id_jbr) {
        this.id_jbr = id_jbr;
    }

    public void setId_lsjb(String id_lsjb) {
        this.id_lsjb = id_lsjb;
    }

    public void setId_lszd(String id_lszd) {
        this.id_lszd = id_lszd;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public void setJe_cl(Double je_cl) {
        this.je_cl = je_cl;
    }

    public void setJe_mxtotal(Double je_mxtotal) {
        this.je_mxtotal = je_mxtotal;
    }

    public void setJe_ss(Double je_ss) {
        this.je_ss = je_ss;
    }

    public void setJe_yh_mxtotal(Double je_yh_mxtotal) {
        this.je_yh_mxtotal = je_yh_mxtotal;
    }

    public void setJe_yh_total(Double je_yh_total) {
        this.je_yh_total = je_yh_total;
    }

    public void setJe_yhzd(Double je_yhzd) {
        this.je_yhzd = je_yhzd;
    }

    public void setJe_ys(Double je_ys) {
        this.je_ys = je_ys;
    }

    public void setJe_ys_mxtotal(Double je_ys_mxtotal) {
        this.je_ys_mxtotal = je_ys_mxtotal;
    }

    public void setJe_zh(Double je_zh) {
        this.je_zh = je_zh;
    }

    public void setJf_sp_mxtotal(Double jf_sp_mxtotal) {
        this.jf_sp_mxtotal = jf_sp_mxtotal;
    }

    public void setJf_yd_mxtotal(Double jf_yd_mxtotal) {
        this.jf_yd_mxtotal = jf_yd_mxtotal;
    }

    public void setPaihao(String paihao) {
        this.paihao = paihao;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setSoftversion(String softversion) {
        this.softversion = softversion;
    }

    public void setZk(Double zk) {
        this.zk = zk;
    }

    /**
     * Static accessors for the constants; they return the same Integer objects on each call.
     */
    public static Integer getRETURNS() {
        return RETURNS;
    }

    public static Integer getSALES() {
        return SALES;
    }

    /**
     * Leaves every field at its initializer, so a fresh instance has empty-string ids, 0.0 amounts
     * and zk of 1.0, and id stays empty until setId or a direct assignment.
     */
    public Td_ls_1Bean() {
    }

    /**
     * id starts as an empty string rather than null and is marked not to auto-increment, so the
     * code that stores a row must give it a value.
     */
    @Id
    @NoAutoIncrement
    public String id = "";

    public String id_shop = "";

    public String dh;// 单据号

    public String rq;// 日期

    /**
     * id_bill_origin and bm_djlx_origin default to empty strings, not null, unlike bm_djlx.
     */
    public String id_bill_origin = "";// 原始单据id

    public String id_lszd = "";

    public String id_lsjb = "";

    public String id_hy = "";// 会员ID

    /**
     * Starts at 1.0 rather than 0.0, unlike the amount fields below.
     */
    public Double zk = 1.d;// 折扣

    /**
     * All these amount fields start at 0.0 so the no-argument constructor yields non-null values;
     * either long constructor replaces them with whatever it is passed, including null.
     */
    public Double je_yhzd    = 0.d;
    public Double je_yh_mxtotal = 0.d;
    public Double je_yh_total = 0.d;
    public Double je_ys_mxtotal = 0.d;
    public Double je_mxtotal    = 0.d;
    public Double je_ys         = 0.d;
    public Double je_ss         = 0.d;// 实收
    public Double je_zh         = 0.d;
    public Double je_cl = 0.d;
    public Double jf_sp_mxtotal = 0.d;
    public Double jf_yd_mxtotal = 0.d;

    /**
     * id_jbr has no constructor parameter, so it stays an empty string unless set through
     * setId_jbr or the field.
     */
    public String id_jbr = "";// 经办人ID
    public String id_user = "";

    public String bz;// 备注
    public String bm_djlx;// 单据类型
    public String bm_djlx_origin = "";// 原始单据类型
    public String rq_create;
    public Integer flag_type;
    public String softversion;// 软件版本
    public String paihao;// 排号


    /**
     * Assigns 24 fields in the order of its parameters, which are mostly Strings and Doubles, so
     * two swapped arguments of the same type still compile and land in the wrong column. je_cl,
     * id_jbr, flag_type, softversion and paihao are left at their initializers, and passing null
     * for an id or amount replaces its empty-string or 0.0 default with null.
     */
    public Td_ls_1Bean(String id, String id_shop, String dh, String rq, String id_bill_origin, String id_lszd, String id_lsjb, String id_hy, Double zk, Double je_yhzd, Double je_yh_mxtotal, Double je_yh_total, Double je_ys_mxtotal, Double je_mxtotal, Double je_ys, Double je_ss, Double je_zh, Double jf_sp_mxtotal, Double jf_yd_mxtotal, String id_user, String bz, String bm_djlx, String bm_djlx_origin, String rq_create) {
        this.id = id;
        this.id_shop = id_shop;
        this.dh = dh;
        this.rq = rq;
        this.id_bill_origin = id_bill_origin;
        this.id_lszd = id_lszd;
        this.id_lsjb = id_lsjb;
        this.id_hy = id_hy;
        this.zk = zk;
        this.je_yhzd = je_yhzd;
        this.je_yh_mxtotal = je_yh_mxtotal;
        this.je_yh_total = je_yh_total;
        this.je_ys_mxtotal = je_ys_mxtotal;
        this.je_mxtotal = je_mxtotal;
        this.je_ys = je_ys;
        this.je_ss = je_ss;
        this.je_zh = je_zh;
        this.jf_sp_mxtotal = jf_sp_mxtotal;
        this.jf_yd_mxtotal = jf_yd_mxtotal;
        this.id_user = id_user;
        this.bz = bz;
        this.bm_djlx = bm_djlx;
        this.bm_djlx_origin = bm_djlx_origin;
        this.rq_create = rq_create;
    }

    /**
     * Same assignments as the 24-argument constructor, plus flag_type and paihao as the last two
     * parameters; je_cl, id_jbr and softversion still keep their initializers.
     */
    public Td_ls_1Bean(String id, String id_shop, String dh, String rq, String id_bill_origin, String id_lszd, String id_lsjb, String id_hy, Double zk, Double je_yhzd, Double je_yh_mxtotal, Double je_yh_total, Double je_ys_mxtotal, Double je_mxtotal, Double je_ys, Double je_ss, Double je_zh, Double jf_sp_mxtotal, Double jf_yd_mxtotal, String id_user, String bz, String bm_djlx, String bm_djlx_origin, String rq_create, Integer flag_type, String paihao) {
        this.id = id;
        this.id_shop = id_shop;
        this.dh = dh;
        this.rq = rq;
        this.id_bill_origin = id_bill_origin;
        this.id_lszd = id_lszd;
        this.id_lsjb = id_lsjb;
        this.id_hy = id_hy;
        this.zk = zk;
        this.je_yhzd = je_yhzd;
        this.je_yh_mxtotal = je_yh_mxtotal;
        this.je_yh_total = je_yh_total;
        this.je_ys_mxtotal = je_ys_mxtotal;
        this.je_mxtotal = je_mxtotal;
        this.je_ys = je_ys;
        this.je_ss = je_ss;
        this.je_zh = je_zh;
        this.jf_sp_mxtotal = jf_sp_mxtotal;
        this.jf_yd_mxtotal = jf_yd_mxtotal;
        this.id_user = id_user;
        this.bz = bz;
        this.bm_djlx = bm_djlx;
        this.bm_djlx_origin = bm_djlx_origin;
        this.rq_create = rq_create;
        this.flag_type = flag_type;
        this.paihao = paihao;
    }

    /**
     * Lists every field except je_cl and id_jbr; string values are wrapped in single quotes except
     * softversion, and null fields print as the word null.
     */
    @Override
    public String toString() {
        return "Td_ls_1Bean{" +
                "id='" + id + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", dh='" + dh + '\'' +
                ", rq='" + rq + '\'' +
                ", id_bill_origin='" + id_bill_origin + '\'' +
                ", id_lszd='" + id_lszd + '\'' +
                ", id_lsjb='" + id_lsjb + '\'' +
                ", id_hy='" + id_hy + '\'' +
                ", zk=" + zk +
                ", je_yhzd=" + je_yhzd +
                ", je_yh_mxtotal=" + je_yh_mxtotal +
                ", je_yh_total=" + je_yh_total +
                ", je_ys_mxtotal=" + je_ys_mxtotal +
                ", je_mxtotal=" + je_mxtotal +
                ", je_ys=" + je_ys +
                ", je_ss=" + je_ss +
                ", je_zh=" + je_zh +
                ", jf_sp_mxtotal=" + jf_sp_mxtotal +
                ", jf_yd_mxtotal=" + jf_yd_mxtotal +
                ", id_user='" + id_user + '\'' +
                ", bz='" + bz + '\'' +
                ", bm_djlx='" + bm_djlx + '\'' +
                ", bm_djlx_origin='" + bm_djlx_origin + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", flag_type=" + flag_type +
                ", softversion=" + softversion +
                ", paihao='" + paihao + '\'' +
                '}';
    }
}
