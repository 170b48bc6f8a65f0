/*
 * Holds one line item of a sales bill for the td_ls_2 table: shop, bill and sequence number,
 * product and unit, quantity, several unit prices, amounts, discounts, promotion and
 * gift-promotion links, and points. Callers read and write the data through the public fields or
 * through the matching getter and setter pairs. Those accessors add no checks or conversions, and
 * toString is the only other logic. Td_ls_2cBean extends this class and can copy all of these
 * fields into itself in one call.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

//销售流水明细表(客户端流水)
@Table(name="td_ls_2")
public class Td_ls_2Bean {
	/**
	 * Primary key of the row; annotations @Id and @NoAutoIncrement are applied only to this field in the table.
	 */
	@Id
	@NoAutoIncrement
	public String id;  				        //主键
	/**
	 * Each Double amount or quantity starts at 0.0, so a new row reads zero rather than null until
	 * a setter stores null. The String fields and xh start as null.
	 */
	public Double dj_tj = 0.0;        //统计单价
	public String id_shop;  					//店面ID
	public String id_bill;  					//流水单号
	/**
	 * This is a boxed Integer with no default, so it stays null until set, and unboxing it
	 * directly would throw NullPointerException.
	 */
	public Integer xh;  					    //流水序号
	public String id_shopsp;					//品牌商品ID
	public String id_sp;  					//商品ID
	public String dw;  						//单位
	public Double sl = 0.0;					//数量
    public Double dj = 0.0;  					//单价
    public Double dj_hy = 0.0;					//会员价
    public Double dj_ls = 0.0;  				//零售价
    public Double je = 0.0;                    //金额
    public Double zk = 0.0;                    //折扣统计
    public Double je_zk = 0.0;                    //折扣金额
    public Double je_yh = 0.0;  				//优惠金额
    public Double je_yh_total = 0.0;  			//优惠总金额
    public Double je_yh_fp = 0.0;  			//优惠金额(打包支付)
    public Double je_ys = 0.0;  				//应收金额
    public Double sl_cx = 0.0;  				//当前商品参与促销数量
    public String id_billcx;  					//促销单号
    public String rulename_cx;  				//促销单名称
    public Double je_yh_cx = 0.0;  			//商品的单品优惠总金额
    
    public Double sl_cx_zsz = 0.0;  			//当前商品参与买赠数量
    public String id_billcx_zsz;  				//促销单号(买赠)
    public Double je_yh_cx_zsz = 0.0;  		//商品的买赠优惠总金额
    public String rulename_cx_zsz;  			//促销单名称(买赠)
    public Double jf_sp = 0.0;                 //商品的积分
    public Double jf_yd = 0.0;                 //移动积分
    public String rq_create; //创建时间
    public String bz;//备注信息
    public String id_timecard;//关联的计次卡数据id
    /**
     * Unlike every other amount, this is a primitive double, so it defaults to 0.0 and can never
     * hold null.
     */
    public double je_payyh_fp;

	/**
	 * The constructor leaves id null, and nothing in this class generates a key, so callers supply
	 * it through setId or the public field.
	 */
	public Td_ls_2Bean() {
	}

	public String getBz() {
		return bz;
	}

	public Double getDj() {
		return dj;
	}

	public Double getDj_hy() {
		return dj_hy;
	}

	public Double getDj_ls() {
		return dj_ls;
	}

	public Double getDj_tj() {
		return dj_tj;
	}

	public String getDw() {
		return dw;
	}

	public String getId() {
		return id;
	}

	public String getId_bill() {
		return id_bill;
	}

	public String getId_billcx() {
		return id_billcx;
	}

	public String getId_billcx_zsz() {
		return id_billcx_zsz;
	}

	public String getId_shop() {
		return id_shop;
	}

	public String getId_shopsp() {
		return id_shopsp;
	}

	public String getId_sp() {
		return id_sp;
	}

	public String getId_timecard() {
		return id_timecard;
	}

	public Double getJe() {
		return je;
	}

	/**
	 * Returns the primitive field directly, so callers always get a number, which is 0.0 if it was
	 * never set.
	 */
	public double getJe_payyh_fp() {
		return je_payyh_fp;
	}

	public Double getJe_yh() {
		return je_yh;
	}

	public Double getJe_yh_cx() {
		return je_yh_cx;
	}

	public Double getJe_yh_cx_zsz() {
		return je_yh_cx_zsz;
	}

	public Double getJe_yh_fp() {
		return je_yh_fp;
	}

	public Double getJe_yh_total() {
		return je_yh_total;
	}

	public Double getJe_ys() {
		return je_ys;
	}

	public Double getJe_zk() {
		return je_zk;
	}

	public Double getJf_sp() {
		return jf_sp;
	}

	public Double getJf_yd() {
		return jf_yd;
	}

	public String getRq_create() {
		return rq_create;
	}

	public String getRulename_cx() {
		return rulename_cx;
	}

	public String getRulename_cx_zsz() {
		return rulename_cx_zsz;
	}

	public Double getSl() {
		return sl;
	}

	public Double getSl_cx() {
		return sl_cx;
	}

	public Double getSl_cx_zsz() {
		return sl_cx_zsz;
	}

	public Integer getXh() {
		return xh;
	}

	public Double getZk() {
		return zk;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public void setDj(Double dj) {
		this.dj = dj;
	}

	public void setDj_hy(Double dj_hy) {
		this.dj_hy = dj_hy;
	}

	public void setDj_ls(Double dj_ls) {
		this.dj_ls = dj_ls;
	}

	public void setDj_tj(Double dj_tj) {
		this.dj_tj = dj_tj;
	}

	public void setDw(String dw) {
		this.dw = dw;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setId_bill(String id_bill) {
		this.id_bill = id_bill;
	}

	public void setId_billcx(String id_billcx) {
		this.id_billcx = id_billcx;
	}

	public void setId_billcx_zsz(String id_billcx_zsz) {
		this.id_billcx_zsz = id_billcx_zsz;
	}

	public void setId_shop(String id_shop) {
		this.id_shop = id_shop;
	}

	public void setId_shopsp(String id_shopsp) {
		this.id_shopsp = id_shopsp;
	}

	public void setId_sp(String id_sp) {
		this.id_sp = id_sp;
	}

	public void setId_timecard(String id_timecard) {
		this.id_timecard = id_timecard;
	}

	public void setJe(Double je) {
		this.je = je;
	}

	/**
	 * Because the parameter is a primitive double, a null Double argument fails with
	 * NullPointerException during unboxing, before the field is touched.
	 */
	public void setJe_payyh_fp(double je_payyh_fp) {
		this.je_payyh_fp = je_payyh_fp;
	}

	public void setJe_yh(Double je_yh) {
		this.je_yh = je_yh;
	}

	public void setJe_yh_cx(Double je_yh_cx) {
		this.je_yh_cx = je_yh_cx;
	}

	public void setJe_yh_cx_zsz(Double je_yh_cx_zsz) {
		this.je_yh_cx_zsz = je_yh_cx_zsz;
	}

	public void setJe_yh_fp(Double je_yh_fp) {
		this.je_yh_fp = je_yh_fp;
	}

	public void setJe_yh_total(Double je_yh_total) {
		this.je_yh_total = je_yh_total;
	}

	public void setJe_ys(Double je_ys) {
		this.je_ys = je_ys;
	}

	public void setJe_zk(Double je_zk) {
		this.je_zk = je_zk;
	}

	public void setJf_sp(Double jf_sp) {
		this.jf_sp = jf_sp;
	}

	public void setJf_yd(Double jf_yd) {
		this.jf_yd = jf_yd;
	}

	public void setRq_create(String rq_create) {
		this.rq_create = rq_create;
	}

	public void setRulename_cx(String rulename_cx) {
		this.rulename_cx = rulename_cx;
	}

	public void setRulename_cx_zsz(String rulename_cx_zsz) {
		this.rulename_cx_zsz = rulename_cx_zsz;
	}

	/**
	 * Accepts null, which replaces the 0.0 default, and any later arithmetic that unboxes getSl()
	 * would then throw NullPointerException.
	 */
	public void setSl(Double sl) {
		this.sl = sl;
	}

	public void setSl_cx(Double sl_cx) {
		this.sl_cx = sl_cx;
	}

	public void setSl_cx_zsz(Double sl_cx_zsz) {
		this.sl_cx_zsz = sl_cx_zsz;
	}

	public void setXh(Integer xh) {
		this.xh = xh;
	}

	public void setZk(Double zk) {
		this.zk = zk;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order. String fields are wrapped in single quotes, so
		// an unset id shows as id='null', while numeric fields print bare, e.g. sl=2.0.
		return "Td_ls_2Bean{" +
				"id='" + id + '\'' +
				", dj_tj=" + dj_tj +
				", id_shop='" + id_shop + '\'' +
				", id_bill='" + id_bill + '\'' +
				", xh=" + xh +
				", id_shopsp='" + id_shopsp + '\'' +
				", id_sp='" + id_sp + '\'' +
				", dw='" + dw + '\'' +
				", sl=" + sl +
				", dj=" + dj +
				", dj_hy=" + dj_hy +
				", dj_ls=" + dj_ls +
				", je=" + je +
				", zk=" + zk +
				", je_zk=" + je_zk +
				", je_yh=" + je_yh +
				", je_yh_total=" + je_yh_total +
				", je_yh_fp=" + je_yh_fp +
				", je_ys=" + je_ys +
				", sl_cx=" + sl_cx +
				", id_billcx='" + id_billcx + '\'' +
				", rulename_cx='" + rulename_cx + '\'' +
				", je_yh_cx=" + je_yh_cx +
				", sl_cx_zsz=" + sl_cx_zsz +
				", id_billcx_zsz='" + id_billcx_zsz + '\'' +
				", je_yh_cx_zsz=" + je_yh_cx_zsz +
				", rulename_cx_zsz='" + rulename_cx_zsz + '\'' +
				", jf_sp=" + jf_sp +
				", jf_yd=" + jf_yd +
				", rq_create='" + rq_create + '\'' +
				", bz='" + bz + '\'' +
				", id_timecard='" + id_timecard + '\'' +
				", je_payyh_fp=" + je_payyh_fp +
				'}';
	}
}
