/*
 * Extends the Td_ls_1cBean row with extra strings, among them memberName and originDh. Each starts
 * null and is reachable both as a public field and through a getter and setter.
 */
package syleza.cloudpos.presenter.bean.entity;

import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean;

/**
 * 零售销售流水
 * @ClassName: RetailSalesFlowBean
 */
public class RetailSalesFlowBean extends Td_ls_1cBean {
	/* ------------> td_ls_1c 表补充信息 Start <------------ */
	public String syy = null;
	public String yyy = null;  //业务员
	public String memberName = null; //会员姓名

	/*----->冲销小票添加 origin_dh<-----*/
	public String originDh = null;

	/**
	 * Returns null until it is set, because every added field starts null, so callers that show it
	 * must handle that case.
	 */
	public String getMemberName() {
		return memberName;
	}

	public String getOriginDh() {
		return originDh;
	}

	public String getSyy() {
		return syy;
	}

	public String getYyy() {
		return yyy;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setOriginDh(String originDh) {
		this.originDh = originDh;
	}

	public void setSyy(String syy) {
		this.syy = syy;
	}

	public void setYyy(String yyy) {
		this.yyy = yyy;
	}
}
