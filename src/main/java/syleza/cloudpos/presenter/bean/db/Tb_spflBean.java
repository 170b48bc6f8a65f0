/*
 * Represents one row of tb_spfl as a node that points to its parent through id_father and also
 * stores a path string. Nothing here computes or checks those two fields against each other. Two
 * int constants give the values for the Integer flag_delete. The class mixes primitives (nlast,
 * sort_id, flag_noczkpay), which can never be null, with wrappers, which can. The second
 * constructor builds a minimal id-and-name instance.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * 实体类
 */
@Table(name = "tb_spfl")
public class Tb_spflBean {
    /**
     * Comparing the Integer flag_delete with these int constants unboxes it, so an == test on a
     * row whose flag_delete is null throws NullPointerException instead of matching neither value.
     */
    public static final int FLAG_DELETE=1;//已删除标记
    public static final int FLAG_NORMAL=0; //正常标记

    @Id @NoAutoIncrement
    public String id;//主键值(GUID)
    public String bm;//分类编码
    public String mc;//分类名称
    public String id_father;//父ID
    public String path;//路径字符串
    public Integer flag_delete;//删除标志
    public String bz;//备注
    public String rq_create;//建立日期
    /**
     * Primitive long, so it reads 0 on a new instance and can never be null, unlike flag_delete
     * and flag_notouch.
     */
    public long nlast;//底账-最后版本号
    /**
     * Set to 0 explicitly; flag_noczkpay, also a primitive int, gets 0 by default.
     */
    public int sort_id=0;//在文件夹中的排序 SQLite
    public Integer flag_notouch;
    public int flag_noczkpay;



    public Tb_spflBean() {
    }

    /**
     * Fills only id and mc. Every other reference field stays null and the primitives keep 0, so
     * flag_delete must be set before it is compared with FLAG_DELETE or FLAG_NORMAL.
     */
    public Tb_spflBean(String id, String mc) {
        this.id = id;
        this.mc = mc;
    }

    public String getBm() {
        return bm;
    }

    public String getBz() {
        return bz;
    }

    public Integer getFlag_delete() {
        return flag_delete;
    }

    public int getFlag_noczkpay() {
        return flag_noczkpay;
    }

    public Integer getFlag_notouch() {
        return flag_notouch;
    }

    public String getId() {
        return id;
    }

    public String getId_father() {
        return id_father;
    }

    public String getMc() {
        return mc;
    }

    public long getNlast() {
        return nlast;
    }

    public String getPath() {
        return path;
    }

    public String getRq_create() {
        return rq_create;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setFlag_delete(Integer flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_noczkpay(int flag_noczkpay) {
        this.flag_noczkpay = flag_noczkpay;
    }

    public void setFlag_notouch(Integer flag_notouch) {
        this.flag_notouch = flag_notouch;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_father(String id_father) {
        this.id_father = id_father;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNlast(long nlast) {
        this.nlast = nlast;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    @Override
    public String toString() {
        // sort_id is left out of the output, so two beans that differ only in ordering print the
        // same.
        return "Tb_spflBean{" +
                "id='" + id + '\'' +
                ", bm='" + bm + '\'' +
                ", mc='" + mc + '\'' +
                ", id_father='" + id_father + '\'' +
                ", path='" + path + '\'' +
                ", flag_delete=" + flag_delete +
                ", bz='" + bz + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", nlast=" + nlast +
                ", flag_notouch=" + flag_notouch +
                ", flag_noczkpay=" + flag_noczkpay +
                '}';
    }
}
