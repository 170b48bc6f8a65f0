/*
 * Holds one row of tb_sp_tj, keyed by a caller-supplied String id marked @Id/@NoAutoIncrement. The
 * fields mix Strings, Double and Integer wrappers, and every accessor passes the reference through
 * unchanged, so null survives a round trip through getter and setter. No method relates the fields
 * to each other: the range, the flags and the two prices are stored independently. toString prints
 * Strings quoted and numbers bare for logging.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

@Table(name = "tb_sp_tj")
public class Tb_sp_tjBean {

    @Id @NoAutoIncrement
    public String id;
    public String id_shop;
    public String id_sp;
    public String flag_tjlx;
    /**
     * Double wrappers, so dj_tj and zk may be null; unboxing either for arithmetic throws
     * NullPointerException when it is unset.
     */
    public Double dj_tj;
    public Double zk;
    public String rq_b;
    /**
     * Both ends of the range are plain Strings; nothing here parses them or checks that rq_b comes
     * before rq_e.
     */
    public String rq_e;
    /**
     * Integer wrappers, so flag_stop and nlast are null on a new instance rather than 0.
     */
    public Integer flag_stop;
    public String rq_create;
    public Integer nlast;

    public Double getDj_tj() {
        return dj_tj;
    }

    public Integer getFlag_stop() {
        return flag_stop;
    }

    public String getFlag_tjlx() {
        return flag_tjlx;
    }

    public String getId() {
        return id;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_sp() {
        return id_sp;
    }

    public Integer getNlast() {
        return nlast;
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

    public Double getZk() {
        return zk;
    }

    public void setDj_tj(Double dj_tj) {
        this.dj_tj = dj_tj;
    }

    public void setFlag_stop(Integer flag_stop) {
        this.flag_stop = flag_stop;
    }

    public void setFlag_tjlx(String flag_tjlx) {
        this.flag_tjlx = flag_tjlx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setNlast(Integer nlast) {
        this.nlast = nlast;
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

    public void setZk(Double zk) {
        this.zk = zk;
    }

    @Override
    public String toString() {
        // Numbers are appended through string conversion, so an unset Double prints as null and a
        // set one in Double.toString form, e.g. 8.5 prints as 8.5 and 10 prints as 10.0.
        return "Tb_sp_tjBean{" +
                "id='" + id + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", flag_tjlx='" + flag_tjlx + '\'' +
                ", dj_tj=" + dj_tj +
                ", zk=" + zk +
                ", rq_b='" + rq_b + '\'' +
                ", rq_e='" + rq_e + '\'' +
                ", flag_stop=" + flag_stop +
                ", rq_create='" + rq_create + '\'' +
                ", nlast=" + nlast +
                '}';
    }
}
