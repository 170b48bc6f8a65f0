/*
 * Pairs a store product ID with its quantity sl_qm, a boxed Double that may be null.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 门店商品数量
 */
public class StockQuantity {

	public String id_shopsp;
	public Double sl_qm;

	@Override
	public String toString() {
		return "StockQuantity{" +
				"id_shopsp='" + id_shopsp + '\'' +
				", sl_qm=" + sl_qm +
				'}';
	}
}
