/*
 * Holds one row of the td_ls_bc_recode table, a money record of petty cash or reception funds, as
 * public fields with matching getters and setters. The no-argument constructor leaves every field
 * null, so a caller fills it field by field. The ten-argument constructor fills it in one call.
 * toString prints every stored field for logs.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

/***
 * 描    述：备用金及接待金
 ***/
@Table(name = "td_ls_bc_recode")
public class Tb_ls_bc_recodeBean {	
	public String id_gsjg;  //公司id
	@Id
	@Column
	public String id; //明细单据id
	/**
	 * The business type is a String, so code that checks it must compare the text "1" or "2", not
	 * an int.
	 */
	public String flag_ywlx ; //业务类型 1,备用金;2接待金;
	public String id_jsfs; //结算方式
	/**
	 * The boxed Double and Integer fields stay null until set. Unboxing a null je, bs or nlast
	 * into a primitive throws NullPointerException.
	 */
	public Double je; //金额
	public Integer bs ; //备注，（存储INT类型）
	public String rq_create; //创建时间
	public String id_bill; //单据id
	public Integer nlast; //时间戳
	
	public Tb_ls_bc_recodeBean() {
	}

	public Integer getBs() {
		return bs;
	}

	public String getFlag_ywlx() {
		return flag_ywlx;
	}

	public String getId() {
		return id;
	}

	public String getId_bill() {
		return id_bill;
	}

	public String getId_gsjg() {
		return id_gsjg;
	}

	public String getId_jsfs() {
		return id_jsfs;
	}

	public Double getJe() {
		return je;
	}

	public Integer getNlast() {
		return nlast;
	}

	public String getRq_create() {
		return rq_create;
	}

	public void setBs(Integer bs) {
		this.bs = bs;
	}

	public void setFlag_ywlx(String flag_ywlx) {
		this.flag_ywlx = flag_ywlx;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setId_bill(String id_bill) {
		this.id_bill = id_bill;
	}

	public void setId_gsjg(String id_gsjg) {
		this.id_gsjg = id_gsjg;
	}

	public void setId_jsfs(String id_jsfs) {
		this.id_jsfs = id_jsfs;
	}

	public void setJe(Double je) {
		this.je = je;
	}

	public void setNlast(Integer nlast) {
		this.nlast = nlast;
	}

	public void setRq_create(String rq_create) {
		this.rq_create = rq_create;
	}

	@Override
	public String toString() {
		return "Tb_ls_bc_recodeBean{" +
				"id_gsjg='" + id_gsjg + '\'' +
				", id='" + id + '\'' +
				", flag_ywlx='" + flag_ywlx + '\'' +
				", id_jsfs='" + id_jsfs + '\'' +
				", je=" + je +
				", bs=" + bs +
				", rq_create='" + rq_create + '\'' +
				", id_bill='" + id_bill + '\'' +
				", nlast=" + nlast +
				'}';
	}

	/**
	 * Arguments are assigned by position to the same-named fields. Since most are Strings,
	 * swapping two of them still compiles, so keep call sites in exactly this order.
	 */
	public Tb_ls_bc_recodeBean(String id_gsjg, String id, String id_djlx, String flag_ywlx, String id_jsfs, Double je, Integer bs, String rq_create, String id_bill, Integer nlast) {
		this.id_gsjg = id_gsjg;
		this.id = id;
		this.flag_ywlx = flag_ywlx;
		this.id_jsfs = id_jsfs;
		this.je = je;
		this.bs = bs;
		this.rq_create = rq_create;
		this.id_bill = id_bill;
		this.nlast = nlast;
	}
}
