/*
 * Holds one picture record as private string fields with getter and setter pairs. pic_min and
 * pic_min1 are public as well, so they can be changed either directly or through their setters.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * It overrides no toString, equals or hashCode, so logs show the class name and hash, and equality
 * is by identity.
 */
public class GoodsPicBean {

    /**
     * flag_delete is a String here, so tests on it need equals, and a missing value is null rather
     * than 0.
     */
    private String flag_delete;
    private String id;
    private String id_create;
    private String id_edit;
    private String id_masteruser;
    private String id_sp;
    /**
     * These two fields are public and also have accessors, and both routes read and write the same
     * value.
     */
    public String pic_min;
    public String pic_min1;

    private String pic_path;
    private String rq_create;
    private String rq_edit;

    /**
     * Each getter returns its field as stored, which is null when unset.
     */
    public String getFlag_delete() {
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

    public String getId_masteruser() {
        return id_masteruser;
    }

    public String getId_sp() {
        return id_sp;
    }

    public String getPic_min() {
        return pic_min;
    }

    public String getPic_min1() {
        return pic_min1;
    }

    public String getPic_path() {
        return pic_path;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRq_edit() {
        return rq_edit;
    }

    /**
     * setFlag_delete takes a String, so a caller holding an int must convert it first; for
     * example, String.valueOf(1) gives "1".
     */
    public void setFlag_delete(String flag_delete) {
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

    public void setId_masteruser(String id_masteruser) {
        this.id_masteruser = id_masteruser;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setPic_min(String pic_min) {
        this.pic_min = pic_min;
    }

    public void setPic_min1(String pic_min1) {
        this.pic_min1 = pic_min1;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRq_edit(String rq_edit) {
        this.rq_edit = rq_edit;
    }
}
