/*
 * Public-field holder for an id and a dh string.
 */
package syleza.cloudpos.presenter.bean.entity.inventory;

public class InventoryLossBean {
	public String id;
	public String dh;
}
