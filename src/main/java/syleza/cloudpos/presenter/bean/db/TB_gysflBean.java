/*
 * Maps the tb_gysfl table as thirteen public columns: a String key plus string, Integer and Long
 * values. Each column has a getter and setter, toString prints all of them, and there is no other
 * logic.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * Mapped to "tb_gysfl". The id carries both @Id and @NoAutoIncrement, the same pairing that tb_gys and Tb_ck
 * put on their id.
 */
@Table(name = "tb_gysfl")
public class TB_gysflBean {

    /**
     * A String with no initializer, so the key reads null until a caller assigns it.
     */
    @Id
    @NoAutoIncrement
    public String id;

    public String id_masteruser;

    public String bm;

    public String mc;

    /**
     * path and id_farther are stored as given. Nothing here checks them against each other or
     * against id.
     */
    public String path;

    public String id_farther;

    /**
     * sort_id, flag_delete and nlast are boxed types. Unlike the int flags in Tb_gysBean, they
     * read null rather than 0 when unset.
     */
    public Integer sort_id;

    public String id_create;

    public String rq_create;

    public String id_edit;

    public String rq_edit;

    public Integer flag_delete;

    public Long nlast;

    public String getBm() {
        return bm;
    }

    /**
     * Returns the boxed Integer as stored. Assigning it to an int while it is null throws a
     * NullPointerException.
     */
    public Integer getFlag_delete() {
        return flag_delete;
    }

    public String getId() {
        return id;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_edit() {
        return id_edit;
    }

    public String getId_farther() {
        return id_farther;
    }

    public String getId_masteruser() {
        return id_masteruser;
    }

    public String getMc() {
        return mc;
    }

    /**
     * Returns the Long unchanged, null included. Tb_ckBean.getNlast instead turns null into 0, so
     * callers must not treat the two alike.
     */
    public Long getNlast() {
        return nlast;
    }

    public String getPath() {
        return path;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRq_edit() {
        return rq_edit;
    }

    /**
     * Carries the same null caveat as getFlag_delete: assigning the result to an int while sort_id
     * is unset throws.
     */
    public Integer getSort_id() {
        return sort_id;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setFlag_delete(Integer flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_edit(String id_edit) {
        this.id_edit = id_edit;
    }

    public void setId_farther(String id_farther) {
        this.id_farther = id_farther;
    }

    public void setId_masteruser(String id_masteruser) {
        this.id_masteruser = id_masteruser;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNlast(Long nlast) {
        this.nlast = nlast;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRq_edit(String rq_edit) {
        this.rq_edit = rq_edit;
    }

    public void setSort_id(Integer sort_id) {
        this.sort_id = sort_id;
    }

    /**
     * Prints all thirteen fields in declaration order. Strings are quoted, the boxed numbers are
     * not, and unset values print as null.
     */
    @Override
    public String toString() {
        return "TB_gysflBean{" +
                "id='" + id + '\'' +
                ", id_masteruser='" + id_masteruser + '\'' +
                ", bm='" + bm + '\'' +
                ", mc='" + mc + '\'' +
                ", path='" + path + '\'' +
                ", id_farther='" + id_farther + '\'' +
                ", sort_id=" + sort_id +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", id_edit='" + id_edit + '\'' +
                ", rq_edit='" + rq_edit + '\'' +
                ", flag_delete=" + flag_delete +
                ", nlast=" + nlast +
                '}';
    }
}
