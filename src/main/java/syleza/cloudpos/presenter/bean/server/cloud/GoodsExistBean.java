/*
 * Holds a flat record of forty private fields reached through getter and setter pairs, plus three
 * public fields (categoryName, gg and supplierName) that have no accessors and are read or written
 * directly. No method checks or derives anything: every getter returns its field and every setter
 * stores its argument, so the class keeps no rules between related values. toString lists all
 * forty private fields but none of the three public ones.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class GoodsExistBean {

    /**
     * dw_list is a single String, not a collection, so any list structure inside it is left to
     * whoever reads it.
     */
    private String dw_list;
    /**
     * sl_qm and je_qm are doubles starting at 0.0, so fractional amounts are kept, but a missing
     * value reads as 0.0.
     */
    private double sl_qm;
    private double je_qm;
    private double dj_cb;
    private String source;
    private String spfl_mc;
    private String shop_mc;
    private String id_masteruser;
    private String id;
    private String id_shop;
    private String id_sp;
    private String dw;
    private String id_kcsp;
    private String bm;
    private String mc;
    private String id_spfl;
    private String barcode;
    private String zjm;
    /**
     * zhl is an int, so it can hold only whole numbers.
     */
    private int zhl;
    private String cd;
    /**
     * flag_state, flag_czfs and flag_delete are ints that start at 0, so an unset flag and a flag
     * set to 0 look the same.
     */
    private int flag_state;
    private int flag_czfs;
    /**
     * dj_ls and dj_jh are doubles, and binary floating point makes 0.1 + 0.2 give
     * 0.30000000000000004, so callers showing prices should round rather than assume exact
     * decimals.
     */
    private double dj_ls;
    private double dj_jh;
    /**
     * sl_kc_min and sl_kc_max are independent ints, and nothing makes min at most max, so values
     * of 10 and 5 are stored as given.
     */
    private int sl_kc_min;
    private int sl_kc_max;
    private String bz;
    private String pic_path;
    private String id_create;
    /**
     * rq_create and rq_edit are plain strings rather than date types, so any format is kept
     * unparsed, and comparing two of them compares characters, not times.
     */
    private String rq_create;
    private String id_edit;
    private String rq_edit;
    private int flag_delete;
    private double dj_hy;
    /**
     * yxq is an int defaulting to 0.
     */
    private int yxq;
    private String id_gys;
    private double dj_ps;
    private double dj_pf;
    private String name_gys;
    private String id_view;
    /**
     * This field is public and has no accessors, like gg and supplierName below, so code using the
     * getter style cannot reach these three, and toString leaves them out.
     */
    public String categoryName;
    public String gg;
    public String supplierName;

    /**
     * Each getter returns its field unchanged with no null replacement, so an unset string reads
     * as null and an unset number as 0.
     */
    public String getBarcode() {
        return barcode;
    }

    public String getBm() {
        return bm;
    }

    public String getBz() {
        return bz;
    }

    public String getCd() {
        return cd;
    }

    public double getDj_cb() {
        return dj_cb;
    }

    public double getDj_hy() {
        return dj_hy;
    }

    public double getDj_jh() {
        return dj_jh;
    }

    public double getDj_ls() {
        return dj_ls;
    }

    public double getDj_pf() {
        return dj_pf;
    }

    public double getDj_ps() {
        return dj_ps;
    }

    public String getDw() {
        return dw;
    }

    public String getDw_list() {
        return dw_list;
    }

    public int getFlag_czfs() {
        return flag_czfs;
    }

    public int getFlag_delete() {
        return flag_delete;
    }

    public int getFlag_state() {
        return flag_state;
    }

    public String getId() {
        return id;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_edit() {
        return id_edit;
    }

    public String getId_gys() {
        return id_gys;
    }

    public String getId_kcsp() {
        return id_kcsp;
    }

    public String getId_masteruser() {
        return id_masteruser;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_sp() {
        return id_sp;
    }

    public String getId_spfl() {
        return id_spfl;
    }

    public String getId_view() {
        return id_view;
    }

    public double getJe_qm() {
        return je_qm;
    }

    public String getMc() {
        return mc;
    }

    public String getName_gys() {
        return name_gys;
    }

    public String getPic_path() {
        return pic_path;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRq_edit() {
        return rq_edit;
    }

    public String getShop_mc() {
        return shop_mc;
    }

    public int getSl_kc_max() {
        return sl_kc_max;
    }

    public int getSl_kc_min() {
        return sl_kc_min;
    }

    public double getSl_qm() {
        return sl_qm;
    }

    public String getSource() {
        return source;
    }

    public String getSpfl_mc() {
        return spfl_mc;
    }

    public int getYxq() {
        return yxq;
    }

    public int getZhl() {
        return zhl;
    }

    public String getZjm() {
        return zjm;
    }

    /**
     * Each setter stores its argument directly and accepts null, empty strings, negatives and NaN
     * for doubles alike.
     */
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

    public void setDj_cb(double dj_cb) {
        this.dj_cb = dj_cb;
    }

    public void setDj_hy(double dj_hy) {
        this.dj_hy = dj_hy;
    }

    public void setDj_jh(double dj_jh) {
        this.dj_jh = dj_jh;
    }

    public void setDj_ls(double dj_ls) {
        this.dj_ls = dj_ls;
    }

    public void setDj_pf(double dj_pf) {
        this.dj_pf = dj_pf;
    }

    public void setDj_ps(double dj_ps) {
        this.dj_ps = dj_ps;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setDw_list(String dw_list) {
        this.dw_list = dw_list;
    }

    public void setFlag_czfs(int flag_czfs) {
        this.flag_czfs = flag_czfs;
    }

    public void setFlag_delete(int flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_state(int flag_state) {
        this.flag_state = flag_state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_edit(String id_edit) {
        this.id_edit = id_edit;
    }

    public void setId_gys(String id_gys) {
        this.id_gys = id_gys;
    }

    public void setId_kcsp(String id_kcsp) {
        this.id_kcsp = id_kcsp;
    }

    public void setId_masteruser(String id_masteruser) {
        this.id_masteruser = id_masteruser;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setId_spfl(String id_spfl) {
        this.id_spfl = id_spfl;
    }

    public void setId_view(String id_view) {
        this.id_view = id_view;
    }

    public void setJe_qm(double je_qm) {
        this.je_qm = je_qm;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setName_gys(String name_gys) {
        this.name_gys = name_gys;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRq_edit(String rq_edit) {
        this.rq_edit = rq_edit;
    }

    public void setShop_mc(String shop_mc) {
        this.shop_mc = shop_mc;
    }

    /**
     * There is no check against sl_kc_min, so the two bounds may be set in any order and to any
     * values.
     */
    public void setSl_kc_max(int sl_kc_max) {
        this.sl_kc_max = sl_kc_max;
    }

    public void setSl_kc_min(int sl_kc_min) {
        this.sl_kc_min = sl_kc_min;
    }

    public void setSl_qm(double sl_qm) {
        this.sl_qm = sl_qm;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpfl_mc(String spfl_mc) {
        this.spfl_mc = spfl_mc;
    }

    public void setYxq(int yxq) {
        this.yxq = yxq;
    }

    /**
     * setZhl takes an int, so a caller holding a double must convert it, and a cast such as (int)
     * 2.9 drops the fraction and gives 2.
     */
    public void setZhl(int zhl) {
        this.zhl = zhl;
    }

    public void setZjm(String zjm) {
        this.zjm = zjm;
    }

    /**
     * It prints the forty private fields in declaration order, with strings quoted and numbers
     * bare, and a null string appears as null between the quotes.
     */
    @Override
    public String toString() {
        return "GoodsExistBean{" +
                "dw_list='" + dw_list + '\'' +
                ", sl_qm=" + sl_qm +
                ", je_qm=" + je_qm +
                ", dj_cb=" + dj_cb +
                ", source='" + source + '\'' +
                ", spfl_mc='" + spfl_mc + '\'' +
                ", shop_mc='" + shop_mc + '\'' +
                ", id_masteruser='" + id_masteruser + '\'' +
                ", id='" + id + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", dw='" + dw + '\'' +
                ", id_kcsp='" + id_kcsp + '\'' +
                ", bm='" + bm + '\'' +
                ", mc='" + mc + '\'' +
                ", id_spfl='" + id_spfl + '\'' +
                ", barcode='" + barcode + '\'' +
                ", zjm='" + zjm + '\'' +
                ", zhl=" + zhl +
                ", cd='" + cd + '\'' +
                ", flag_state=" + flag_state +
                ", flag_czfs=" + flag_czfs +
                ", dj_ls=" + dj_ls +
                ", dj_jh=" + dj_jh +
                ", sl_kc_min=" + sl_kc_min +
                ", sl_kc_max=" + sl_kc_max +
                ", bz='" + bz + '\'' +
                ", pic_path='" + pic_path + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", id_edit='" + id_edit + '\'' +
                ", rq_edit='" + rq_edit + '\'' +
                ", flag_delete=" + flag_delete +
                ", dj_hy=" + dj_hy +
                ", yxq=" + yxq +
                ", id_gys='" + id_gys + '\'' +
                ", dj_ps=" + dj_ps +
                ", dj_pf=" + dj_pf +
                ", name_gys='" + name_gys + '\'' +
                ", id_view='" + id_view + '\'' +
                '}';
    }
}
