/*
 * Public-field holder for one supplier record: ids, the shop and supplier-group ids with their
 * names, contact details, notes, creation and edit data, and int flags.
 */
package syleza.cloudpos.presenter.bean.entity.supplier;

public class AddSupplierBean {

	public String id;
	public String id_masteruser;
	public String id_shop;
	public String mc_shop;
	public String id_gysfl;
	public String mc_gysfl;
	public String id_ext;
	public int flag_delete;
	public String bm;
	public String mc;
	public String zjm;
	public int flag_state;
	public String lxr;
	public String tel;
	public String email;
	public String address;
	public String zipcode;
	public String companytel;
	public String bz;
	public String rq_create;
	public String id_create;
	public String rq_edit;
	public String id_edit;
	/**
	 * A boxed Long, null unless set, unlike the int flags, which default to 0.
	 */
	public Long nlast;
}
