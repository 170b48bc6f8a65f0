/*
 * Holds one summary row whose values all arrive from outside: nothing here computes mll, je_total
 * or sl_total from the other fields.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class ReportFormCommoditySummaryItem {
    //商品毛利
    public double je_ml;
    //商品退货数量
    public double sl_th;
    //销售数量
    public double sl;
    //商品总销售金额
    public double je_total;
    //毛利率
    public double mll;
    //销售金额
    public double je;
    //商户名称
    public String mc_shop;
    //商品分类名称
    public String mc_spfl;
    //商品名称
    public String mc_sp;
    //进货总成本
    public double je_cb;
    //商品条包码
    public String barcode;
    //商品总销售数量
    public double sl_total;
    //计量单位
    public String dw;
    //商户ID
    public String id_shop;
    //日期
    public String rq;
    //退货金额
    public double je_th;
    //序号
    public int row_no;

    /**
     * Accessors wrap the public fields directly, so a value set one way is seen the other way too.
     */
    public double getJe_ml() {
        return je_ml;
    }

    public double getSl_th() {
        return sl_th;
    }

    public double getSl() {
        return sl;
    }

    public double getJe_total() {
        return je_total;
    }

    public double getMll() {
        return mll;
    }

    public double getJe() {
        return je;
    }

    public String getMc_shop() {
        return mc_shop;
    }

    public String getMc_spfl() {
        return mc_spfl;
    }

    public String getMc_sp() {
        return mc_sp;
    }

    public double getJe_cb() {
        return je_cb;
    }

    public String getBarcode() {
        return barcode;
    }

    public double getSl_total() {
        return sl_total;
    }

    public String getDw() {
        return dw;
    }

    public String getId_shop() {
        return id_shop;
    }

    public double getJe_th() {
        return je_th;
    }

    public String getRq() {
        return rq;
    }

    public int getRow_no() {
        return row_no;
    }

    /**
     * Setters take values as given, so a negative sl_th or je_th is stored unchanged.
     */
    public void setJe_ml(double je_ml) {
        this.je_ml = je_ml;
    }

    public void setSl_th(double sl_th) {
        this.sl_th = sl_th;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public void setJe_total(double je_total) {
        this.je_total = je_total;
    }

    /**
     * mll is stored as set, and nothing keeps it in step with je_ml or je when those change.
     */
    public void setMll(double mll) {
        this.mll = mll;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public void setMc_shop(String mc_shop) {
        this.mc_shop = mc_shop;
    }

    public void setMc_spfl(String mc_spfl) {
        this.mc_spfl = mc_spfl;
    }

    public void setMc_sp(String mc_sp) {
        this.mc_sp = mc_sp;
    }

    public void setJe_cb(double je_cb) {
        this.je_cb = je_cb;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setSl_total(double sl_total) {
        this.sl_total = sl_total;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setJe_th(double je_th) {
        this.je_th = je_th;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    /**
     * row_no is an int in this class, while the sales-rank row keeps a double, so copying between
     * the two needs a cast.
     */
    public void setRow_no(int row_no) {
        this.row_no = row_no;
    }

    /**
     * size and color are declared after the accessors, have no getter or setter and are not
     * printed by toString, so they can be reached only as public fields.
     */
    public String size;
    public String color;

    @Override
    public String toString() {
        // String fields other than id_shop print without quotes, so a null value and the text
        // "null" look the same in the output.
        return "ReportFormCommoditySummaryItem{" +
                "je_ml=" + je_ml +
                ", sl_th=" + sl_th +
                ", sl=" + sl +
                ", je_total=" + je_total +
                ", mll=" + mll +
                ", je=" + je +
                ", mc_shop=" + mc_shop +
                ", mc_spfl=" + mc_spfl +
                ", mc_sp=" + mc_sp +
                ", je_cb=" + je_cb +
                ", barcode=" + barcode +
                ", sl_total=" + sl_total +
                ", dw=" + dw +
                ", id_shop='" + id_shop + '\'' +
                ", rq=" + rq +
                ", je_th=" + je_th +
                ", row_no=" + row_no +
                '}';
    }
}
