/*
 * Holds one ranked row as public fields: names, unit and barcode as strings, and je_ml, sl_xs,
 * je_xs and row_no as doubles.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class ReportFormCommoditySalesRankItem {
    public double je_ml;
    public String mc_spfl;
    public double sl_xs;
    public String mc_sp;
    public double je_xs;
    public String dw;
    /**
     * row_no is a double, so its text form carries a decimal part: 3 prints as 3.0.
     */
    public double row_no;
    public String barcode;

    @Override
    public String toString() {
        return "ReportFormCommoditySalesRankItem{" +
                "barcode='" + barcode + '\'' +
                ", mc_spfl='" + mc_spfl + '\'' +
                ", dw='" + dw + '\'' +
                ", je_xs=" + je_xs +
                ", sl_xs='" + sl_xs + '\'' +
                ", row_no=" + row_no +
                ", je_ml=" + je_ml +
                ", mc_sp='" + mc_sp + '\'' +
                '}';
    }
}
