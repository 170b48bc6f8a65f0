/*
 * Binds a Tb_shopspBean and a Td_ls_2cBean into one row object; the constructor leaves imgPath
 * null, so it has to be set separately.
 */
package syleza.cloudpos.presenter.bean.entity;

import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean;

/**
 * 
 * @ClassName: RetailTableBodyBean
 */
public class RetailTableBodyBean {

	public Tb_shopspBean mShopspBean; //销售表信息
	public Td_ls_2cBean mTdLs2Bean;   //销售信息
	public String imgPath;
	public RetailTableBodyBean(Tb_shopspBean mShopspBean, Td_ls_2cBean mTdLs2Bean) {
		super();
		this.mShopspBean = mShopspBean;
		this.mTdLs2Bean = mTdLs2Bean;
	}


}
