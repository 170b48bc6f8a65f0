/*
 * Holds one row of the tz_hy_timecardflow table, marked by @Table. It has the same layout as
 * Tz_hy_czflowBean but no je_zs field. Unlike that bean, no field has a default: every String
 * stays null until set, and je is a primitive that starts at 0.0. Only the implicit no-arg
 * constructor exists, so beans are filled through the setters or the public fields.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

@Table(name = "tz_hy_timecardflow")
public class Tz_hy_timecardflowBean {

    /**
     * Stays null until setId is called or the field is assigned directly.
     */
    @Id
    public String id;            //id_czflow
    public String rq;//  充值日期
    public String  id_shop;          //  充值店铺
    public String  id_lsjb;  //充值流水编码
    public String  id_pay;   //充值支付方式
    public String  flag_pay_type;//支付类型标识
    public String  id_hy; // 充值
    /**
     * A primitive double, so it can never be null, unlike je in Tz_hy_czflowBean; getJe and setJe
     * use double as well.
     */
    public double je;       //  充值金额
    public String bz;//  充值备注
    public String id_create; //创建人
    public String rq_create; //创建时间

    @Override
    public String toString() {
        // Unlike Tz_hy_czflowBean, this includes id and prints je without quotes; unset String
        // fields appear as 'null', for example bz='null'.
        return "Tz_hy_timecardflowBean{" +
                "id='" + id + '\'' +
                ", rq='" + rq + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", id_lsjb='" + id_lsjb + '\'' +
                ", id_pay='" + id_pay + '\'' +
                ", flag_pay_type='" + flag_pay_type + '\'' +
                ", id_hy='" + id_hy + '\'' +
                ", je=" + je +
                ", bz='" + bz + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public String getId_shop() {
        return id_shop;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public String getId_lsjb() {
        return id_lsjb;
    }

    public void setId_lsjb(String id_lsjb) {
        this.id_lsjb = id_lsjb;
    }

    public String getId_pay() {
        return id_pay;
    }

    public void setId_pay(String id_pay) {
        this.id_pay = id_pay;
    }

    public String getFlag_pay_type() {
        return flag_pay_type;
    }

    public void setFlag_pay_type(String flag_pay_type) {
        this.flag_pay_type = flag_pay_type;
    }

    public String getId_hy() {
        return id_hy;
    }

    public void setId_hy(String id_hy) {
        this.id_hy = id_hy;
    }

    public double getJe() {
        return je;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getId_create() {
        return id_create;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }
}
