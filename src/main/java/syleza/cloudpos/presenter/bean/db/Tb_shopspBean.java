/*
 * Holds one tb_shopsp record, keyed by the String id marked @Id and @Column. It implements
 * Serializable for Java serialization and Cloneable so that clone can copy it field by field. The
 * field initializers and the no-argument constructor give the boxed price and flag fields non-null
 * starting values, so on a new bean their getters return 0.0, 0 or 1 rather than null. Getters and
 * setters pass values straight through, except that dj_pf has a second setter taking a primitive
 * double.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Table;

import java.io.Serializable;

@Table(name = "tb_shopsp")
public class Tb_shopspBean implements Serializable, Cloneable {
    /**
     * Public int constants; FLAG_UN_DELETE has the same value as the 0 the constructor stores in
     * flag_delete, and FLAG_NORMAL the same as the 1 it stores in flag_type and flag_tj.
     */
    public static final int FLAG_DELETED = 9;
    public static final int FLAG_NORMAL = 1;
    public static final int FLAG_STOP = 2;
    public static final int FLAG_UN_DELETE = 0;
    public String barcode;
    public String bm;
    public String bz;
    public String color;
    /**
     * Primitive doubles such as dj_hy, dj_jh and dj_ls start at 0.0 by default and can never be
     * null, unlike the boxed Double fields further down.
     */
    public double dj_hy;
    public double dj_hy2;
    public double dj_hy3;
    public double dj_jh;
    public double dj_ls;
    public String dw;
    public String flag_czfs;
    /**
     * Primitive int that neither an initializer nor the constructor sets, so a new bean has
     * flag_state 0.
     */
    public int flag_state;
    public String gg;
    public String id_gys;
    public String id_kcsp;
    public String id_shop;
    public String id_shop_create;
    public String id_spfl;
    public String id_xtsp;
    public String mc;
    public long nlast;
    public String rq_create;
    public String rq_tj_b;
    public String rq_tj_e;
    public String rq_tj_hy_b;
    public String rq_tj_hy_e;
    public String scrq;
    public String size;
    /**
     * Boxed Double set by neither an initializer nor the constructor, so getZhl returns null on a
     * new bean and a caller that unboxes it throws a NullPointerException.
     */
    public Double zhl;
    public String zjm;
    /**
     * id and id_sp start as "" through their initializers, so a new bean's key is the empty string
     * rather than null.
     */
    @Id
    @Column
    public String id = "";
    public String id_sp = "";
    /**
     * The fields from here down get their starting values in the constructor; the initializers
     * above run before the constructor body, so both sets are in place when it returns.
     */
    public double dj_ls_min;
    public String cd;
    public String yxq;
    public Double dj_ps;
    public Double dj_pf;
    public Double dj_pf2;
    public Double dj_pf3;
    public Double dj_pf4;
    public Integer flag_delete;
    public Integer flag_nojf;
    public Integer flag_nozk;
    public Integer flag_type;
    public double dj_tj;
    public double dj_tj_hy;
    public int flag_tj;

    /**
     * Stores 0.0 in dj_ls_min, dj_tj and dj_tj_hy, "" in cd and yxq, a boxed 0.0 in dj_ps and the
     * four dj_pf fields, a boxed 0 in flag_delete, flag_nojf and flag_nozk, a boxed 1 in
     * flag_type, and 1 in flag_tj.
     */
    public Tb_shopspBean() {
        this.dj_ls_min = 0.0D;
        this.cd = "";
        this.yxq = "";
        // Because these start boxed at 0.0, getDj_ps and the four getDj_pf getters return null
        // only after null is passed to a setter or assigned to the public field.
        this.dj_ps = Double.valueOf(0.0D);
        this.dj_pf = Double.valueOf(0.0D);
        this.dj_pf2 = Double.valueOf(0.0D);
        this.dj_pf3 = Double.valueOf(0.0D);
        this.dj_pf4 = Double.valueOf(0.0D);
        this.flag_delete = Integer.valueOf(0);
        this.flag_nojf = Integer.valueOf(0);
        this.flag_nozk = Integer.valueOf(0);
        this.flag_type = Integer.valueOf(1);
        this.dj_tj = 0.0D;
        this.dj_tj_hy = 0.0D;
        this.flag_tj = 1;
    }

    public String getBarcode() {
        return this.barcode;
    }

    public String getBm() {
        return this.bm;
    }

    public String getBz() {
        return this.bz;
    }

    public String getCd() {
        return this.cd;
    }

    public String getColor() {
        return this.color;
    }

    public double getDj_hy() {
        return this.dj_hy;
    }

    public double getDj_hy2() {
        return this.dj_hy2;
    }

    public double getDj_hy3() {
        return this.dj_hy3;
    }

    public double getDj_jh() {
        return this.dj_jh;
    }

    public double getDj_ls() {
        return this.dj_ls;
    }

    public double getDj_ls_min() {
        return this.dj_ls_min;
    }

    /**
     * Can return null once null was stored through setDj_pf(Double) or the field, so a caller
     * doing arithmetic on the unboxed value must check first.
     */
    public Double getDj_pf() {
        return this.dj_pf;
    }

    public Double getDj_pf2() {
        return this.dj_pf2;
    }

    public Double getDj_pf3() {
        return this.dj_pf3;
    }

    public Double getDj_pf4() {
        return this.dj_pf4;
    }

    public Double getDj_ps() {
        return this.dj_ps;
    }

    public double getDj_tj() {
        return this.dj_tj;
    }

    public double getDj_tj_hy() {
        return this.dj_tj_hy;
    }

    public String getDw() {
        return this.dw;
    }

    public String getFlag_czfs() {
        return this.flag_czfs;
    }

    public Integer getFlag_delete() {
        return this.flag_delete;
    }

    public Integer getFlag_nojf() {
        return this.flag_nojf;
    }

    public Integer getFlag_nozk() {
        return this.flag_nozk;
    }

    public int getFlag_state() {
        return this.flag_state;
    }

    public int getFlag_tj() {
        return this.flag_tj;
    }

    public Integer getFlag_type() {
        return this.flag_type;
    }

    public String getGg() {
        return this.gg;
    }

    public String getId() {
        return this.id;
    }

    public String getId_gys() {
        return this.id_gys;
    }

    public String getId_kcsp() {
        return this.id_kcsp;
    }

    public String getId_shop() {
        return this.id_shop;
    }

    public String getId_shop_create() {
        return this.id_shop_create;
    }

    public String getId_sp() {
        return this.id_sp;
    }

    public String getId_spfl() {
        return this.id_spfl;
    }

    public String getId_xtsp() {
        return this.id_xtsp;
    }

    public String getMc() {
        return this.mc;
    }

    public long getNlast() {
        return this.nlast;
    }

    public String getRq_create() {
        return this.rq_create;
    }

    public String getRq_tj_b() {
        return this.rq_tj_b;
    }

    public String getRq_tj_e() {
        return this.rq_tj_e;
    }

    public String getRq_tj_hy_b() {
        return this.rq_tj_hy_b;
    }

    public String getRq_tj_hy_e() {
        return this.rq_tj_hy_e;
    }

    public String getScrq() {
        return this.scrq;
    }

    public String getSize() {
        return this.size;
    }

    public String getYxq() {
        return this.yxq;
    }

    public Double getZhl() {
        return this.zhl;
    }

    public String getZjm() {
        return this.zjm;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDj_hy(double dj_hy) {
        this.dj_hy = dj_hy;
    }

    public void setDj_hy2(double dj_hy2) {
        this.dj_hy2 = dj_hy2;
    }

    public void setDj_hy3(double dj_hy3) {
        this.dj_hy3 = dj_hy3;
    }

    public void setDj_jh(double dj_jh) {
        this.dj_jh = dj_jh;
    }

    public void setDj_ls(double dj_ls) {
        this.dj_ls = dj_ls;
    }

    public void setDj_ls_min(double dj_ls_min) {
        this.dj_ls_min = dj_ls_min;
    }

    /**
     * Takes the boxed type and so accepts null; a Double argument or a null literal selects this
     * setter over the primitive overload at the end of the class.
     */
    public void setDj_pf(Double dj_pf) {
        this.dj_pf = dj_pf;
    }

    public void setDj_pf2(Double dj_pf2) {
        this.dj_pf2 = dj_pf2;
    }

    public void setDj_pf3(Double dj_pf3) {
        this.dj_pf3 = dj_pf3;
    }

    public void setDj_pf4(Double dj_pf4) {
        this.dj_pf4 = dj_pf4;
    }

    public void setDj_ps(Double dj_ps) {
        this.dj_ps = dj_ps;
    }

    public void setDj_tj(double dj_tj) {
        this.dj_tj = dj_tj;
    }

    public void setDj_tj_hy(double dj_tj_hy) {
        this.dj_tj_hy = dj_tj_hy;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setFlag_czfs(String flag_czfs) {
        this.flag_czfs = flag_czfs;
    }

    public void setFlag_delete(Integer flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_nojf(Integer flag_nojf) {
        this.flag_nojf = flag_nojf;
    }

    public void setFlag_nozk(Integer flag_nozk) {
        this.flag_nozk = flag_nozk;
    }

    public void setFlag_state(int flag_state) {
        this.flag_state = flag_state;
    }

    public void setFlag_tj(int flag_tj) {
        this.flag_tj = flag_tj;
    }

    public void setFlag_type(Integer flag_type) {
        this.flag_type = flag_type;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_gys(String id_gys) {
        this.id_gys = id_gys;
    }

    public void setId_kcsp(String id_kcsp) {
        this.id_kcsp = id_kcsp;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_shop_create(String id_shop_create) {
        this.id_shop_create = id_shop_create;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setId_spfl(String id_spfl) {
        this.id_spfl = id_spfl;
    }

    public void setId_xtsp(String id_xtsp) {
        this.id_xtsp = id_xtsp;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNlast(long nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRq_tj_b(String rq_tj_b) {
        this.rq_tj_b = rq_tj_b;
    }

    public void setRq_tj_e(String rq_tj_e) {
        this.rq_tj_e = rq_tj_e;
    }

    public void setRq_tj_hy_b(String rq_tj_hy_b) {
        this.rq_tj_hy_b = rq_tj_hy_b;
    }

    public void setRq_tj_hy_e(String rq_tj_hy_e) {
        this.rq_tj_hy_e = rq_tj_hy_e;
    }

    public void setScrq(String scrq) {
        this.scrq = scrq;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public void setZhl(Double zhl) {
        this.zhl = zhl;
    }

    public void setZjm(String zjm) {
        this.zjm = zjm;
    }

    public String toString() {
        // Prints id first and dj_tj_hy last; numbers are unquoted, so a new bean shows id='',
        // dj_ps=0.0, flag_type=1 and zhl=null.
        return "Tb_shopspBean{id='" + this.id + '\'' + ", id_sp='" + this.id_sp + '\'' + ", id_shop='" + this.id_shop + '\'' + ", id_spfl='" + this.id_spfl + '\'' + ", color='" + this.color + '\'' + ", size='" + this.size + '\'' + ", id_kcsp='" + this.id_kcsp + '\'' + ", bm='" + this.bm + '\'' + ", mc='" + this.mc + '\'' + ", gg='" + this.gg + '\'' + ", zjm='" + this.zjm + '\'' + ", barcode='" + this.barcode + '\'' + ", dw='" + this.dw + '\'' + ", dj_ls=" + this.dj_ls + ", dj_hy=" + this.dj_hy + ", dj_hy2=" + this.dj_hy2 + ", dj_hy3=" + this.dj_hy3 + ", dj_jh=" + this.dj_jh + ", dj_ls_min=" + this.dj_ls_min + ", flag_czfs='" + this.flag_czfs + '\'' + ", flag_state=" + this.flag_state + ", rq_create='" + this.rq_create + '\'' + ", bz='" + this.bz + '\'' + ", nlast=" + this.nlast + ", cd='" + this.cd + '\'' + ", yxq='" + this.yxq + '\'' + ", zhl=" + this.zhl + ", dj_ps=" + this.dj_ps + ", dj_pf=" + this.dj_pf + ", dj_pf2=" + this.dj_pf2 + ", dj_pf3=" + this.dj_pf3 + ", dj_pf4=" + this.dj_pf4 + ", flag_delete=" + this.flag_delete + ", id_xtsp='" + this.id_xtsp + '\'' + ", id_gys='" + this.id_gys + '\'' + ", flag_nojf=" + this.flag_nojf + ", flag_nozk=" + this.flag_nozk + ", flag_type=" + this.flag_type + ", id_shop_create='" + this.id_shop_create + '\'' + ", scrq='" + this.scrq + '\'' + ", rq_tj_b='" + this.rq_tj_b + '\'' + ", rq_tj_e='" + this.rq_tj_e + '\'' + ", dj_tj=" + this.dj_tj + ", rq_tj_hy_b='" + this.rq_tj_hy_b + '\'' + ", rq_tj_hy_e='" + this.rq_tj_hy_e + '\'' + ", dj_tj_hy=" + this.dj_tj_hy + '}';
    }

    /**
     * Object.clone copies each field's value into a new instance; every field is a primitive,
     * String, Double or Integer, so the copy shares only values that cannot change, and setting a
     * field on the clone leaves the original as it was. Since the class implements Cloneable,
     * super.clone does not throw here, and the covariant return type spares callers a cast.
     */
    public Tb_shopspBean clone() throws CloneNotSupportedException {
        return (Tb_shopspBean) super.clone();
    }

    /**
     * Boxes the argument into dj_pf, so dj_pf is not null after this call. Java picks setDj_pf(2)
     * with an int literal to come here, because int widens to double but cannot box to Double,
     * while setDj_pf(Double.valueOf(2)) goes to the Double setter.
     */
    public void setDj_pf(double dj_pf) {
        this.dj_pf = Double.valueOf(dj_pf);
    }
}
