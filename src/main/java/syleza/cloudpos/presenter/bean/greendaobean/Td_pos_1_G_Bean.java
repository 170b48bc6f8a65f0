/*
 * Holds text ids, dates and notes, boxed Double amounts and points, and an Integer flag_type as a
 * Serializable, Cloneable bean. Every field is public and has exactly one getter and one setter
 * that only read or assign it, so direct field access and the accessors see the same value. The
 * all-args constructor sets all 29 fields. The no-arg one keeps the field defaults, where amounts
 * start at 0.0, zk at 1.0 and eight Strings at empty. clone returns a field-by-field copy.
 */
package syleza.cloudpos.presenter.bean.greendaobean;

import java.io.Serializable;

public class Td_pos_1_G_Bean implements Serializable, Cloneable{
    /**
     * Pinned version id for Java serialization; if it changes, instances serialized with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2803410527041898448L;

    /**
     * Stores each of the 29 arguments in the field of the same name. Instance field initializers
     * have already run, so every default below, such as zk = 1.0 or id_shop = "", is overwritten,
     * and a null argument leaves the field null. Parameter order does not follow field order: id
     * is the first parameter but is declared last, so positional callers must follow this list.
     */
    public Td_pos_1_G_Bean(String id, Double je_cl, String id_jbr, String id_shop, String dh, String rq, String id_bill_origin, String id_lszd, String id_lsjb, String id_hy, Double zk, Double je_yhzd, Double je_yh_mxtotal, Double je_yh_total, Double je_ys_mxtotal, Double je_mxtotal, Double je_ys, Double je_ss, Double je_zh, Double jf_sp_mxtotal, Double jf_yd_mxtotal, String id_user, String bz, String bm_djlx, String bm_djlx_origin, String rq_create,Integer flag_type,String paihao,String softversion) {
        this.id = id;
        this.je_cl = je_cl;
        this.id_jbr = id_jbr;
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
        this.softversion = softversion;
    }

    /**
     * Object.clone copies every field reference into a new instance. All fields are Strings or
     * boxed numbers, which are immutable, so reassigning fields on the copy leaves the source
     * unchanged. Implementing Cloneable is what keeps super.clone from throwing, and protected
     * access limits callers to this package and subclasses.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The Double fields hold 0.0 only when the no-arg constructor is used; the all-args
     * constructor or a setter can store null, and unboxing a null in arithmetic throws
     * NullPointerException.
     */
    public Double je_cl = 0.0d;   /** 处立金额 */
    public String id_jbr= "";/** 经办人 */
    public String id_shop= "";/** 店铺ID */
    /**
     * dh, rq, bz, bm_djlx, rq_create, flag_type, paihao, softversion and id have no initializer,
     * so they start null even with the no-arg constructor.
     */
    public String dh; /** 单号 */
    public String rq;  /** 日期 */
    public String id_bill_origin= ""; /** 原始单据ID */
    public String id_lszd= ""; /** 临时单据 */
    public String id_lsjb= "";/** 临时经办人ID */
    public String id_hy= "";/** 会员ID */
    public Double zk = 1.0d;/** 折扣 */
    public Double je_yhzd = 0.0d;/** 优化总额 */
    public Double je_yh_mxtotal = 0.0d; /** 明细行优惠总额  */
    public Double je_yh_total = 0.0d;/** 优惠总额  */
    public Double je_ys_mxtotal = 0.0d; /** 明细预收总额 */
    public Double je_mxtotal = 0.0d;/** 明细行金额总额 */
    public Double je_ys = 0.0d;/** 预收金额 */
    public Double je_ss = 0.0d;/** 实收金额 */
    public Double je_zh = 0.0d;/** 找货金额 */
    public Double jf_sp_mxtotal = 0.0d;/** 商品明细总计积分 */
    public Double jf_yd_mxtotal = 0.0d;/** 预调明细总计积分 */
    public  String id_user= "";  /** 本地手机用户ID  */
    public  String bz; /** 备注 */
    public String bm_djlx; /** 代码 单据类型 */
    public String bm_djlx_origin= "";/** 代码单据原始类型  */
    public String rq_create; /** 创建时间 */
    public Integer flag_type;
    public String paihao/**p排号*/;
    public String softversion; /** 手机APP版本 */

    public String id;   /** ID */

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getters below are in alphabetical order and return each field as stored, so a Double or
     * Integer getter can yield null.
     */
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

    public Double getZk() {
        return zk;
    }

    /**
     * The setters below assign without checks: null, negative or NaN amounts are stored as given,
     * and no other field is recomputed when one changes.
     */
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
     * Keeps every field default: Double amounts 0.0, zk 1.0, eight Strings empty, the rest null.
     */
    public Td_pos_1_G_Bean() {
    }
}
