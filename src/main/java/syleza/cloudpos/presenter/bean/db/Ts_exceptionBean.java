/*
 * Maps one row of ts_exception, a bill whose upload failed, so that it can be retried or reviewed
 * later. The caller sets the key and the bill fields through setters. Several columns, such as
 * flag_solved, try_number and json_string, have setters but no getters here, so this class writes
 * them but does not read them back.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * android 数据库表 ts_exception：上传失败的单据
 */
@Table(name = "ts_exception")
public class Ts_exceptionBean {
    /**
     * The key is given by the caller; NoAutoIncrement keeps the table from generating it.
     */
    @Id
    @NoAutoIncrement
    public String id;
    public String rq_create; //创建时间
    public String id_bill; //销售单ID
    public String dh; //单号
    public String flag_type;
    public String bz; //零售/零售退货
    public Float flag_solved; //0：未处理
    public String dh_trade_no; //退货时的原单ID
    public String error_string; //失败原因
    /**
     * A null Integer leaves the retry count unset rather than zero.
     */
    public Integer try_number; //重试次数
    public String json_string; //支付流水json

    public Ts_exceptionBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public String getId_bill() {
        return id_bill;
    }

    public void setId_bill(String id_bill) {
        this.id_bill = id_bill;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setFlag_solved(Float flag_solved) {
        this.flag_solved = flag_solved;
    }

    public void setDh_trade_no(String dh_trade_no) {
        this.dh_trade_no = dh_trade_no;
    }

    public void setError_string(String error_string) {
        this.error_string = error_string;
    }

    public void setTry_number(Integer try_number) {
        this.try_number = try_number;
    }

    public void setJson_string(String json_string) {
        this.json_string = json_string;
    }

    @Override
    public String toString() {
        // Leaves out rq_create, flag_solved, dh_trade_no and json_string, so the payment JSON does
        // not fill the log line.
        return "Ts_exceptionBean{id='" + id + "', id_bill='" + id_bill + "', dh='" + dh + "', bz='" + bz
                + "', error_string='" + error_string + "', try_number=" + try_number + '}';
    }
}
