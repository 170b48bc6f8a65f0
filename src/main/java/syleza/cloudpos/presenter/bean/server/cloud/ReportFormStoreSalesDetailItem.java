/*
 * Holds one row of a store sales detail report in public fields, splitting sales, cost and margin
 * between retail and wholesale with totals alongside. The numeric fields are boxed Double, so each
 * reads null until assigned. Unboxing one into a double before it is set throws a
 * NullPointerException.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * ReportFormStoreSalesDetailItem 门店进销存明细表
 */
public class ReportFormStoreSalesDetailItem {
	
	public String id_sp;	// 商品id
	public Double sl_ls;	// 零售数量
	public String dw;	// 商品单位
	public String mc_sp;	// 商品名称
	public Double sl_pf;	// 批发数量
	public Double je_cb_total;	// 成本总计
	public Double je_xs_total;	// 销售金额总计
	public String id_shop;	// 门店id
	public Double je_xs_pf;	// 批发销售金额
	public Double je_ml_ls;	// 零售毛利
	public Double je_ml_pf;	// 批发毛利
	public Double je_cb_ls;	// 零售成本
	public Double je_cb_pf;	// 批发成本
	public Double sl_total;	// 销售总和
	public String barcode;	// 条形码
	/**
	 * zhl is boxed like the other numbers, and toString prints it inside quotes even though it is
	 * numeric.
	 */
	public Double zhl;	// 转换率
	public String mc_shop;	// 门店名称
	public Double mll;	// 毛利率
	public Double je_ml_total;//毛利总计
	public Double je_xs_ls;	// 零售销售额
	/**
	 * row_no is a Double here, so it prints with a decimal point, for example 1.0.
	 */
	public Double row_no; // 序号
	public String mc_fl;	// 商品分类
	public Double sl_cust;	// 客流量
	public Double je_yh_ls;	// 零售优惠金额
	public Double dj_cust;	// 客单价

	@Override
	public String toString() {
		return "ReportFormStoreSalesDetailItem{" +
				"je_ml_ls=" + je_ml_ls +
				", je_cb_total=" + je_cb_total +
				", je_xs_total=" + je_xs_total +
				", sl_cust=" + sl_cust +
				", dj_cust=" + dj_cust +
				", sl_ls=" + sl_ls +
				", je_cb_ls=" + je_cb_ls +
				", mll=" + mll +
				", id_sp='" + id_sp + '\'' +
				", je_xs_pf=" + je_xs_pf +
				", mc_shop='" + mc_shop + '\'' +
				", sl_pf=" + sl_pf +
				", mc_sp='" + mc_sp + '\'' +
				", je_ml_pf=" + je_ml_pf +
				", barcode='" + barcode + '\'' +
				", je_cb_pf=" + je_cb_pf +
				", sl_total=" + sl_total +
				", dw='" + dw + '\'' +
				", id_shop='" + id_shop + '\'' +
				", je_xs_ls=" + je_xs_ls +
				", je_ml_total=" + je_ml_total +
				", row_no=" + row_no +
				", mc_fl='" + mc_fl + '\'' +
				", zhl='" + zhl + '\'' +
				'}';
	}
}
