package syleza.cloudpos.presenter.bean.entity;

import com.google.gson.t.c_2;

import syleza.cloudpos.presenter.bean.db.Tb_gysBean;

import java.util.List;

/**
 * @ClassName: SupplierBean
 */
public class SupplierBean {

	/**
	 * 符合条件的供应商
	 */
	@c_2("Data")
	public   List<Tb_gysBean>  supplierList;


	/**
	 * Unlike supplierList, this field has no name annotation, so it binds by its exact field name.
	 */
	public  int  TotalCount;


}
