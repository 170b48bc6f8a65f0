/*
 * Holds one payment amount per bill line and payment method for the td_ls_jb_2 table. flag_type
 * tells sale, return, recharge and recharge-card spending apart. The only constructor fills every
 * field except id.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

import syleza.cloudpos.presenter.utils.UuidGenerator;

//交班明细表
@Table(name = "td_ls_jb_2")
public class Td_ls_jb_2Bean {
	/**
	 * The initializer runs before the constructor body, so each new instance gets its own UUID,
	 * and setId can replace it.
	 */
	@Id
	@NoAutoIncrement
	public String id = UuidGenerator.generateUuid(); //唯一ID
	public String id_shop; //所属店面ID
	public String id_bill; //单据ID
	public Integer xh; //序号
	public Double je; //金额
	public String id_pay; //支付方式ID
	/**
	 * Neither the constructor nor setFlag_type checks the value against the constants 1 to 4
	 * below, so any Integer, or null, is stored.
	 */
	public Integer flag_type; //数据类型, 1:销售,2:退货，3：充值卡充值，4：充值卡消费
	public String rq_create; //创建时间

	//销售
	public static final int SALES = 1;
	//退货
	public static final int RETURNS = 2;
	//充值
	public static final int RECHARGE = 3;
	//充值卡消费
	public static final int redeem = 4;

	/**
	 * Because this is the only constructor, every instance needs all seven values, and rq_create
	 * comes from the caller rather than the clock.
	 */
	public Td_ls_jb_2Bean( String id_shop, String id_bill, Integer xh,
						   Double je, String id_pay, Integer flag_type, String rq_create) {
		this.id_shop = id_shop;
		this.id_bill = id_bill;
		this.xh = xh;
		this.je = je;
		this.id_pay = id_pay;
		this.flag_type = flag_type;
		this.rq_create = rq_create;
	}

	public Integer getFlag_type() {
		return flag_type;
	}

	public String getId() {
		return id;
	}

	public String getId_bill() {
		return id_bill;
	}

	public String getId_pay() {
		return id_pay;
	}

	public String getId_shop() {
		return id_shop;
	}

	public Double getJe() {
		return je;
	}

	public String getRq_create() {
		return rq_create;
	}

	public Integer getXh() {
		return xh;
	}

	public void setFlag_type(Integer flag_type) {
		this.flag_type = flag_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setId_bill(String id_bill) {
		this.id_bill = id_bill;
	}

	public void setId_pay(String id_pay) {
		this.id_pay = id_pay;
	}

	public void setId_shop(String id_shop) {
		this.id_shop = id_shop;
	}

	public void setJe(Double je) {
		this.je = je;
	}

	public void setRq_create(String rq_create) {
		this.rq_create = rq_create;
	}

	public void setXh(Integer xh) {
		this.xh = xh;
	}

	@Override
	public String toString() {
		return "Td_ls_jb_2Bean{" +
				"id='" + id + '\'' +
				", id_shop='" + id_shop + '\'' +
				", id_bill='" + id_bill + '\'' +
				", xh=" + xh +
				", je=" + je +
				", id_pay='" + id_pay + '\'' +
				", flag_type=" + flag_type +
				", rq_create='" + rq_create + '\'' +
				'}';
	}
}
