/*
 * Holds one home-screen banner entry: a label plus a trade count, earnings, returns and a total,
 * set and read through plain accessors, with a toString for logs.
 */
package syleza.cloudpos.presenter.bean.entity;

public class HomeBannerBean {


	/**
	 * name : 昨日收益
	 */

	private String name;
	/**
	 * Every figure here is a String, so any sum or comparison needs parsing first, and unset
	 * fields stay null.
	 */
	private String tradeNum;
	private String earnings;
	private String returnGoods;
	private String total;
	public String getEarnings() {
		return earnings;
	}

	public String getName() {
		return name;
	}

	public String getReturnGoods() {
		return returnGoods;
	}

	public String getTotal() {
		return total;
	}

	public String getTradeNum() {
		return tradeNum;
	}

	public void setEarnings(String earnings) {
		this.earnings = earnings;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReturnGoods(String returnGoods) {
		this.returnGoods = returnGoods;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setTradeNum(String tradeNum) {
		this.tradeNum = tradeNum;
	}
	@Override
	public String toString() {
		// Each field prints inside quotes, so an unset one shows as 'null'.
		return "HomeBannerBean{" +
				"name='" + name + '\'' +
				", tradeNum='" + tradeNum + '\'' +
				", earnings='" + earnings + '\'' +
				", returnGoods='" + returnGoods + '\'' +
				", total='" + total + '\'' +
				'}';
	}
}
