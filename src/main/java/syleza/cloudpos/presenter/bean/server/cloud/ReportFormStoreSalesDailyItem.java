/*
 * Holds one row of a daily store sales report in public fields, with amounts and counts as doubles
 * and the row number and date as strings. toString prints every field.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * ReportFormStoreSalesDailyItem 门店销售日报表
 */
public class ReportFormStoreSalesDailyItem {
	public double je_ys; // 营收额
	public double sl_cust; // 客流量
	public String mc_shop; // 营业网点
	public double je_yh; // 优惠额
	public double je_xs; // 销售额
	public String id_shop; // 网点ID
	public double je_cb; // 成本
	/**
	 * Unlike the amounts, row_no is a String, and toString prints it without quotes.
	 */
	public String row_no; // 行号
	public double dj_cust; // 客单价
	public double je_ml; // 毛利
	public String rq; // 日期

	@Override
	public String toString() {
		return "ReportFormStoreSalesDailyItem{" +
				"je_ys=" + je_ys +
				", sl_cust=" + sl_cust +
				", mc_shop='" + mc_shop + '\'' +
				", je_yh=" + je_yh +
				", je_xs=" + je_xs +
				", id_shop='" + id_shop + '\'' +
				", je_cb=" + je_cb +
				", row_no=" + row_no +
				", dj_cust=" + dj_cust +
				", je_ml=" + je_ml +
				", rq='" + rq + '\'' +
				'}';
	}
}
