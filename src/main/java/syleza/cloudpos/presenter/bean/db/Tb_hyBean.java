/*
 * Maps one member row of the local tb_hy table to public fields, through the Table, Id and
 * NoAutoIncrement annotations. Every numeric column uses a wrapper type (Integer, Double, Long),
 * so it can stay null when unset. Only the validity range dates rq_b and rq_e have getters.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

import java.io.Serializable;

/**
 * android 数据库表 tb_hy：会员；也是会员查询返回的baseinfo
 */
@Table(name = "tb_hy")
public class Tb_hyBean implements Serializable {
    /**
     * The primary key is supplied by the caller rather than generated, because of NoAutoIncrement.
     */
    @Id
    @NoAutoIncrement
    public String id;
    public String id_shop; //店面ID
    public String id_shop_create; //开卡店面
    public String id_hyfl; //会员等级ID
    public String membercard; //会员卡号
    public String MMno;
    public String name;
    public String phone;
    public String tel;
    public String qq;
    public String email;
    public String address;
    public String zipcode;
    public String credentialno; //证件号
    public Integer flag_sex; //性别
    public String birthday; //生日
    public Integer flag_nl; //1：农历生日
    public String hysr; //会员生日(月日)
    public Integer flag_yhlx; //优惠类型
    public Double zk; //折扣
    public Integer flag_cz; //是否允许充值
    public Integer flag_jf; //是否参与积分
    public Integer flag_stop;
    public Integer phoneverify;
    public String rq_b; //有效期开始
    public String rq_e; //有效期结束
    public String rq_create;
    public Integer flag_delete;
    public Long nlast; //时间戳

    public Tb_hyBean() {
    }

    public String getRq_b() {
        return rq_b;
    }

    public String getRq_e() {
        return rq_e;
    }

    @Override
    public String toString() {
        // Prints only id, card number, name and level id, so log lines name the member without the
        // contact fields.
        return "Tb_hyBean{id='" + id + "', membercard='" + membercard + "', name='" + name + "', id_hyfl='" + id_hyfl + "'}";
    }
}
