/*
 * Plain mutable holder of thirty-eight values, twenty-nine Strings and nine ints, built with the
 * no-arg constructor, filled through setters and read through getters. No method validates input,
 * normalizes text or keeps one field in step with another, so each value is exactly what the last
 * setter stored. String fields start null and int fields start at 0, and toString writes every
 * field on one line.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class LoginAccountBean {
	private String address;
	private String bm;
	private String bz;
	private String companyname;
	private String companyno;
	private String customerservice;
	private String dealer;
	private String email;
	private String fax;
	/**
	 * The five flag fields are ints that read 0 until set, so a flag the source never sent looks
	 * the same as one sent as 0; nothing here limits them to particular values.
	 */
	private int flag_delete;
	private int flag_industry;
	private int flag_master;
	private int flag_sex;
	private int flag_state;
	private String id;
	/**
	 * id_city, id_county and id_province are ints, while every other id field is a String, so
	 * these three read 0 rather than null when unset and cannot hold a non-numeric identifier.
	 */
	private int id_city;
	private int id_county;
	private String id_create;
	private String id_cyuser;
	private String id_edit;
	private String id_father;
	/**
	 * id_masteruser and flag_master are independent fields; nothing here sets one from the other.
	 */
	private String id_masteruser;
	private int id_province;
	private String id_shop;
	private String job;
	private String name;
	private String oemcode;
	private String password;
	private String phone;
	private String qq;
	/**
	 * The four rq fields are kept as unparsed Strings, so whatever format arrives is stored as is,
	 * and no code here compares one with another.
	 */
	private String rq_create;
	private String rq_edit;
	private String rq_start;
	private String rq_stop;
	private String tel;
	/**
	 * username and name are separate fields; setting either one never changes the other.
	 */
	private String username;
	/**
	 * A plain int with no increment or comparison logic here; it changes only through setVersion
	 * and reads 0 until then.
	 */
	private int version;
	private String zipcode;

	/**
	 * No field is assigned here, so a caller that skips a setter gets null or 0 back from the
	 * matching getter.
	 */
	public LoginAccountBean() {
	}

	public String getAddress() {
		return this.address;
	}

	public String getBm() {
		return this.bm;
	}

	public String getBz() {
		return this.bz;
	}

	public String getCompanyname() {
		return this.companyname;
	}

	public String getCompanyno() {
		return this.companyno;
	}

	public String getCustomerservice() {
		return this.customerservice;
	}

	public String getDealer() {
		return this.dealer;
	}

	public String getEmail() {
		return this.email;
	}

	public String getFax() {
		return this.fax;
	}

	public int getFlag_delete() {
		return this.flag_delete;
	}

	public int getFlag_industry() {
		return this.flag_industry;
	}

	public int getFlag_master() {
		return this.flag_master;
	}

	public int getFlag_sex() {
		return this.flag_sex;
	}

	public int getFlag_state() {
		return this.flag_state;
	}

	public String getId() {
		return this.id;
	}

	public int getId_city() {
		return this.id_city;
	}

	public int getId_county() {
		return this.id_county;
	}

	public String getId_create() {
		return this.id_create;
	}

	public String getId_cyuser() {
		return this.id_cyuser;
	}

	public String getId_edit() {
		return this.id_edit;
	}

	public String getId_father() {
		return this.id_father;
	}

	public String getId_masteruser() {
		return this.id_masteruser;
	}

	public int getId_province() {
		return this.id_province;
	}

	public String getId_shop() {
		return this.id_shop;
	}

	public String getJob() {
		return this.job;
	}

	public String getName() {
		return this.name;
	}

	public String getOemcode() {
		return this.oemcode;
	}

	public String getPassword() {
		return this.password;
	}

	public String getPhone() {
		return this.phone;
	}

	public String getQq() {
		return this.qq;
	}

	public String getRq_create() {
		return this.rq_create;
	}

	public String getRq_edit() {
		return this.rq_edit;
	}

	public String getRq_start() {
		return this.rq_start;
	}

	public String getRq_stop() {
		return this.rq_stop;
	}

	public String getTel() {
		return this.tel;
	}

	public String getUsername() {
		return this.username;
	}

	public int getVersion() {
		return this.version;
	}

	public String getZipcode() {
		return this.zipcode;
	}

	/**
	 * Setters assign the argument directly, with no null check or trimming, so calling
	 * setAddress(null) after a real address clears the field back to null.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setBm(String bm) {
		this.bm = bm;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public void setCompanyno(String companyno) {
		this.companyno = companyno;
	}

	public void setCustomerservice(String customerservice) {
		this.customerservice = customerservice;
	}

	public void setDealer(String dealer) {
		this.dealer = dealer;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setFlag_delete(int flag_delete) {
		this.flag_delete = flag_delete;
	}

	public void setFlag_industry(int flag_industry) {
		this.flag_industry = flag_industry;
	}

	public void setFlag_master(int flag_master) {
		this.flag_master = flag_master;
	}

	public void setFlag_sex(int flag_sex) {
		this.flag_sex = flag_sex;
	}

	public void setFlag_state(int flag_state) {
		this.flag_state = flag_state;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setId_city(int id_city) {
		this.id_city = id_city;
	}

	public void setId_county(int id_county) {
		this.id_county = id_county;
	}

	public void setId_create(String id_create) {
		this.id_create = id_create;
	}

	public void setId_cyuser(String id_cyuser) {
		this.id_cyuser = id_cyuser;
	}

	public void setId_edit(String id_edit) {
		this.id_edit = id_edit;
	}

	public void setId_father(String id_father) {
		this.id_father = id_father;
	}

	public void setId_masteruser(String id_masteruser) {
		this.id_masteruser = id_masteruser;
	}

	public void setId_province(int id_province) {
		this.id_province = id_province;
	}

	public void setId_shop(String id_shop) {
		this.id_shop = id_shop;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOemcode(String oemcode) {
		this.oemcode = oemcode;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setRq_create(String rq_create) {
		this.rq_create = rq_create;
	}

	public void setRq_edit(String rq_edit) {
		this.rq_edit = rq_edit;
	}

	public void setRq_start(String rq_start) {
		this.rq_start = rq_start;
	}

	public void setRq_stop(String rq_stop) {
		this.rq_stop = rq_stop;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	@Override
	public String toString() {
		// Fields appear in a different order from their declarations. Strings are wrapped in
		// single quotes and ints are left bare. Because concatenation turns null into the text
		// null, an unset email prints as email='null', which cannot be told apart from the literal
		// string null.
		return "LoginAccountBean{dealer=\'" + this.dealer + '\'' + ", oemcode=\'" + this.oemcode + '\'' + ", customerservice=\'" + this.customerservice + '\'' + ", companyno=\'" + this.companyno + '\'' + ", flag_industry=" + this.flag_industry + ", id_cyuser=\'" + this.id_cyuser + '\'' + ", id_masteruser=\'" + this.id_masteruser + '\'' + ", id=\'" + this.id + '\'' + ", username=\'" + this.username + '\'' + ", password=\'" + this.password + '\'' + ", id_shop=\'" + this.id_shop + '\'' + ", name=\'" + this.name + '\'' + ", companyname=\'" + this.companyname + '\'' + ", flag_sex=" + this.flag_sex + ", id_father=\'" + this.id_father + '\'' + ", job=\'" + this.job + '\'' + ", qq=\'" + this.qq + '\'' + ", email=\'" + this.email + '\'' + ", phone=\'" + this.phone + '\'' + ", tel=\'" + this.tel + '\'' + ", fax=\'" + this.fax + '\'' + ", version=" + this.version + ", rq_start=\'" + this.rq_start + '\'' + ", rq_stop=\'" + this.rq_stop + '\'' + ", flag_state=" + this.flag_state + ", flag_master=" + this.flag_master + ", bz=\'" + this.bz + '\'' + ", id_province=" + this.id_province + ", id_city=" + this.id_city + ", id_county=" + this.id_county + ", zipcode=\'" + this.zipcode + '\'' + ", address=\'" + this.address + '\'' + ", id_create=\'" + this.id_create + '\'' + ", rq_create=\'" + this.rq_create + '\'' + ", id_edit=\'" + this.id_edit + '\'' + ", rq_edit=\'" + this.rq_edit + '\'' + ", flag_delete=" + this.flag_delete + ", bm=\'" + this.bm + '\'' + '}';
	}
}
