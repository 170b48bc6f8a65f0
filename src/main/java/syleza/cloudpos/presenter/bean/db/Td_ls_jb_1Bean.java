/*
 * Records one shift handover for a shop and user in td_ls_jb_1: first and last bill times, sales
 * and return totals with their counts, and further amount and count pairs. The three constructors
 * fill different subsets of fields. The empty one sets nothing. The nine-argument one builds a
 * full record marked as handed over, with zero defaults and current timestamps. The three-argument
 * one assigns only a fresh id, the current time, id_shop, id_lszd and id_user. Everything else is
 * plain getters, setters and toString.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

import syleza.cloudpos.presenter.utils.DateUtils;
import syleza.cloudpos.presenter.utils.UuidGenerator;

//交班表
@Table(name = "td_ls_jb_1")
public class Td_ls_jb_1Bean {
	/**
	 * Filled by UuidGenerator in both argument constructors; the empty constructor leaves it null.
	 */
	@Id
	@NoAutoIncrement
	public String id; 				//	唯一ID
	public String id_shop; 				//	所属店面ID
	public String id_lszd; 			//	LS帐套ID
	public String id_user; 			//	交班人
	public String rq_firstbill; 			//	当班首单时间
	public String rq_lastbill; 			//	当班尾单时间
	/**
	 * No field has a default, so with the empty constructor every Double and Integer is null, and
	 * unboxing any of them throws NullPointerException.
	 */
	public Double je_xs; 				//	销售金额
	public Double je_xsth; 				//	销售退货
	public Integer bs_xs; 				//	笔数(销售)
	public Integer bs_xsth; 				//	笔数(退货)
	public Double je_backup;
	public Integer flag_jb; 				//	1:交班, 0：未交班
	public Double je_cz;
	public Integer bs_cz ;
	public String rq_create; 			//	创建时间
	public String rq;//创建时间
	public String rq_jb;//交班时间
	public Double je_timecard;//计次卡销售总金额
	public Integer bs_timecard;//计次卡销售总数

	/**
	 * These values, 0 and 1, match the values stored in flag_jb.
	 */
	public static final int UNSHIFT = 0;   //未交班
	public static final int SHIFTED = 1;   //已交班

	public Td_ls_jb_1Bean() {}

	public Integer getBs_cz() {
		return bs_cz;
	}

	public Integer getBs_timecard() {
		return bs_timecard;
	}

	public Integer getBs_xs() {
		return bs_xs;
	}

	public Integer getBs_xsth() {
		return bs_xsth;
	}

	public Integer getFlag_jb() {
		return flag_jb;
	}

	public String getId() {
		return id;
	}

	public String getId_lszd() {
		return id_lszd;
	}

	public String getId_shop() {
		return id_shop;
	}

	public String getId_user() {
		return id_user;
	}

	public Double getJe_backup() {
		return je_backup;
	}

	public Double getJe_cz() {
		return je_cz;
	}

	public Double getJe_timecard() {
		return je_timecard;
	}

	public Double getJe_xs() {
		return je_xs;
	}

	public Double getJe_xsth() {
		return je_xsth;
	}

	public String getRq() {
		return rq;
	}

	public String getRq_create() {
		return rq_create;
	}

	public String getRq_firstbill() {
		return rq_firstbill;
	}

	public String getRq_jb() {
		return rq_jb;
	}

	public String getRq_lastbill() {
		return rq_lastbill;
	}

	public void setBs_cz(Integer bs_cz) {
		this.bs_cz = bs_cz;
	}

	public void setBs_timecard(Integer bs_timecard) {
		this.bs_timecard = bs_timecard;
	}

	public void setBs_xs(Integer bs_xs) {
		this.bs_xs = bs_xs;
	}

	public void setBs_xsth(Integer bs_xsth) {
		this.bs_xsth = bs_xsth;
	}

	public void setFlag_jb(Integer flag_jb) {
		this.flag_jb = flag_jb;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setId_lszd(String id_lszd) {
		this.id_lszd = id_lszd;
	}

	public void setId_shop(String id_shop) {
		this.id_shop = id_shop;
	}

	public void setId_user(String id_user) {
		this.id_user = id_user;
	}

	public void setJe_backup(Double je_backup) {
		this.je_backup = je_backup;
	}

	public void setJe_cz(Double je_cz) {
		this.je_cz = je_cz;
	}

	public void setJe_timecard(Double je_timecard) {
		this.je_timecard = je_timecard;
	}

	public void setJe_xs(Double je_xs) {
		this.je_xs = je_xs;
	}

	public void setJe_xsth(Double je_xsth) {
		this.je_xsth = je_xsth;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}

	public void setRq_create(String rq_create) {
		this.rq_create = rq_create;
	}

	public void setRq_firstbill(String rq_firstbill) {
		this.rq_firstbill = rq_firstbill;
	}

	public void setRq_jb(String rq_jb) {
		this.rq_jb = rq_jb;
	}

	public void setRq_lastbill(String rq_lastbill) {
		this.rq_lastbill = rq_lastbill;
	}

	@Override
	public String toString() {
		return "Td_ls_jb_1Bean{" +
				"id='" + id + '\'' +
				", id_shop='" + id_shop + '\'' +
				", id_lszd='" + id_lszd + '\'' +
				", id_user='" + id_user + '\'' +
				", rq_firstbill='" + rq_firstbill + '\'' +
				", rq_lastbill='" + rq_lastbill + '\'' +
				", je_xs=" + je_xs +
				", je_xsth=" + je_xsth +
				", bs_xs=" + bs_xs +
				", bs_xsth=" + bs_xsth +
				", je_backup=" + je_backup +
				", flag_jb=" + flag_jb +
				", je_cz=" + je_cz +
				", bs_cz=" + bs_cz +
				", rq_create='" + rq_create + '\'' +
				", rq='" + rq + '\'' +
				", rq_jb='" + rq_jb + '\'' +
				", je_timecard=" + je_timecard +
				", bs_timecard=" + bs_timecard +
				'}';
	}

	/**
	 * Sets flag_jb to 1, which equals SHIFTED, and zeroes je_backup, je_cz and bs_cz. It leaves
	 * rq_jb, je_timecard and bs_timecard null.
	 */
	public Td_ls_jb_1Bean(String id_shop, String id_lszd, String id_user, String rq_firstbill,
						  String rq_lastbill, Double je_xs, Double je_xsth, Integer bs_xs, Integer bs_xsth){
		this.id = UuidGenerator.generateUuid();
		this.id_shop = id_shop;
		this.id_lszd = id_lszd;
		this.id_user = id_user;
		this.rq_firstbill = rq_firstbill;
		this.rq_lastbill = rq_lastbill;
		this.je_xs = je_xs;
		this.je_xsth = je_xsth;
		this.bs_xs = bs_xs;
		this.bs_xsth = bs_xsth;
		this.je_backup = 0.0;
		this.flag_jb = 1;
		this.je_cz = 0.0;
		this.bs_cz = 0;
		// rq and rq_create come from two separate clock reads, so their text can differ if the
		// time moves on between the two calls.
		this.rq = DateUtils.currentDateTimeText();
		this.rq_create = DateUtils.currentDateTimeText();
	}

	/**
	 * Leaves flag_jb, rq_create and every amount and count null, so flag_jb is neither UNSHIFT nor
	 * SHIFTED until a caller sets it.
	 */
	public Td_ls_jb_1Bean(String id_shop, String id_lszd, String id_user) {
		this.id = UuidGenerator.generateUuid();
		this.rq = DateUtils.currentDateTimeText();
		this.id_shop = id_shop;
		this.id_lszd = id_lszd;
		this.id_user = id_user;
	}
}
