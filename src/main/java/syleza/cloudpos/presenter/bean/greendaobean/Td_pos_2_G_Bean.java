/*
 * Bean with 33 public fields: text ids and names, an Integer xh, boxed Double amounts and counts,
 * one primitive double je_payyh_fp, and two parallel sets of cx fields, one of them suffixed _zsz.
 * Each field has exactly one plain getter and setter, so the accessors and direct field access
 * share state. The all-args constructor fills every field, while the no-arg one keeps the
 * defaults. clone returns a field-by-field copy.
 */
package syleza.cloudpos.presenter.bean.greendaobean;

import java.io.Serializable;

public class Td_pos_2_G_Bean implements Serializable,Cloneable {
    /**
     * Pinned serialization id, separate from the one in Td_pos_1_G_Bean; changing it makes
     * previously serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -1311836144903052723L;

    /**
     * Stores each of the 33 arguments in the same-named field after the field initializers have
     * run, so the 0.0 defaults are overwritten and a null Double argument leaves its field null.
     * je_payyh_fp is the only primitive parameter: a null Double passed there throws
     * NullPointerException while unboxing at the call. Parameter order follows field order except
     * for je_payyh_fp, which comes last here but is declared between je_yh_fp and je_ys.
     */
    public Td_pos_2_G_Bean(String id, Double dj_tj, String id_shop, String id_bill, Integer xh, String id_shopsp, String id_sp, String dw, Double sl, Double dj, Double dj_hy, Double dj_ls, Double je, Double zk, Double je_zk, Double je_yh, Double je_yh_total, Double je_yh_fp, Double je_ys, Double sl_cx, String id_billcx, String rulename_cx, Double je_yh_cx, Double sl_cx_zsz, String id_billcx_zsz, Double je_yh_cx_zsz, String rulename_cx_zsz, Double jf_sp, Double jf_yd, String rq_create,String bz, String id_timecard, double je_payyh_fp) {
        this.id = id;
        this.dj_tj = dj_tj;
        this.id_shop = id_shop;
        this.id_bill = id_bill;
        this.xh = xh;
        this.id_shopsp = id_shopsp;
        this.id_sp = id_sp;
        this.dw = dw;
        this.sl = sl;
        this.dj = dj;
        this.dj_hy = dj_hy;
        this.dj_ls = dj_ls;
        this.je = je;
        this.zk = zk;
        this.je_zk = je_zk;
        this.je_yh = je_yh;
        this.je_yh_total = je_yh_total;
        this.je_yh_fp = je_yh_fp;
        this.je_ys = je_ys;
        this.sl_cx = sl_cx;
        this.id_billcx = id_billcx;
        this.rulename_cx = rulename_cx;
        this.je_yh_cx = je_yh_cx;
        this.sl_cx_zsz = sl_cx_zsz;
        this.id_billcx_zsz = id_billcx_zsz;
        this.je_yh_cx_zsz = je_yh_cx_zsz;
        this.rulename_cx_zsz = rulename_cx_zsz;
        this.jf_sp = jf_sp;
        this.jf_yd = jf_yd;
        this.rq_create = rq_create;
        this.bz = bz;
        this.id_timecard = id_timecard;
        this.je_payyh_fp = je_payyh_fp;
    }

    /**
     * Shallow copy via Object.clone. Every field is a String, a boxed number or a primitive, so
     * assigning new values on the copy leaves the source unchanged. Implementing Cloneable keeps
     * super.clone from throwing, and protected access limits callers to this package and
     * subclasses.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String id;/**商品记录ID */
    /**
     * With the no-arg constructor, every Double field here starts at 0.0, and every String and xh
     * starts null; setters and the constructor accept null.
     */
    public Double dj_tj = 0.0d;
    public String id_shop;/** 店铺自然码id*/
    public String id_bill;/**单据id*/
    public Integer xh;    /** 序号 */
    public String id_shopsp; /** 商品货品id */
    public String id_sp;/** 商品自然码id*/
    public String dw;/** 商品单位*/
    public Double sl = 0.0d;/** 数量*/
    public Double dj = 0.0d;/** 单价*/
    public Double dj_hy = 0.0d;/**  会员价*/
    public Double dj_ls = 0.0d;/**  零售价*/
    public Double je = 0.0d;/**  金额 */
    /**
     * zk starts at 0.0 here, while Td_pos_1_G_Bean starts its zk at 1.0; an instance made with the
     * no-arg constructor keeps 0.0 until it is set.
     */
    public Double zk = 0.0d;/**  折扣 */
    public Double je_zk= 0.0d;/** 折扣金额*/
    public Double je_yh= 0.0d;/**  优惠金额 */
    public Double je_yh_total= 0.0d;
    public Double je_yh_fp= 0.0d;
    /**
     * je_payyh_fp is a primitive double, so unlike the other amounts it is never null and reads
     * 0.0 until set.
     */
    public double je_payyh_fp;/** 支付时 返回的支付优惠金额*/
    public Double je_ys= 0.0d;/**预收金额*/
//    len (6)商品优惠信息
    public Double sl_cx= 0.0d;/**促销数量*/
    public String id_billcx;/**促销单号*/
    public String rulename_cx;/**促销规则标题 */
    public Double je_yh_cx= 0.0d;/**  促销优惠金额 */
    public Double sl_cx_zsz= 0.0d;/** 促销数量(助手) */
    public String id_billcx_zsz;/**  促销单号(助手)*/
    public Double je_yh_cx_zsz= 0.0d;/**   促销优惠金额(助手)*/
    public String rulename_cx_zsz;/** 规则标题(助手) */

    public Double jf_sp= 0.0d;/** 商品明细积分 */
    public Double jf_yd= 0.0d;/**  预调扣除积分 */
    public String rq_create;/** 创建时间 */
    public String bz;/** 备注 */
    public String id_timecard;/** 新增 次卡ID */



    /**
     * The getters below are in alphabetical order and return fields as stored, so the Double ones
     * may return null and need a check before unboxing.
     */
    public String getBz() {
        return bz;
    }

    public Double getDj() {
        return dj;
    }

    public Double getDj_hy() {
        return dj_hy;
    }

    public Double getDj_ls() {
        return dj_ls;
    }

    public Double getDj_tj() {
        return dj_tj;
    }

    public String getDw() {
        return dw;
    }

    public String getId() {
        return id;
    }

    public String getId_bill() {
        return id_bill;
    }

    public String getId_billcx() {
        return id_billcx;
    }

    public String getId_billcx_zsz() {
        return id_billcx_zsz;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_shopsp() {
        return id_shopsp;
    }

    public String getId_sp() {
        return id_sp;
    }

    public String getId_timecard() {
        return id_timecard;
    }

    public Double getJe() {
        return je;
    }

    /**
     * Returns the primitive value, so it never yields null.
     */
    public double getJe_payyh_fp() {
        return je_payyh_fp;
    }

    public Double getJe_yh() {
        return je_yh;
    }

    public Double getJe_yh_cx() {
        return je_yh_cx;
    }

    public Double getJe_yh_cx_zsz() {
        return je_yh_cx_zsz;
    }

    public Double getJe_yh_fp() {
        return je_yh_fp;
    }

    public Double getJe_yh_total() {
        return je_yh_total;
    }

    public Double getJe_ys() {
        return je_ys;
    }

    public Double getJe_zk() {
        return je_zk;
    }

    public Double getJf_sp() {
        return jf_sp;
    }

    public Double getJf_yd() {
        return jf_yd;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRulename_cx() {
        return rulename_cx;
    }

    public String getRulename_cx_zsz() {
        return rulename_cx_zsz;
    }

    public Double getSl() {
        return sl;
    }

    public Double getSl_cx() {
        return sl_cx;
    }

    public Double getSl_cx_zsz() {
        return sl_cx_zsz;
    }

    public Integer getXh() {
        return xh;
    }

    public Double getZk() {
        return zk;
    }

    /**
     * The setters below assign without validation or side effects; no other field, such as je or
     * je_yh_total, is recomputed when one changes.
     */
    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDj(Double dj) {
        this.dj = dj;
    }

    public void setDj_hy(Double dj_hy) {
        this.dj_hy = dj_hy;
    }

    public void setDj_ls(Double dj_ls) {
        this.dj_ls = dj_ls;
    }

    public void setDj_tj(Double dj_tj) {
        this.dj_tj = dj_tj;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_bill(String id_bill) {
        this.id_bill = id_bill;
    }

    public void setId_billcx(String id_billcx) {
        this.id_billcx = id_billcx;
    }

    public void setId_billcx_zsz(String id_billcx_zsz) {
        this.id_billcx_zsz = id_billcx_zsz;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_shopsp(String id_shopsp) {
        this.id_shopsp = id_shopsp;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setId_timecard(String id_timecard) {
        this.id_timecard = id_timecard;
    }

    public void setJe(Double je) {
        this.je = je;
    }

    /**
     * Takes a primitive double, so a null Double passed here throws NullPointerException while
     * unboxing at the call.
     */
    public void setJe_payyh_fp(double je_payyh_fp) {
        this.je_payyh_fp = je_payyh_fp;
    }

    public void setJe_yh(Double je_yh) {
        this.je_yh = je_yh;
    }

    public void setJe_yh_cx(Double je_yh_cx) {
        this.je_yh_cx = je_yh_cx;
    }

    public void setJe_yh_cx_zsz(Double je_yh_cx_zsz) {
        this.je_yh_cx_zsz = je_yh_cx_zsz;
    }

    public void setJe_yh_fp(Double je_yh_fp) {
        this.je_yh_fp = je_yh_fp;
    }

    public void setJe_yh_total(Double je_yh_total) {
        this.je_yh_total = je_yh_total;
    }

    public void setJe_ys(Double je_ys) {
        this.je_ys = je_ys;
    }

    public void setJe_zk(Double je_zk) {
        this.je_zk = je_zk;
    }

    public void setJf_sp(Double jf_sp) {
        this.jf_sp = jf_sp;
    }

    public void setJf_yd(Double jf_yd) {
        this.jf_yd = jf_yd;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRulename_cx(String rulename_cx) {
        this.rulename_cx = rulename_cx;
    }

    public void setRulename_cx_zsz(String rulename_cx_zsz) {
        this.rulename_cx_zsz = rulename_cx_zsz;
    }

    public void setSl(Double sl) {
        this.sl = sl;
    }

    public void setSl_cx(Double sl_cx) {
        this.sl_cx = sl_cx;
    }

    public void setSl_cx_zsz(Double sl_cx_zsz) {
        this.sl_cx_zsz = sl_cx_zsz;
    }

    public void setXh(Integer xh) {
        this.xh = xh;
    }

    public void setZk(Double zk) {
        this.zk = zk;
    }

    /**
     * Leaves the defaults: Double fields and je_payyh_fp at 0.0, Strings and xh null.
     */
    public Td_pos_2_G_Bean() {
    }
}
