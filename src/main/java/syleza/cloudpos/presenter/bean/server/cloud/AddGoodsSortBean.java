/*
 * A mutable holder for one record's values. It has twelve private fields, and each is read and
 * written only through its own getter and setter pair. There is no logic, no checking and no link
 * between fields.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * It defines no toString, equals or hashCode, so logging prints the default Object form, and two
 * instances holding the same values compare unequal.
 */
public class AddGoodsSortBean {

    private String bm;
    /**
     * This is a primitive int, so a fresh instance holds 0 here, and a value that was never
     * supplied reads as 0 rather than null.
     */
    private int flag_delete;
    private String id;
    private String id_create;
    private String id_edit;
    /**
     * It is stored as a plain string, and nothing checks that it matches the id of any other
     * instance.
     */
    private String id_father;
    private String id_masteruser;
    private String mc;
    private String path;
    private String rq_create;
    private String rq_edit;
    /**
     * It is also an int defaulting to 0, and nothing orders or limits it, so negatives and
     * repeated values across instances are kept as given.
     */
    private int sort_id;

    public String getBm() {
        return bm;
    }

    public int getFlag_delete() {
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

    public String getId_father() {
        return id_father;
    }

    public String getId_masteruser() {
        return id_masteruser;
    }

    public String getMc() {
        return mc;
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

    public int getSort_id() {
        return sort_id;
    }

    /**
     * Each setter only assigns, so null and empty strings are stored unchanged and read back
     * exactly as passed.
     */
    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setFlag_delete(int flag_delete) {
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

    public void setId_father(String id_father) {
        this.id_father = id_father;
    }

    public void setId_masteruser(String id_masteruser) {
        this.id_masteruser = id_masteruser;
    }

    public void setMc(String mc) {
        this.mc = mc;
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

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }
}
