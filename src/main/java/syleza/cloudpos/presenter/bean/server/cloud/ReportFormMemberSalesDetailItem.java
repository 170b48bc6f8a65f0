/*
 * Holds one member sales row as private fields that can be reached only through their getters and
 * setters, which return and store values as given.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class ReportFormMemberSalesDetailItem {
    /**
     * The only field without a note; like the others, it stays null until setMc_hy is called.
     */
    private String mc_hy;
    //销售门店ID
    private String id_shop_fk;
    //商品ID
    private String id_shopsp;
    //商品名称
    private String mc_sp;
    //商品分类ID
    private String id_spfl;
    //会员 ID
    private String id_hy;
    //手机号码
    private String phone;
    //商品分类名称
    private String mc_spfl;
    //销售门店名称
    private String mc_shop_fk;
    //商品条包码
    private String barcode;
    //商品销售数量
    private double sl;
    //所属商户ID
    private String id_shop;
    //销售日期YYYYMMDD
    private String rq;
    //序号
    private int row_no;
    //所属商户名称
    private String mc_shop;
    //商品销售金额
    private double je;

    /**
     * Each getter returns the stored reference or value directly, with no defaulting, so a field
     * that was never set comes back as null or 0.
     */
    public String getBarcode() {
        return barcode;
    }

    public String getId_hy() {
        return id_hy;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_shop_fk() {
        return id_shop_fk;
    }

    public String getId_shopsp() {
        return id_shopsp;
    }

    public String getId_spfl() {
        return id_spfl;
    }

    /**
     * je and sl are doubles, so they read 0.0 until set, and sums over many rows can carry binary
     * rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getJe() {
        return je;
    }

    public String getMc_hy() {
        return mc_hy;
    }

    public String getMc_shop() {
        return mc_shop;
    }

    public String getMc_shop_fk() {
        return mc_shop_fk;
    }

    public String getMc_sp() {
        return mc_sp;
    }

    public String getMc_spfl() {
        return mc_spfl;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * row_no is an int and reads 0 when never set, which is the same value a real first row
     * numbered 0 would have.
     */
    public int getRow_no() {
        return row_no;
    }

    /**
     * rq is returned as the stored string with no parsing here, so callers that compare dates
     * compare text.
     */
    public String getRq() {
        return rq;
    }

    public double getSl() {
        return sl;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setId_hy(String id_hy) {
        this.id_hy = id_hy;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_shop_fk(String id_shop_fk) {
        this.id_shop_fk = id_shop_fk;
    }

    public void setId_shopsp(String id_shopsp) {
        this.id_shopsp = id_shopsp;
    }

    public void setId_spfl(String id_spfl) {
        this.id_spfl = id_spfl;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public void setMc_hy(String mc_hy) {
        this.mc_hy = mc_hy;
    }

    public void setMc_shop(String mc_shop) {
        this.mc_shop = mc_shop;
    }

    public void setMc_shop_fk(String mc_shop_fk) {
        this.mc_shop_fk = mc_shop_fk;
    }

    public void setMc_sp(String mc_sp) {
        this.mc_sp = mc_sp;
    }

    public void setMc_spfl(String mc_spfl) {
        this.mc_spfl = mc_spfl;
    }

    /**
     * The phone value is stored as given, with no format or length check.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Nothing here keeps row_no unique across rows; duplicates are stored as given.
     */
    public void setRow_no(int row_no) {
        this.row_no = row_no;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    @Override
    public String toString() {
        // Every one of the sixteen fields is printed, phone included, so logging this object
        // writes the phone value into the log.
        return "ReportFormMemberSalesDetailItem{" +
                "mc_hy='" + mc_hy + '\'' +
                ", id_shop_fk='" + id_shop_fk + '\'' +
                ", id_shopsp='" + id_shopsp + '\'' +
                ", mc_sp='" + mc_sp + '\'' +
                ", id_spfl='" + id_spfl + '\'' +
                ", id_hy='" + id_hy + '\'' +
                ", phone='" + phone + '\'' +
                ", mc_spfl='" + mc_spfl + '\'' +
                ", mc_shop_fk='" + mc_shop_fk + '\'' +
                ", barcode='" + barcode + '\'' +
                ", sl=" + sl +
                ", id_shop='" + id_shop + '\'' +
                ", rq='" + rq + '\'' +
                ", row_no=" + row_no +
                ", mc_shop='" + mc_shop + '\'' +
                ", je=" + je +
                '}';
    }
}
