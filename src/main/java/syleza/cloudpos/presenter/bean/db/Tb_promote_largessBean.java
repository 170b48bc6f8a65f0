/*
 * Links one product to a promotion in tb_promote_largess, through the promotion bill id, a group
 * of strategy ids and the product id, plus creator, creation time and timestamp. NORMAL and
 * DELETED name the two values of flag_delete, which marks deletion as a field value. The class
 * only stores values, with getters, setters and a toString that prints all eight fields.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

@Table(name = "tb_promote_largess")
public class Tb_promote_largessBean {
    /**
     * flag_delete is an Integer while NORMAL and DELETED are ints. On a bean whose flag was never
     * set, flag_delete == DELETED unboxes and throws NullPointerException, whereas
     * Integer.valueOf(DELETED).equals(flag_delete) just returns false.
     */
    public Integer flag_delete;
	//正常
	public static final int NORMAL = 0;
    //已删除
    public static final int DELETED = 1;
    @Id
    @Column
    public String id;  // 促销商品ID
    public String id_bill;   //优惠商品对应的活动ID
    /**
     * zs_group is one String holding the whole id collection; nothing here splits or validates it.
     */
    public String zs_group;   //策略的ID集合
    public String id_sp;  // 优惠商品ID
    public String id_create;
    public String rq_create;
    public String nlast;

    public Tb_promote_largessBean() {
    }

    /**
     * The result may be null, so unbox it only after a null check.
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

    public String getId_sp() {
        return id_sp;
    }

    public String getNlast() {
        return nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getZs_group() {
        return zs_group;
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

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setZs_group(String zs_group) {
        this.zs_group = zs_group;
    }

    @Override
    public String toString() {
        return "Tb_promote_largessBean{" +
                "flag_delete=" + flag_delete +
                ", id='" + id + '\'' +
                ", id_bill='" + id_bill + '\'' +
                ", zs_group='" + zs_group + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", nlast=" + nlast +
                '}';
    }
}
