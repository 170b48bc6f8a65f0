/*
 * Maps the selfstore_config table as six public fields with matching getters, setters and a
 * toString, and no other logic.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * The annotation names the table selfstore_config, which differs from the class name in case and
 * in the Bean suffix.
 */
@Table(name = "selfstore_config")
public class Selfstore_configBean {

    /**
     * id is a plain column here and carries no key annotation.
     */
    public String id;

    public String id_masteruser;

    public String id_shop;

    /**
     * flag_state and flag_delete are primitive ints, so they never hold null. They read 0 until
     * set, which looks the same as an explicit 0.
     */
    public int flag_state;

    public int flag_delete;

    /**
     * nlast is the only field carrying @Id and @NoAutoIncrement. It is a primitive long, so it reads 0 rather
     * than null when unset.
     */
    @Id
    @NoAutoIncrement
    public long nlast;

    public int getFlag_delete() {
        return flag_delete;
    }

    public int getFlag_state() {
        return flag_state;
    }

    public String getId() {
        return id;
    }

    public String getId_masteruser() {
        return id_masteruser;
    }

    public String getId_shop() {
        return id_shop;
    }

    public long getNlast() {
        return nlast;
    }

    public void setFlag_delete(int flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_state(int flag_state) {
        this.flag_state = flag_state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_masteruser(String id_masteruser) {
        this.id_masteruser = id_masteruser;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setNlast(long nlast) {
        this.nlast = nlast;
    }

    /**
     * Prints all six fields. A string field left unset prints as null, while nlast prints as a
     * number.
     */
    @Override
    public String toString() {
        return "Selfstore_configBean{" +
                "id='" + id + '\'' +
                ", id_masteruser='" + id_masteruser + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", flag_state=" + flag_state +
                ", flag_delete=" + flag_delete +
                ", nlast=" + nlast +
                '}';
    }
}
