/*
 * Records one association between a user, a shop and an id_masteruser value, with creator and
 * editor ids and their dates, a default flag and nlast. The getters and setters only store and
 * return references; nothing links the fields or fills the audit columns automatically. Wrapper
 * Longs make null the starting value of both numeric fields. toString lists every field for
 * logging.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;

public class Tb_user_shopBean {

    public String id_masteruser;
    public String id_user;
    public String id_shop;
    public String id_create;
    public String rq_create;
    public String id_edit;
    public String rq_edit;
    /**
     * Long wrappers, so flag_default and nlast are null until set and must be null-checked before
     * unboxing to long.
     */
    public Long flag_default;
    /**
     * nlast, not id_user or id_shop, is the field marked as the key.
     */
    @Id @NoAutoIncrement
    public Long nlast;

    public Long getFlag_default() {
        return flag_default;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_edit() {
        return id_edit;
    }

    public String getId_masteruser() {
        return id_masteruser;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_user() {
        return id_user;
    }

    public Long getNlast() {
        return nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRq_edit() {
        return rq_edit;
    }

    public void setFlag_default(Long flag_default) {
        this.flag_default = flag_default;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_edit(String id_edit) {
        this.id_edit = id_edit;
    }

    public void setId_masteruser(String id_masteruser) {
        this.id_masteruser = id_masteruser;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public void setNlast(Long nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRq_edit(String rq_edit) {
        this.rq_edit = rq_edit;
    }

    @Override
    public String toString() {
        return "Tb_user_shopBean{" +
                "id_masteruser='" + id_masteruser + '\'' +
                ", id_user='" + id_user + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", id_edit='" + id_edit + '\'' +
                ", rq_edit='" + rq_edit + '\'' +
                ", flag_default=" + flag_default +
                ", nlast=" + nlast +
                '}';
    }
}
