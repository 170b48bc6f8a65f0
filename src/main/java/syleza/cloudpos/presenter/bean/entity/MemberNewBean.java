/*
 * Carries one member's contact data, card fields, flags, balances and dates as private fields,
 * each with one getter and one setter and no logic beyond storing and returning. It implements
 * Serializable, so an instance can be written with Java serialization as long as every field value
 * is itself serializable. Several values appear twice, once as an int or code and once as a
 * separate *_cn string, and nothing keeps the two copies in step.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

public class MemberNewBean implements Serializable {

    /**
     * je_qm_zs, je_zqm, jf_qm, je_qm and zk are doubles, so a value such as 0.1 is held as a
     * binary approximation; adding 0.1 and 0.2 directly gives 0.30000000000000004 rather than 0.3.
     */
    private double je_qm_zs;
    private String hy_hysr;
    private String id_hy_interface;
    private String id_hy_shop_interface;
    private String hy_flag_sex_cn;
    /**
     * birthday, rq_create, rq_b and rq_e are plain strings with no parsing, so their format is
     * whatever the setter received.
     */
    private String birthday;
    private double je_zqm;
    private double jf_qm;
    private String phone;
    private double je_qm;
    private String mmno;
    /**
     * flag_stop and the other int flags start at 0 when never set.
     */
    private int flag_stop;
    private String zipcode;
    /**
     * hy_hysr_cn is stored apart from hy_hysr; setting one leaves the other as it was, so a caller
     * that changes the code must also set this text itself.
     */
    private String hy_hysr_cn;
    /**
     * hy_flag_sex and hy_flag_sex_cn are independent in the same way; for example,
     * setHy_flag_sex(1) does not touch the text returned by getHy_flag_sex_cn.
     */
    private int hy_flag_sex;
    private String hy_flag_nl_y;
    private String membercard;
    private String id_hyfl_interface;
    private String hy_name;
    private int hy_flag_nl;
    /**
     * row_no has no range check and starts at 0.
     */
    private int row_no;
    private String id_hy;
    private double zk;
    private String id_shop_create;
    private int flag_yhlx;
    private String rq_create;
    private String address;
    private String email;
    private String credentialno;
    private String rq_b;
    private String id;
    private int flag_cz;
    /**
     * Typed as Object; because the class is Serializable, whatever is stored here must also be
     * serializable, or writing the bean throws NotSerializableException.
     */
    private Object wxmembercard;
    private String hyfl_mc;
    private String qq;
    /**
     * flag_yhlx_cn is not derived from flag_yhlx, so both must be set whenever either changes.
     */
    private String flag_yhlx_cn;
    private String id_hyfl;
    private String rq_e;
    private String tel;
    private String id_shop;
    private int flag_jf;
    /**
     * pwd is stored and returned exactly as given; it is not transient, so it is included whenever
     * the bean is serialized.
     */
    private String pwd;

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCredentialno() {
        return credentialno;
    }

    public String getEmail() {
        return email;
    }

    public int getFlag_cz() {
        return flag_cz;
    }

    public int getFlag_jf() {
        return flag_jf;
    }

    public int getFlag_stop() {
        return flag_stop;
    }

    public int getFlag_yhlx() {
        return flag_yhlx;
    }

    public String getFlag_yhlx_cn() {
        return flag_yhlx_cn;
    }

    public int getHy_flag_nl() {
        return hy_flag_nl;
    }

    public String getHy_flag_nl_y() {
        return hy_flag_nl_y;
    }

    public int getHy_flag_sex() {
        return hy_flag_sex;
    }

    public String getHy_flag_sex_cn() {
        return hy_flag_sex_cn;
    }

    public String getHy_hysr() {
        return hy_hysr;
    }

    public String getHy_hysr_cn() {
        return hy_hysr_cn;
    }

    public String getHy_name() {
        return hy_name;
    }

    public String getHyfl_mc() {
        return hyfl_mc;
    }

    public String getId() {
        return id;
    }

    public String getId_hy() {
        return id_hy;
    }

    public String getId_hy_interface() {
        return id_hy_interface;
    }

    public String getId_hy_shop_interface() {
        return id_hy_shop_interface;
    }

    public String getId_hyfl() {
        return id_hyfl;
    }

    public String getId_hyfl_interface() {
        return id_hyfl_interface;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_shop_create() {
        return id_shop_create;
    }

    public double getJe_qm() {
        return je_qm;
    }

    public double getJe_qm_zs() {
        return je_qm_zs;
    }

    public double getJe_zqm() {
        return je_zqm;
    }

    public double getJf_qm() {
        return jf_qm;
    }

    public String getMembercard() {
        return membercard;
    }

    public String getMmno() {
        return mmno;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    public String getQq() {
        return qq;
    }

    public int getRow_no() {
        return row_no;
    }

    public String getRq_b() {
        return rq_b;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRq_e() {
        return rq_e;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Returns the stored Object unchanged, so callers must cast it themselves.
     */
    public Object getWxmembercard() {
        return wxmembercard;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * Returns the double zk; a bean whose zk was never set reads 0.0.
     */
    public double getZk() {
        return zk;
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

    public void setFlag_jf(int flag_jf) {
        this.flag_jf = flag_jf;
    }

    public void setFlag_stop(int flag_stop) {
        this.flag_stop = flag_stop;
    }

    public void setFlag_yhlx(int flag_yhlx) {
        this.flag_yhlx = flag_yhlx;
    }

    public void setFlag_yhlx_cn(String flag_yhlx_cn) {
        this.flag_yhlx_cn = flag_yhlx_cn;
    }

    public void setHy_flag_nl(int hy_flag_nl) {
        this.hy_flag_nl = hy_flag_nl;
    }

    public void setHy_flag_nl_y(String hy_flag_nl_y) {
        this.hy_flag_nl_y = hy_flag_nl_y;
    }

    public void setHy_flag_sex(int hy_flag_sex) {
        this.hy_flag_sex = hy_flag_sex;
    }

    public void setHy_flag_sex_cn(String hy_flag_sex_cn) {
        this.hy_flag_sex_cn = hy_flag_sex_cn;
    }

    public void setHy_hysr(String hy_hysr) {
        this.hy_hysr = hy_hysr;
    }

    public void setHy_hysr_cn(String hy_hysr_cn) {
        this.hy_hysr_cn = hy_hysr_cn;
    }

    public void setHy_name(String hy_name) {
        this.hy_name = hy_name;
    }

    public void setHyfl_mc(String hyfl_mc) {
        this.hyfl_mc = hyfl_mc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_hy(String id_hy) {
        this.id_hy = id_hy;
    }

    public void setId_hy_interface(String id_hy_interface) {
        this.id_hy_interface = id_hy_interface;
    }

    public void setId_hy_shop_interface(String id_hy_shop_interface) {
        this.id_hy_shop_interface = id_hy_shop_interface;
    }

    public void setId_hyfl(String id_hyfl) {
        this.id_hyfl = id_hyfl;
    }

    public void setId_hyfl_interface(String id_hyfl_interface) {
        this.id_hyfl_interface = id_hyfl_interface;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_shop_create(String id_shop_create) {
        this.id_shop_create = id_shop_create;
    }

    public void setJe_qm(double je_qm) {
        this.je_qm = je_qm;
    }

    public void setJe_qm_zs(double je_qm_zs) {
        this.je_qm_zs = je_qm_zs;
    }

    public void setJe_zqm(double je_zqm) {
        this.je_zqm = je_zqm;
    }

    public void setJf_qm(double jf_qm) {
        this.jf_qm = jf_qm;
    }

    public void setMembercard(String membercard) {
        this.membercard = membercard;
    }

    public void setMmno(String mmno) {
        this.mmno = mmno;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRow_no(int row_no) {
        this.row_no = row_no;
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

    public void setWxmembercard(Object wxmembercard) {
        this.wxmembercard = wxmembercard;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * Accepts any double, including negative values or NaN, with no check.
     */
    public void setZk(double zk) {
        this.zk = zk;
    }
}
