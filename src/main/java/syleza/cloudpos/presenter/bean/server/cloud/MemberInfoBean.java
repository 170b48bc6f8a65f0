/*
 * Gathers four parts of one member's data into a single Serializable object that only stores
 * references. je, jf and timescard use the static nested JeBean, JfBean and TimescardBean, while
 * baseinfo takes a Tb_hyBean from the db bean package. Because the nested classes are static, each
 * part can be created and filled on its own and then attached through the outer setters in any
 * order. Nothing computes across the parts, and toString delegates to each part's own toString.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import syleza.cloudpos.presenter.bean.db.Tb_hyBean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups a member's base record, je and jf summaries and a list of timescard entries; it is
 * Serializable, and je and jf hold JeBean and JfBean, which implement Serializable as well.
 */
public class MemberInfoBean implements Serializable {
	private JeBean je;
	private JfBean jf;
	/**
	 * The setter stores the caller's list reference and the getter hands that same list back, so
	 * adding to the returned list changes this object; the field is null until setTimescard runs,
	 * so code that iterates it must check first.
	 */
	private List<TimescardBean> timescard;
	/**
	 * Java serialization writes this field along with the others, so the object stored here and
	 * the list implementation in timescard must be serializable at runtime, or writeObject throws
	 * NotSerializableException.
	 */
	private Tb_hyBean baseinfo;

	/**
	 * The constructor assigns nothing, so je, jf, timescard and baseinfo start null. No class in
	 * this file declares serialVersionUID, so the JVM derives one from each class's shape; adding,
	 * removing or retyping a field makes earlier serialized instances fail to load with
	 * InvalidClassException.
	 */
	public MemberInfoBean() {
	}

	public Tb_hyBean getBaseinfo() {
		return this.baseinfo;
	}

	public MemberInfoBean.JeBean getJe() {
		return this.je;
	}

	public MemberInfoBean.JfBean getJf() {
		return this.jf;
	}

	public List<MemberInfoBean.TimescardBean> getTimescard() {
		return this.timescard;
	}

	public void setBaseinfo(Tb_hyBean baseinfo) {
		this.baseinfo = baseinfo;
	}

	public void setJe(MemberInfoBean.JeBean je) {
		this.je = je;
	}

	public void setJf(MemberInfoBean.JfBean jf) {
		this.jf = jf;
	}

	public void setTimescard(List<MemberInfoBean.TimescardBean> timescard) {
		this.timescard = timescard;
	}

	@Override
	public String toString() {
		// Concatenation calls each part's own toString and turns a null part into the text null
		// instead of throwing; e.g. a bean with only jf set, holding 5.0, prints
		// MemberInfoBean{je=null, jf=JfBean{jf_qm=5.0}, timescard=null, baseinfo=null}.
		return "MemberInfoBean{je=" + this.je + ", jf=" + this.jf + ", timescard=" + this.timescard + ", baseinfo=" + this.baseinfo + "}";
	}

	/**
	 * Holds a single jf_qm value; it implements Serializable, like the other nested
	 * types.
	 */
	public static class JfBean implements Serializable {
		/**
		 * Reads 0.0 until setJf_qm runs, so an unset value and a real zero look the same.
		 */
		private double jf_qm;

		public JfBean() {
		}

		public double getJf_qm() {
			return this.jf_qm;
		}

		public void setJf_qm(double jf_qm) {
			this.jf_qm = jf_qm;
		}

		@Override
		public String toString() {
			return "JfBean{jf_qm=" + this.jf_qm + '}';
		}
	}

	/**
	 * Holds je_qm and je_qm_zs; it implements Serializable.
	 */
	public static class JeBean implements Serializable {
		/**
		 * Two independent doubles; setting one never changes the other, and both read 0.0 until
		 * set.
		 */
		private double je_qm;
		private double je_qm_zs;

		public JeBean() {
		}

		public double getJe_qm() {
			return this.je_qm;
		}

		public double getJe_qm_zs() {
			return this.je_qm_zs;
		}

		public void setJe_qm(double je_qm) {
			this.je_qm = je_qm;
		}

		public void setJe_qm_zs(double je_qm_zs) {
			this.je_qm_zs = je_qm_zs;
		}

		@Override
		public String toString() {
			return "JeBean{je_qm=" + this.je_qm + ", je_qm_zs=" + this.je_qm_zs + '}';
		}
	}

	/**
	 * Holds twenty-nine values, nineteen Strings, nine ints and the double zk, with plain
	 * accessors and no checks. It is static and Serializable like the other nested types, but the
	 * outer baseinfo field is typed Tb_hyBean, so an instance of this class cannot be stored
	 * there.
	 */
	public static class baseinfoBean implements Serializable {
		private String address;
		private String birthday;
		private String credentialno;
		private String email;
		/**
		 * The seven flag fields, like nlast and phoneverify, are ints that read 0 until set;
		 * nothing here limits their range.
		 */
		private int flag_cz;
		private int flag_delete;
		private int flag_jf;
		private int flag_nl;
		private int flag_sex;
		private int flag_stop;
		private int flag_yhlx;
		private String hysr;
		private String id;
		private String id_hyfl;
		private String id_shop;
		private String id_shop_create;
		/**
		 * The accessors are getMMno and setMMno. Under the JavaBeans naming rule, a name whose
		 * first two letters are capitals keeps its case, so the property is MMno, matching this
		 * field name.
		 */
		private String MMno;
		private String membercard;
		private String name;
		private int nlast;
		private String phone;
		private int phoneverify;
		private String qq;
		/**
		 * rq_b, rq_create and rq_e are unparsed Strings; nothing here checks their format or
		 * compares them.
		 */
		private String rq_b;
		private String rq_create;
		private String rq_e;
		private String tel;
		private String zipcode;
		private double zk;

		public baseinfoBean() {
		}

		public String getAddress() {
			return this.address;
		}

		public String getBirthday() {
			return this.birthday;
		}

		public String getCredentialno() {
			return this.credentialno;
		}

		public String getEmail() {
			return this.email;
		}

		public int getFlag_cz() {
			return this.flag_cz;
		}

		public int getFlag_delete() {
			return this.flag_delete;
		}

		public int getFlag_jf() {
			return this.flag_jf;
		}

		public int getFlag_nl() {
			return this.flag_nl;
		}

		public int getFlag_sex() {
			return this.flag_sex;
		}

		public int getFlag_stop() {
			return this.flag_stop;
		}

		public int getFlag_yhlx() {
			return this.flag_yhlx;
		}

		public String getHysr() {
			return this.hysr;
		}

		public String getId() {
			return this.id;
		}

		public String getId_hyfl() {
			return this.id_hyfl;
		}

		public String getId_shop() {
			return this.id_shop;
		}

		public String getId_shop_create() {
			return this.id_shop_create;
		}

		public String getMMno() {
			return this.MMno;
		}

		public String getMembercard() {
			return this.membercard;
		}

		public String getName() {
			return this.name;
		}

		public int getNlast() {
			return this.nlast;
		}

		public String getPhone() {
			return this.phone;
		}

		public int getPhoneverify() {
			return this.phoneverify;
		}

		public String getQq() {
			return this.qq;
		}

		public String getRq_b() {
			return this.rq_b;
		}

		public String getRq_create() {
			return this.rq_create;
		}

		public String getRq_e() {
			return this.rq_e;
		}

		public String getTel() {
			return this.tel;
		}

		public String getZipcode() {
			return this.zipcode;
		}

		public double getZk() {
			return this.zk;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public void setCredentialno(String credentialno) {
			this.credentialno = credentialno;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setFlag_cz(int flag_cz) {
			this.flag_cz = flag_cz;
		}

		public void setFlag_delete(int flag_delete) {
			this.flag_delete = flag_delete;
		}

		public void setFlag_jf(int flag_jf) {
			this.flag_jf = flag_jf;
		}

		public void setFlag_nl(int flag_nl) {
			this.flag_nl = flag_nl;
		}

		public void setFlag_sex(int flag_sex) {
			this.flag_sex = flag_sex;
		}

		public void setFlag_stop(int flag_stop) {
			this.flag_stop = flag_stop;
		}

		public void setFlag_yhlx(int flag_yhlx) {
			this.flag_yhlx = flag_yhlx;
		}

		public void setHysr(String hysr) {
			this.hysr = hysr;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setId_hyfl(String id_hyfl) {
			this.id_hyfl = id_hyfl;
		}

		public void setId_shop(String id_shop) {
			this.id_shop = id_shop;
		}

		public void setId_shop_create(String id_shop_create) {
			this.id_shop_create = id_shop_create;
		}

		public void setMMno(String MMno) {
			this.MMno = MMno;
		}

		public void setMembercard(String membercard) {
			this.membercard = membercard;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNlast(int nlast) {
			this.nlast = nlast;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public void setPhoneverify(int phoneverify) {
			this.phoneverify = phoneverify;
		}

		public void setQq(String qq) {
			this.qq = qq;
		}

		public void setRq_b(String rq_b) {
			this.rq_b = rq_b;
		}

		public void setRq_create(String rq_create) {
			this.rq_create = rq_create;
		}

		public void setRq_e(String rq_e) {
			this.rq_e = rq_e;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public void setZipcode(String zipcode) {
			this.zipcode = zipcode;
		}

		public void setZk(double zk) {
			this.zk = zk;
		}

		@Override
		public String toString() {
			// Lists all twenty-nine fields in its own order and quotes the Strings, so an unset
			// name prints as name='null'.
			return "baseinfoBean{id=\'" + this.id + '\'' + ", id_shop=\'" + this.id_shop + '\'' + ", name=\'" + this.name + '\'' + ", membercard=\'" + this.membercard + '\'' + ", qq=\'" + this.qq + '\'' + ", email=\'" + this.email + '\'' + ", phone=\'" + this.phone + '\'' + ", tel=\'" + this.tel + '\'' + ", address=\'" + this.address + '\'' + ", MMno=\'" + this.MMno + '\'' + ", zipcode=\'" + this.zipcode + '\'' + ", birthday=\'" + this.birthday + '\'' + ", flag_sex=" + this.flag_sex + ", hysr=\'" + this.hysr + '\'' + ", flag_nl=" + this.flag_nl + ", id_hyfl=\'" + this.id_hyfl + '\'' + ", flag_yhlx=" + this.flag_yhlx + ", zk=" + this.zk + ", rq_b=\'" + this.rq_b + '\'' + ", rq_e=\'" + this.rq_e + '\'' + ", flag_stop=" + this.flag_stop + ", rq_create=\'" + this.rq_create + '\'' + ", flag_delete=" + this.flag_delete + ", nlast=" + this.nlast + ", credentialno=\'" + this.credentialno + '\'' + ", phoneverify=" + this.phoneverify + ", flag_jf=" + this.flag_jf + ", flag_cz=" + this.flag_cz + ", id_shop_create=\'" + this.id_shop_create + '\'' + '}';
		}
	}

	/**
	 * Holds nine values for one entry of the outer timescard list, with plain accessors. The three
	 * times counts are independent ints, so times_qm is stored as given and never computed here
	 * from times_in or times_out.
	 */
	public static class TimescardBean implements Serializable {
		/**
		 * day_b and day_e are unparsed Strings; no code here checks or compares them.
		 */
		private String day_b;
		private String day_e;
		private String id;
		private String id_hy;
		private String id_shop_xs;
		private String id_timecard;
		private int times_in;
		private int times_out;
		private int times_qm;

		public TimescardBean() {
		}

		public String getDay_b() {
			return this.day_b;
		}

		public String getDay_e() {
			return this.day_e;
		}

		public String getId() {
			return this.id;
		}

		public String getId_hy() {
			return this.id_hy;
		}

		public String getId_shop_xs() {
			return this.id_shop_xs;
		}

		public String getId_timecard() {
			return this.id_timecard;
		}

		public int getTimes_in() {
			return this.times_in;
		}

		public int getTimes_out() {
			return this.times_out;
		}

		public int getTimes_qm() {
			return this.times_qm;
		}

		public void setDay_b(String day_b) {
			this.day_b = day_b;
		}

		public void setDay_e(String day_e) {
			this.day_e = day_e;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setId_hy(String id_hy) {
			this.id_hy = id_hy;
		}

		public void setId_shop_xs(String id_shop_xs) {
			this.id_shop_xs = id_shop_xs;
		}

		public void setId_timecard(String id_timecard) {
			this.id_timecard = id_timecard;
		}

		public void setTimes_in(int times_in) {
			this.times_in = times_in;
		}

		public void setTimes_out(int times_out) {
			this.times_out = times_out;
		}

		public void setTimes_qm(int times_qm) {
			this.times_qm = times_qm;
		}

		@Override
		public String toString() {
			// The string leaves out the id field but includes id_hy, id_timecard and id_shop_xs,
			// so two entries that differ only in id print identically.
			return "TimescardBean{id_hy=\'" + this.id_hy + '\'' + ", id_timecard=\'" + this.id_timecard + '\'' + ", id_shop_xs=\'" + this.id_shop_xs + '\'' + ", times_in=" + this.times_in + ", times_out=" + this.times_out + ", times_qm=" + this.times_qm + ", day_b=\'" + this.day_b + '\'' + ", day_e=\'" + this.day_e + '\'' + '}';
		}
	}
}
