/*
 * Holds one row of the td_kc_pd_2 table as a mutable record that @Table binds to that table.
 * Public fields can be read or written directly or through the paired getters and setters, which
 * touch the same state. The nine fields from id to rq_create have accessors, while the fields
 * declared after them are reached only by direct access, and sl_old alone is marked @Transient.
 * toString prints every field, so it can log a whole row.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;
import com.core.base.db.annotation.Transient;

@Table(name = "td_kc_pd_2")
public class Td_kc_pd_2Bean {
    public String getBz() {
        return bz;
    }

    public String getId() {
        return id;
    }

    public String getId_bill() {
        return id_bill;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_sp() {
        return id_sp;
    }

    public String getRq_create() {
        return rq_create;
    }

    /**
     * Returns the boxed value, which is null until set, so unboxing it into a double throws a
     * NullPointerException; the same holds for getSl_kc and getXh.
     */
    public Double getSl() {
        return sl;
    }

    public Double getSl_kc() {
        return sl_kc;
    }

    public Integer getXh() {
        return xh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_bill(String id_bill) {
        this.id_bill = id_bill;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setSl(Double sl) {
        this.sl = sl;
    }

    public void setSl_kc(Double sl_kc) {
        this.sl_kc = sl_kc;
    }

    public void setXh(Integer xh) {
        this.xh = xh;
    }

    /**
     * id is the key and is marked not to auto-increment; nothing here assigns it, so code that
     * stores the row must set it first.
     */
    @Id
    @NoAutoIncrement
    public String id;
    public String  id_shop;
    public String  id_bill;
    public Integer xh;
    public String  id_sp;
    public Double  sl;
    public Double  sl_kc;
    public String  bz;
    public String  rq_create;

    /**
     * Unlike sl and sl_kc this is a primitive, so it reads 0.0 rather than null when never set.
     */
    public double dj_ls;// 零售价

    public String mc;// 商品名
    public String barcode;// 条形码
    public String dw;// 单位
    public String id_kcsp;// 商品库存表的ID
    public String color;// 颜色
    public String size;// 尺码
    // not persisted
    @Transient
    public double sl_old = 1;

    @Override
    public String toString() {
        return "Td_kc_pd_2Bean{" +
                "id_shop='" + id_shop + '\'' +
                ", id='" + id + '\'' +
                ", id_bill='" + id_bill + '\'' +
                ", xh=" + xh +
                ", id_sp='" + id_sp + '\'' +
                ", sl=" + sl +
                ", sl_kc=" + sl_kc +
                ", rq_create='" + rq_create + '\'' +
                ", bz='" + bz + '\'' +
                ", mc='" + mc + '\'' +
                ", barcode='" + barcode + '\'' +
                ", dj_ls=" + dj_ls +
                ", dw='" + dw + '\'' +
                ", id_kcsp='" + id_kcsp + '\'' +
                ", color='" + color + '\'' +
                ", size='" + size + '\'' +
                ", sl_old=" + sl_old +
                '}';
    }
}
