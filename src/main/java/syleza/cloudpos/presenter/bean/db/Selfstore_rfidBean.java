/*
 * Maps the selfstore_rfid table as five string columns plus a boxed Long key, with matching
 * accessors, a toString and no logic.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * Mapped to "selfstore_rfid". No field is annotated apart from nlast, which is the only one tagged
 * @Id and @NoAutoIncrement.
 */
@Table(name = "selfstore_rfid")
public class Selfstore_rfidBean {


    /**
     * All string fields start null, and nothing here defaults or validates them.
     */
    public String id_masteruser;

    public String rfid;

    public String id_shopsp;

    public String id_create;

    public String rq_create;

    /**
     * Unlike the primitive long key in Selfstore_configBean, this key can be null and reads null
     * until set.
     */
    @Id
    @NoAutoIncrement
    public Long nlast;

    public String getId_create() {
        return id_create;
    }

    public String getId_masteruser() {
        return id_masteruser;
    }

    public String getId_shopsp() {
        return id_shopsp;
    }

    /**
     * Returns the Long as stored. A caller that unboxes it into a long while it is unset gets a
     * NullPointerException.
     */
    public Long getNlast() {
        return nlast;
    }

    public String getRfid() {
        return rfid;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_masteruser(String id_masteruser) {
        this.id_masteruser = id_masteruser;
    }

    public void setId_shopsp(String id_shopsp) {
        this.id_shopsp = id_shopsp;
    }

    public void setNlast(Long nlast) {
        this.nlast = nlast;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    /**
     * Prints all six fields, and an unset nlast prints as null.
     */
    @Override
    public String toString() {
        return "Selfstore_rfidBean{" +
                "id_masteruser='" + id_masteruser + '\'' +
                ", rfid='" + rfid + '\'' +
                ", id_shopsp='" + id_shopsp + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", nlast=" + nlast +
                '}';
    }
}
