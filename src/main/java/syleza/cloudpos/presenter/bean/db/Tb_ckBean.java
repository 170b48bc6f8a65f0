/*
 * Maps the Tb_ck table as a Serializable bean with a String key id and five other public columns,
 * each with a getter and setter, plus a toString. The only logic is in getNlast, which turns a
 * missing nlast into 0.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

import java.io.Serializable;

/**
 * The table name Tb_ck keeps mixed case, while tb_gys and tb_gysfl are lowercase.
 */
@Table(name = "Tb_ck")
public class Tb_ckBean implements Serializable {

    @Id
    @NoAutoIncrement
    public String id;

    public String id_shop;

    public String mc;

    /**
     * flag_stop is a String, not a number like the int and Integer flags in the other beans. It
     * reads null when unset.
     */
    public String flag_stop;

    public String rq_create;

    /**
     * nlast is a boxed Long that starts null, yet getNlast returns a primitive long. Calling it
     * before setNlast, or after setNlast(null), returns 0.
     */
    public Long nlast;

    public String getFlag_stop() {
        return flag_stop;
    }

    public String getId() {
        return id;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getMc() {
        return mc;
    }

    public long getNlast() {
        // Unboxing happens only when nlast is non-null, so this never throws. For example, a null
        // nlast returns 0 and a stored 42 returns 42.
        return nlast == null ? 0L : nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setFlag_stop(String flag_stop) {
        this.flag_stop = flag_stop;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNlast(Long nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    /**
     * Prints the raw field, so an unset nlast shows null here even though getNlast reports 0.
     */
    @Override
    public String toString() {
        return "Tb_ckBean{" +
                "id='" + id + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", mc='" + mc + '\'' +
                ", flag_stop='" + flag_stop + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", nlast=" + nlast +
                '}';
    }
}
