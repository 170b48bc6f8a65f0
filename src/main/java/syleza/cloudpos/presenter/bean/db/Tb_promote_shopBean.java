/*
 * Ties one promotion bill to one shop in the locally used tb_promote_shop table. Each row carries
 * the bill id, shop id, delete flag, creator, creation time and timestamp. The class holds values
 * only, with getters, setters and a toString covering all seven fields.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

/***
 * 描    述：促销店面表，本地使用
 ***/
@Table(name = "tb_promote_shop")
public class Tb_promote_shopBean {
    /**
     * No NORMAL or DELETED constants are declared in this class. The field is an Integer that
     * stays null until set, so check for null before comparing it with an int.
     */
    public Integer flag_delete;
    @Id
    @Column
    public String id;  // 促销店面ID
    public String id_bill;   //优惠商品对应的活动ID
    public String id_shop;  // 店面ID
    public String id_create;
    public String rq_create;
    public String nlast;

    public Tb_promote_shopBean() {
    }

    /**
     * Returns null on a bean whose flag was never set; unboxing that result throws
     * NullPointerException.
     */
    public Integer getFlag_delete() {
        return flag_delete;
    }

    public String getId() {
        return id;
    }

    public String getId_bill() {
        return id_bill;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getNlast() {
        return nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setFlag_delete(Integer flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_bill(String id_bill) {
        this.id_bill = id_bill;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    @Override
    public String toString() {
        return "Tb_promote_shopBean{" +
                "flag_delete=" + flag_delete +
                ", id='" + id + '\'' +
                ", id_bill='" + id_bill + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", nlast=" + nlast +
                '}';
    }
}
