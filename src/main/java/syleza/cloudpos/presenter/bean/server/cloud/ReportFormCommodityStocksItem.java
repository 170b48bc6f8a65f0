/*
 * Holds one stock row as public fields with no accessors, every value set directly by whoever
 * builds it.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class ReportFormCommodityStocksItem {
    // 进货单价
    public double dj_jh;
    // 库存数量
    public double sl_qm;
    // 商品所在商户名称
    public String mc_shop;
    // 商品ID
    public String id_kcsp;
    // 商品名称
    public String mc_sp;
    // 商品分类名称
    public String mc_spfl;
    // 库存金额
    public double je_cb;
    // 成本单价
    public double dj_cb;
    /**
     * barcode, size, color, row_no, id_shop and imgPath are plain strings stored as given, with no
     * format checks.
     */
    public String barcode;
    public String size;
    public String color;
    // 计量单位
    public String dw;
    public String row_no;
    public String id_shop;
    public String imgPath;


    @Override
    public String toString() {
        // dj_jh and imgPath are left out of this text; every other field is printed.
        return "ReportFormCommodityStocksItem{" +
                "id_kcsp='" + id_kcsp + '\'' +
                ", je_cb=" + je_cb +
                ", mc_spfl='" + mc_spfl + '\'' +
                ", sl_qm=" + sl_qm +
                ", id_shop='" + id_shop + '\'' +
                ", barcode='" + barcode + '\'' +
                ", dw='" + dw + '\'' +
                ", dj_cb=" + dj_cb +
                ", row_no='" + row_no + '\'' +
                ", mc_sp='" + mc_sp + '\'' +
                ", mc_shop='" + mc_shop + '\'' +
                ", size='" + size + '\'' +
                ", color='" + color + '\'' +
                '}';
    }
}
