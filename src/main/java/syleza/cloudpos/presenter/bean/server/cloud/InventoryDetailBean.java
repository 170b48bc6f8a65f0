/*
 * Plain mutable holder of eighteen values, ten of them doubles and the rest Strings, filled
 * through setters and read through getters. No method checks input or computes one field from
 * another, so any relation among the numeric fields is kept only by the code that fills the
 * object. toString renders every field except name.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class InventoryDetailBean {
    private String barcode;
    private String bz;
    private double dj_jh;
    private double dj_ls;
    private String dw;
    private String id_kcsp;
    private String id_shopsp;
    private double je_cb;
    private double je_yk;
    /**
     * Stored with an m prefix but exposed through getProname, getProparam, setProname and
     * setProparam, so anything working through accessors sees the properties proname and proparam,
     * while anything reading fields sees mProname and mProparam; both start null.
     */
    private String mProname;
    private String mProparam;
    /**
     * Starts as the empty string, unlike the other String fields here, which start null.
     */
    private String name = "";
    /**
     * Each setter writes only its own field; setting sl, for example, leaves sl_kc, sl_total,
     * sl_yk, je_yk and je_cb unchanged, and every double reads 0.0 until set.
     */
    private double sl;
    private double sl_kc;
    private double sl_total;
    private double sl_yk;
    private double sort_id;
    private double zhl;

    public InventoryDetailBean() {
    }

    public String getBarcode() {
        return this.barcode;
    }

    public String getBz() {
        return this.bz;
    }

    public double getDj_jh() {
        return this.dj_jh;
    }

    public double getDj_ls() {
        return this.dj_ls;
    }

    public String getDw() {
        return this.dw;
    }

    public String getId_kcsp() {
        return this.id_kcsp;
    }

    public String getId_shopsp() {
        return this.id_shopsp;
    }

    public double getJe_cb() {
        return this.je_cb;
    }

    public double getJe_yk() {
        return this.je_yk;
    }

    public String getName() {
        return this.name;
    }

    public String getProname() {
        return this.mProname;
    }

    public String getProparam() {
        return this.mProparam;
    }

    public double getSl() {
        return this.sl;
    }

    public double getSl_kc() {
        return this.sl_kc;
    }

    public double getSl_total() {
        return this.sl_total;
    }

    public double getSl_yk() {
        return this.sl_yk;
    }

    public double getSort_id() {
        return this.sort_id;
    }

    public double getZhl() {
        return this.zhl;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDj_jh(double dj_jh) {
        this.dj_jh = dj_jh;
    }

    public void setDj_ls(double dj_ls) {
        this.dj_ls = dj_ls;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setId_kcsp(String id_kcsp) {
        this.id_kcsp = id_kcsp;
    }

    public void setId_shopsp(String id_shopsp) {
        this.id_shopsp = id_shopsp;
    }

    public void setJe_cb(double je_cb) {
        this.je_cb = je_cb;
    }

    public void setJe_yk(double je_yk) {
        this.je_yk = je_yk;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProname(String mProname) {
        this.mProname = mProname;
    }

    public void setProparam(String mProparam) {
        this.mProparam = mProparam;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public void setSl_kc(double sl_kc) {
        this.sl_kc = sl_kc;
    }

    public void setSl_total(double sl_total) {
        this.sl_total = sl_total;
    }

    public void setSl_yk(double sl_yk) {
        this.sl_yk = sl_yk;
    }

    public void setSort_id(double sort_id) {
        this.sort_id = sort_id;
    }

    public void setZhl(double zhl) {
        this.zhl = zhl;
    }

    @Override
    public String toString() {
        // Doubles go through Java's default double-to-string conversion, so 5 prints as 5.0 and
        // values of ten million or more switch to exponent form, e.g. 12345678.0 prints as
        // 1.2345678E7; an unset barcode prints as barcode='null'.
        return "InventoryDetailBean{mProname=\'" + this.mProname + '\'' + ", mProparam=\'" + this.mProparam + '\'' + ", dj_jh=" + this.dj_jh + ", je_cb=" + this.je_cb + ", sl_kc=" + this.sl_kc + ", id_shopsp=\'" + this.id_shopsp + '\'' + ", zhl=" + this.zhl + ", id_kcsp=\'" + this.id_kcsp + '\'' + ", sort_id=" + this.sort_id + ", sl=" + this.sl + ", bz=\'" + this.bz + '\'' + ", je_yk=" + this.je_yk + ", dj_ls=" + this.dj_ls + ", barcode=\'" + this.barcode + '\'' + ", sl_total=" + this.sl_total + ", sl_yk=" + this.sl_yk + ", dw=\'" + this.dw + '\'' + '}';
    }
}
