/*
 * Builds a member record from either a cloud query result or a stored member row, copying id,
 * name, discount, contact, card, dates, sex, type and flags. Each of the four filled constructors
 * copies a different subset, so which fields are set depends on the source, and the rest keep the
 * defaults declared here. Balance and score are set only from the query result, and the source row
 * is kept in tb_hyBean.
 */
package syleza.cloudpos.presenter.bean.entity;

import syleza.cloudpos.presenter.bean.db.Tb_hyBean;
import syleza.cloudpos.presenter.bean.server.cloud.MemberInfoBean;
import syleza.cloudpos.presenter.utils.DoubleUtil;

import java.io.Serializable;

/**
 * 描述：会员实体类
 */

public class Member implements Serializable {
    /**
     * These are the values for birthdayType; no constructor here sets birthdayType, so it stays
     * GREGORIAN unless assigned.
     */
    public static final int GREGORIAN = 0;//公历
    public static final int LUNAR = 1;//农历
    /**
     * These are constants for sex; the constructors copy flag_sex as is, without checking it
     * against these values.
     */
    public static final int MALE = 1;//男
    public static final int FEMALE = 2;//女
    /**
     * String fields default to empty text rather than null, and discount defaults to 1.0.
     */
    public String id = "";
    public String name = "";
    public Double discount = 1.0;
    public String typeId = "";
    public String type = "";//等级
    public double score = 0;//积分
    public Double balance = 0.0;//余额
    public String phone = "";
    public String cardNumber = "";
    public String address = "";
    public int birthdayType = GREGORIAN;
    public String birthday = "";
    /**
     * toString masks this field, so logging a Member does not write out the password.
     */
    public String password = "";//会员密码
    /**
     * No constructor here fills jf_qc or je_qc, so they stay 0 unless assigned.
     */
    public double jf_qc;
    public double je_qc;
    public int preferentialWay;
    public String startDate;
    public String endDate;
    public Integer sex;//性别

    public Integer flag_cz;//flag_cz  是否允许充值
    public Integer flag_jf;//flag_jf是否参与积分


    public Tb_hyBean tb_hyBean;

    public Member() {
    }

    @Override
    public String toString() {
        // Omits the start and end dates, flag_cz, flag_jf and tb_hyBean.
        return "Member{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", discount=" + discount +
                ", typeId='" + typeId + '\'' +
                ", type='" + type + '\'' +
                ", score=" + score +
                ", balance=" + balance +
                ", phone='" + phone + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", preferentialWay=" + preferentialWay +
                ", sex=" + sex +
                ", address='" + address + '\'' +
                ", birthdayType='" + birthdayType + '\'' +
                ", birthday='" + birthday + '\'' +
                ", password='***'" +
                ", jf_qc='" + jf_qc + '\'' +
                ", je_qc='" + je_qc + '\'' +
                '}';
    }

    public Member(MemberInfoBean bean) {
        Tb_hyBean tb_hybean = bean.getBaseinfo();
        // Balance combines je_qm and je_qm_zs through DoubleUtil.add, and score takes jf_qm. Both
        // run before the base info is read, so a null amount object throws NullPointerException
        // here.
        balance = DoubleUtil.add(bean.getJe().getJe_qm(), bean.getJe().getJe_qm_zs());
        score = bean.getJf().getJf_qm();
        // A null base info throws NullPointerException at this first read.
        this.id = tb_hybean.id;
        this.discount = tb_hybean.zk;
        this.name = tb_hybean.name;
        this.phone = tb_hybean.phone;
        this.cardNumber = tb_hybean.membercard;
        this.startDate = tb_hybean.getRq_b();
        this.endDate = tb_hybean.getRq_e();
        this.sex = tb_hybean.flag_sex;
        this.birthday = tb_hybean.birthday;
        this.typeId = tb_hybean.id_hyfl;
        this.flag_cz = tb_hybean.flag_cz;
        this.flag_jf = tb_hybean.flag_jf;
        // flag_yhlx is checked for null because unboxing it into the int preferentialWay would
        // throw; when it is null, the field stays 0.
        if (null != tb_hybean.flag_yhlx) this.preferentialWay = tb_hybean.flag_yhlx;

        this.tb_hyBean = tb_hybean;
    }

    public Member(Tb_hyBean tb_hyBean) {
        // A null row returns at once, leaving every default in place.
        if (null == tb_hyBean) return;
        if (null != tb_hyBean.flag_yhlx) this.preferentialWay = tb_hyBean.flag_yhlx;
        this.id = tb_hyBean.id;
        this.discount = tb_hyBean.zk;
        this.name = tb_hyBean.name;
        this.phone = tb_hyBean.phone;
        this.cardNumber = tb_hyBean.membercard;
        this.startDate = tb_hyBean.getRq_b();
        this.endDate = tb_hyBean.getRq_e();
        this.sex = tb_hyBean.flag_sex;
        this.birthday = tb_hyBean.birthday;
        this.typeId = tb_hyBean.id_hyfl;

        this.flag_cz = tb_hyBean.flag_cz;
        this.flag_jf = tb_hyBean.flag_jf;

        this.tb_hyBean = tb_hyBean;
    }

    /**
     * This constructor has no null guard. Discount stays 1.0, and dates, sex and birthday are not
     * copied, while typeId and type come from the arguments.
     */
    public Member(Tb_hyBean tb_hyBean, String typeId, String type) {
        if (null != tb_hyBean.flag_yhlx) this.preferentialWay = tb_hyBean.flag_yhlx;
        this.id = tb_hyBean.id;
        this.name = tb_hyBean.name;
        this.phone = tb_hyBean.phone;
        this.cardNumber = tb_hyBean.membercard;

        this.flag_cz = tb_hyBean.flag_cz;
        this.flag_jf = tb_hyBean.flag_jf;

        this.typeId = typeId;
        this.type = type;

        this.tb_hyBean = tb_hyBean;
    }

    /**
     * Discount and typeId come from the arguments instead of the row, and type stays empty text.
     */
    public Member(Tb_hyBean tb_hyBean, Double discount, String typeId) {
        this.id = tb_hyBean.id;
        this.discount = discount;
        if (null != tb_hyBean.flag_yhlx) this.preferentialWay = tb_hyBean.flag_yhlx;
        this.name = tb_hyBean.name;
        this.phone = tb_hyBean.phone;
        this.cardNumber = tb_hyBean.membercard;
        this.startDate = tb_hyBean.getRq_b();
        this.endDate = tb_hyBean.getRq_e();
        this.sex = tb_hyBean.flag_sex;
        this.birthday = tb_hyBean.birthday;

        this.flag_cz = tb_hyBean.flag_cz;
        this.flag_jf = tb_hyBean.flag_jf;

        this.typeId = typeId;

        this.tb_hyBean = tb_hyBean;
    }
}
