package syleza.cloudpos.presenter.bean.entity.distribution;

import java.io.Serializable;

/**
 * Serializable so it can be passed whole between screens; je_mxtotal is a double and may carry
 * rounding error.
 */
public class DistributionHeaderBean implements Serializable{

	public  String id;
	public  String id_shop;//单位
	public  String bm_djlx;//单据编号
	public  String dh;//单据号码
	public  String rq;//日期
	public  String id_shop_ps;//配送机构Id
	/**
	 * 0 and other values are not checked here; any int is accepted.
	 */
	public  int flag_sh;//审核标志

	public  String id_shop_rk;//入库机构
	public  String id_jbr;//经办人Id

	public double je_mxtotal;//明细金额合计
	public  int flag_cancel;//作废标志

	public String shop_rk_mc;
	public String jbr_mc;
	public String bz;
}
