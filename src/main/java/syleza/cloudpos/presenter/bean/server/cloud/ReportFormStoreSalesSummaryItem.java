/*
 * Holds one row of a store sales summary report in public fields, with retail, wholesale and total
 * figures for sales, cost and margin per store. All numeric fields are primitive doubles, so any
 * field never assigned reads 0.0 rather than null.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 进销存报表 > 门店销售汇总表
 */
public class ReportFormStoreSalesSummaryItem {
	
	public double je_ml_ls; // 零售毛利
	public double je_cb_total; // 成本总计
	public double je_xs_total; // 销售额总计
	public double sl_cust; // 客流量
	public double sl_ls; // 零售数量
	public double je_cb_ls; // 零售成本
	public double mll; // 毛利率
	public double je_xs_pf; // 批发销售额
	public String mc_shop; // 门店名称
	public double sl_pf; // 批发数量
	public double je_ml_pf; // 批发毛利
	public double dj_cust; // 客单价
	public double je_cb_pf; // 批发成本
	public double sl_total; // 总销量
	public String id_shop; // 门店id
	public double je_xs_ls; // 零售销售额
	public double je_ml_total; // 毛利额
	public double sl;
	/**
	 * row_no is a double, so toString shows a first row as 1.0.
	 */
	public double row_no; // 行号

	@Override
	public String toString() {
		return "ReportFormStoreSalesSummaryItem{" +
				"je_ml_ls=" + je_ml_ls +
				", je_cb_total=" + je_cb_total +
				", je_xs_total=" + je_xs_total +
				", sl_cust=" + sl_cust +
				", sl_ls=" + sl_ls +
				", je_cb_ls=" + je_cb_ls +
				", mll=" + mll +
				", je_xs_pf=" + je_xs_pf +
				", mc_shop='" + mc_shop + '\'' +
				", sl_pf=" + sl_pf +
				", je_ml_pf=" + je_ml_pf +
				", dj_cust=" + dj_cust +
				", je_cb_pf=" + je_cb_pf +
				", sl_total=" + sl_total +
				", id_shop='" + id_shop + '\'' +
				", je_xs_ls=" + je_xs_ls +
				", je_ml_total=" + je_ml_total +
				", row_no=" + row_no +
				'}';
	}
}
