/*
 * Holds one payment line of a bill for td_ls_sk: method, amount, card-sale flag, payment number,
 * member, card or coupon number, balance and coupon identifiers. id_bill carries a @Foreign
 * annotation pairing its column with id. The two argument constructors differ only in whether the
 * coupon id and code are set. The class has no other logic, and Td_ls_skcBean reuses it for
 * another table.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Foreign;
import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * android 数据库表 td_ls_sk
 * */
@Table(name = "td_ls_sk")
public class Td_ls_skBean {
	public String id_shop;
	/**
	 * There is no default or generator for id: every constructor either leaves it null or copies
	 * the caller's value.
	 */
	@Id
	@NoAutoIncrement
	public String id; //唯一ID
	@Foreign(column="id_bill", foreign="id")
	public String id_bill; //关联销售单ID
	public Integer xh; //序号
	public String id_pay; //支付方式ID
	public Double je; //金额
	/**
	 * Stored as a String while FLAG_COLLECTION and FLAG_CHANGE are ints, so comparing them needs a
	 * conversion, e.g. String.valueOf(FLAG_COLLECTION) gives "1".
	 */
	public String flag_sk; //售卡标志
	public String dh_pay; //支付单号
	public String id_hy; //会员信息(客户ID)
	public String membercard; //会员卡号/充值卡号/优惠券号
	public Double je_ye; //余额(会员卡/充值卡/优惠券余额)
	public String rq_create; //创建时间
	public String id_yhq; //优惠券ID
	public String bm_yhq; //优惠券编码
	//售卡标志_收款
	public static final int FLAG_COLLECTION = 1;
	//售卡标志_找零
	public static final int FLAG_CHANGE = 2;

	/**
	 * Leaves every field null, including je and je_ye, which have no 0.0 default in this class.
	 */
	public Td_ls_skBean(){

	}

	public String getBm_yhq() {
		return bm_yhq;
	}

	public String getDh_pay() {
		return dh_pay;
	}

	public String getFlag_sk() {
		return flag_sk;
	}

	public String getId() {
		return id;
	}

	public String getId_bill() {
		return id_bill;
	}

	public String getId_hy() {
		return id_hy;
	}

	public String getId_pay() {
		return id_pay;
	}

	public String getId_shop() {
		return id_shop;
	}

	public String getId_yhq() {
		return id_yhq;
	}

	public Double getJe() {
		return je;
	}

	public Double getJe_ye() {
		return je_ye;
	}

	public String getMembercard() {
		return membercard;
	}

	public String getRq_create() {
		return rq_create;
	}

	public Integer getXh() {
		return xh;
	}

	public void setBm_yhq(String bm_yhq) {
		this.bm_yhq = bm_yhq;
	}

	public void setDh_pay(String dh_pay) {
		this.dh_pay = dh_pay;
	}

	public void setFlag_sk(String flag_sk) {
		this.flag_sk = flag_sk;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setId_bill(String id_bill) {
		this.id_bill = id_bill;
	}

	public void setId_hy(String id_hy) {
		this.id_hy = id_hy;
	}

	public void setId_pay(String id_pay) {
		this.id_pay = id_pay;
	}

	public void setId_shop(String id_shop) {
		this.id_shop = id_shop;
	}

	public void setId_yhq(String id_yhq) {
		this.id_yhq = id_yhq;
	}

	public void setJe(Double je) {
		this.je = je;
	}

	public void setJe_ye(Double je_ye) {
		this.je_ye = je_ye;
	}

	public void setMembercard(String membercard) {
		this.membercard = membercard;
	}

	public void setRq_create(String rq_create) {
		this.rq_create = rq_create;
	}

	public void setXh(Integer xh) {
		this.xh = xh;
	}

	@Override
	public String toString() {
		// Prints fields in declaration order, starting with id_shop because it is declared before
		// id. Null Strings appear as 'null'.
		return "Td_ls_skBean{" +
				"id_shop='" + id_shop + '\'' +
				", id='" + id + '\'' +
				", id_bill='" + id_bill + '\'' +
				", xh=" + xh +
				", id_pay='" + id_pay + '\'' +
				", je=" + je +
				", flag_sk='" + flag_sk + '\'' +
				", dh_pay='" + dh_pay + '\'' +
				", id_hy='" + id_hy + '\'' +
				", membercard='" + membercard + '\'' +
				", je_ye=" + je_ye +
				", rq_create='" + rq_create + '\'' +
				", id_yhq='" + id_yhq + '\'' +
				", bm_yhq='" + bm_yhq + '\'' +
				'}';
	}

	/**
	 * This fourteen-argument form sets every field, including the coupon fields id_yhq and bm_yhq.
	 */
	public Td_ls_skBean(String id_shop, String id, String id_bill, Integer xh, String id_pay, Double je, String flag_sk, String dh_pay, String id_hy, String membercard, Double je_ye, String rq_create, String id_yhq, String bm_yhq) {
		this.id_shop = id_shop;
		this.id = id;
		this.id_bill = id_bill;
		this.xh = xh;
		this.id_pay = id_pay;
		this.je = je;
		this.flag_sk = flag_sk;
		this.dh_pay = dh_pay;
		this.id_hy = id_hy;
		this.membercard = membercard;
		this.je_ye = je_ye;
		this.rq_create = rq_create;
		this.id_yhq = id_yhq;
		this.bm_yhq = bm_yhq;
	}

	/**
	 * Matches the fourteen-argument form without its last two parameters, so id_yhq and bm_yhq
	 * stay null until set.
	 */
	public Td_ls_skBean(String id_shop, String id, String id_bill, Integer xh, String id_pay, Double je, String flag_sk, String dh_pay, String id_hy, String membercard, Double je_ye, String rq_create) {
		this.id_shop = id_shop;
		this.id = id;
		this.id_bill = id_bill;
		this.xh = xh;
		this.id_pay = id_pay;
		this.je = je;
		this.flag_sk = flag_sk;
		this.dh_pay = dh_pay;
		this.id_hy = id_hy;
		this.membercard = membercard;
		this.je_ye = je_ye;
		this.rq_create = rq_create;
	}
}
