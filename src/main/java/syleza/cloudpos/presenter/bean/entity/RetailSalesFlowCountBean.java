/*
 * Holds two running totals, receivable and discount, both starting at 0.0 and reachable as public
 * fields and through getters and setters.
 */
package syleza.cloudpos.presenter.bean.entity;

/**
 * 销售单小结封装
 * @ClassName: RetailSalesFlowCountBean
 */
public class RetailSalesFlowCountBean {
	/*---> 应收 <---*/
	public double jeYs = 0.0D;
	/*---> 优惠 <---*/
	public double jeYh = 0.0D;

	public double getJeYh() {
		return jeYh;
	}

	public double getJeYs() {
		return jeYs;
	}

	public void setJeYh(double jeYh) {
		this.jeYh = jeYh;
	}

	public void setJeYs(double jeYs) {
		this.jeYs = jeYs;
	}
}
