/*
 * Gson target for a supplier query result. The Data key fills supplierList, and with no annotation
 * TotalCount is matched by its field name.
 */
package syleza.cloudpos.presenter.bean.entity;

import com.google.gson.annotations.SerializedName;

import syleza.cloudpos.presenter.bean.db.Tb_gysBean;

import java.util.List;

/**
 * @ClassName: SupplierBean
 */
public class SupplierBean {

	/**
	 * 符合条件的供应商
	 */
	@SerializedName("Data")
	public   List<Tb_gysBean>  supplierList;


	public  int  TotalCount;


}
