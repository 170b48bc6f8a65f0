package syleza.cloudpos.presenter.bean.entity;

import syleza.cloudpos.presenter.bean.db.Tb_promoteBean;
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：商品类
 */
@SuppressWarnings("all")
public class Goods implements Serializable, Cloneable {
	public static final String UN_HANDLE = "no";
	public String id;
	/**
	 * tb_spfl id
	 */
	public String id_spfl;
	public Integer flag_type = 1;//type  ( 1. 商品 2. 服务)
	public Integer flag_delete = 0;//是否删除（0，未删除；1，已删除）
	public String name; //商品名
	public String id_kcsp;//库存商品id
	public String id_shop_create;
	public String barcode;//条码
	public String yxq;//有效期
	public String preferential;//优惠说明
	public String type;//分类名
	public String unit;//单位
	public String size = "";//尺码
	public String color = "";//颜色
	public String cd;//产地
	public String style;//款式,型号
	public String groupNumber;//组合编号
	public String id_sp;//商品id
	public String id_gys;//供应商id
	public String gys_mc;
	public String scrq;//生产日期
	public String bm_djlx;
	public int flag_czfs;//库存操作方式
	public int is_dj_hy = 0;//指定会员等级售价（实时读取门店售价使用）
	public double dj_ps;
	public double sl_billxl;
	public String bm_djlx_zsz;
	public String rulename_cx_zsz;
	public double sl_cx_zsz;
	public String id_billcx_zsz = "";
	public double je_cx_yh_zsz = 0.0;
	public String brandName;//品牌名称
	public String id_pp;//品牌id
	public int canPromoteType = 0;
	public double dj_ls;//零售
	public double dj_ls_min = 0.0;
	/**
	 * Boxed Double, so null can mean no price set, unlike the primitive price fields that default
	 * to 0.0.
	 */
	public Double price;//售价
	public Double adsPrice;//临时调价售价
	public Double lockPrice;//会员锁价
	public List<Goods> dbzList;//多包装列表
	public double dj_jh;//进货价
	public double dj_pf_temp;//临时批发价
	public double dj_pf;//批发价
	public double dj_pf2;//批发价2
	public double dj_pf3;//批发价3
	public double dj_pf4;//批发价4
	public double dj_hy;//会员价
	public boolean is_tj = false;
	public double dj_tj = 0.0;
	public double dj_tj_hy = 0.0;//会员特价（VIP特价）
	public String rq_tj_b;
	public String rq_tj_e;
	public String rq_tj_hy_b;
	public String rq_tj_hy_e;
	public String pic_min;
	public String pic_min1;//小图

	public double dj_tj_cx;
	public double dj_hy2;//会员价2
	public double dj_hy3;//会员价3

	/**
	 * Empty string rather than null, so string comparisons on this field cannot throw before a
	 * promotion is applied.
	 */
	public String id_billcx = "";//参与促销的单ID
	public double dj_cltj;
	public String cx_rule_name;//优惠原因
	/**
	 * Defaults to "no", the same text as UN_HANDLE.
	 */
	public String cx_style_name = "no";//优惠原因
	public String cx_zh_group = "";//优惠组号
	public double sl_cx;//优惠数量
	public double je_yh = 0.0;//优惠金额
	public double je_yh_total;//优惠金额
	public double je_yh_cx = 0.0;//优惠金额
	public Tb_shopspBean tb_shopspBean;
	public int flag_tj = 1;
	/**
	 * 销售数量
	 */
	public double quantity = 0;
	public double je = 0.0;//金额
	public double je_zk = 0.0; //不参与折扣金额
	public int flag_nozk = 0;
	public double je_ys = 0.0;//最后金额

	/**
	 * 1 means no discount; 0.9 would charge 90% of the price.
	 */
	public double discount = 1;//折扣率

	public String pic_path = "";//图片路径(网络路径)
	public int picDrawable = -1;//图片
	public String gg;//规格
	public String bz;
	public String zjm ;//助记码
	public String fl_path;//商品分类全路径
	public String encoding;//商品编码

	//库存属性
	public double sl_qc;//期初库存
	public double sl_qm;//期末库存
	public double sl_cl;
	public double zhl;//转换率
	public double maxValueQ;
	public double sl_kc_min;//库存量下限
	public double sl_kc_max;//库存量上限
	public boolean isJjg = false;


	/**
	 * 原单退货使用，是否是退货单
	 */
	public boolean isReturnBill;

	public boolean isPresent;
	public int xh;
	public Tb_promoteBean promoteBean;
	//选中
	public boolean isSelected;

	@Deprecated
	public double subTotal;

	public double membershipPriceNow;
	public double je_mo_ling;
	public double weighMoney = 0.0; //商品重量总价
	public double je_qc; //商品期初金额
	public double oldQuantity; //原单退货数量
	public boolean isMl;
	/** 是否是会员共享商品，true：是 false：不是*/
	public boolean join=false;

	public int validity;

	public boolean isLock;

	@Override
	public Goods clone() throws CloneNotSupportedException {
		// super.clone() is a shallow copy: dbzList, tb_shopspBean and promoteBean stay shared with
		// the original, so changing the list or those beans through a clone also changes the
		// source item.
		return (Goods) super.clone();
	}
}
