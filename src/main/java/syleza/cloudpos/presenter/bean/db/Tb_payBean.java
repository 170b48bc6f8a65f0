/*
 * Models one settlement-method row of tb_pay, with its name, type, stop state and several
 * permission flags. The fields are public and are also reached through getters and setters. USING
 * and STOP give the two values the stop flag is compared against. clone gives a copy a caller can
 * edit. The three-argument constructor sets only id, name and type and leaves the rest at their
 * defaults.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Table;

/***
 * 描    述：结算方式表
 ***/
@Table(name = "tb_pay")
public class Tb_payBean implements Cloneable{
    /**正常使用*/
    public final static int USING = 0;

    /**停用*/
    public final static int STOP = 1;

    @Id
    @Column
    public String id;	//结算方式id
    public String mc; //结算方式名称
    public Integer flag_type;//结算方式类型
    /**
     * flag_stop is an Integer while USING and STOP are ints. On a bean whose flag was never set,
     * flag_stop == STOP unboxes and throws NullPointerException.
     */
    public Integer flag_stop;//是否停用 0为正常.1为停用
    public String rq_create; //创建时间
    /**
     * Both timestamps are kept as Strings, so ordering them with compareTo is textual, and "9"
     * sorts after "10".
     */
    public String nlast; //时间戳
    public String nlast_long;  //本机时间戳
    public String sort_id;  //排序号

    public String flag_default ; // 不是默认设置 （存储String类型）

    /**
     * Primitive int flags cannot be null. A freshly built bean has flag_cz 1 and flag_notk,
     * flag_tqx and flag_nojf 0 until something overwrites them.
     */
    public int flag_cz = 1; // 是否允许充值 1为允许 ；0为不允许

    public int flag_notk = 0; // 是否允许退款 1为允许 ；0为不允许

    public int flag_tqx = 0; // 是否允许抹零 1为允许 ；0为不允许

    public int flag_nojf = 0;

    public int drawable_int = 0; // 图片默认id=0;

    public Tb_payBean() {
    }

    public int getDrawable_int() {
        return drawable_int;
    }

    public int getFlag_cz() {
        return flag_cz;
    }

    public String getFlag_default() {
        return flag_default;
    }

    public int getFlag_nojf() {
        return flag_nojf;
    }

    public int getFlag_notk() {
        return flag_notk;
    }

    public Integer getFlag_stop() {
        return flag_stop;
    }

    public int getFlag_tqx() {
        return flag_tqx;
    }

    public Integer getFlag_type() {
        return flag_type;
    }

    public String getId() {
        return id;
    }

    public String getMc() {
        return mc;
    }

    public String getNlast() {
        return nlast;
    }

    public String getNlast_long() {
        return nlast_long;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getSort_id() {
        return sort_id;
    }

    public void setDrawable_int(int drawable_int) {
        this.drawable_int = drawable_int;
    }

    public void setFlag_cz(int flag_cz) {
        this.flag_cz = flag_cz;
    }

    public void setFlag_default(String flag_default) {
        this.flag_default = flag_default;
    }

    public void setFlag_nojf(int flag_nojf) {
        this.flag_nojf = flag_nojf;
    }

    public void setFlag_notk(int flag_notk) {
        this.flag_notk = flag_notk;
    }

    public void setFlag_stop(Integer flag_stop) {
        this.flag_stop = flag_stop;
    }

    public void setFlag_tqx(int flag_tqx) {
        this.flag_tqx = flag_tqx;
    }

    public void setFlag_type(Integer flag_type) {
        this.flag_type = flag_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setNlast_long(String nlast_long) {
        this.nlast_long = nlast_long;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    @Override
    public String toString() {
        // Prints only id, mc, flag_type, flag_stop, rq_create and nlast. The int flags,
        // flag_default, sort_id and nlast_long do not appear in the output.
        return "Tb_payBean{" +
                "id='" + id + '\'' +
                ", mc='" + mc + '\'' +
                ", flag_type=" + flag_type +
                ", flag_stop=" + flag_stop +
                ", rq_create='" + rq_create + '\'' +
                ", nlast=" + nlast +
                '}';
    }

    @Override
    public Tb_payBean clone() {
        try {
            // Object.clone copies every field value one by one. Because each field is a String,
            // Integer or int, assigning a new value on the copy leaves the original unchanged.
            return (Tb_payBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here. The catch only
            // satisfies the checked exception.
            throw new AssertionError();
        }
    }

    /**
     * Only the three given fields are set. The int flags keep their initial values, and the other
     * reference fields stay null.
     */
    public Tb_payBean(String id, String mc, Integer flag_type) {
        this.id = id;
        this.mc = mc;
        this.flag_type = flag_type;
    }
}
