/*
 * Holds one row of the tz_hy_czflow table, marked by the @Table annotation, with id as its @Id
 * field. Every field is public and also has a getter and a setter, so callers may use either.
 * String fields start as empty strings and je starts at 0.0. A bean built with the no-arg
 * constructor therefore reads and prints without nulls, except for id.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

@Table(name = "tz_hy_czflow")
public class Tz_hy_czflowBean {

    /**
     * The only field with no default, so it stays null until the constructor, setId or a direct
     * assignment sets it.
     */
    @Id
    public String id;            //id_czflow
    public String rq = "";//  充值日期
    public String id_shop = "";          //  充值店铺
    public String id_lsjb = "";  //充值流水编码
    public String id_pay = "";   //充值支付方式
    public String flag_pay_type = "";//支付类型标识
    public String id_hy = ""; // 充值
    /**
     * A boxed Double rather than a double, so it can hold null if a caller passes one; unboxing
     * the result of getJe would then throw NullPointerException.
     */
    public Double je = 0.0d;       //  充值金额
    /**
     * Kept as a String even though je is numeric, so any arithmetic on it needs parsing first.
     */
    public String je_zs = "";    // 充值赠送
    public String bz = "";//  充值备注
    public String id_create = ""; //创建人
    public String rq_create = ""; //创建时间

    @Override
    public String toString() {
        // The output leaves out id and wraps je in quotes, for example je='50.0'.
        return "Tz_hy_czflowBean{" +
                "rq='" + rq + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", id_lsjb='" + id_lsjb + '\'' +
                ", id_pay='" + id_pay + '\'' +
                ", flag_pay_type='" + flag_pay_type + '\'' +
                ", id_hy='" + id_hy + '\'' +
                ", je='" + je + '\'' +
                ", je_zs='" + je_zs + '\'' +
                ", bz='" + bz + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                '}';
    }

    /**
     * Takes every field except bz, which keeps its empty-string default; any null argument
     * replaces the matching default with null.
     */
    public Tz_hy_czflowBean(String id, String rq, String id_shop, String id_lsjb, String id_pay, String flag_pay_type, String id_hy, Double je, String je_zs, String id_create, String rq_create) {
        this.id = id;
        this.rq = rq;
        this.id_shop = id_shop;
        this.id_lsjb = id_lsjb;
        this.id_pay = id_pay;
        this.flag_pay_type = flag_pay_type;
        this.id_hy = id_hy;
        this.je = je;
        this.je_zs = je_zs;
        this.id_create = id_create;
        this.rq_create = rq_create;
    }

    public Tz_hy_czflowBean() {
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

    public Double getJe() {
        return je;
    }

    public void setJe(Double je) {
        this.je = je;
    }

    public String getJe_zs() {
        return je_zs;
    }

    public void setJe_zs(String je_zs) {
        this.je_zs = je_zs;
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
