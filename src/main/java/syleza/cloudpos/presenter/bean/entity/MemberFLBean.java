/*
 * Holds one record of flags, codes, identifiers and edit timestamps as plain mutable fields. Each
 * field is read and written through a matching getter and setter, with no validation, conversion
 * or link between fields. Nothing is computed, so every value comes back exactly as it was last
 * stored.
 */
package syleza.cloudpos.presenter.bean.entity;

public class MemberFLBean {

    /**
     * The int flags default to 0 until a setter runs, so a flag that was never set reads the same
     * as one set to 0 on purpose.
     */
    private int flag_autosj;
    private String mc;
    private String bm;
    private int flag_cz;
    private String id_merchant;
    /**
     * rq_edit and rq_create are kept as raw strings; nothing here parses or compares them, so
     * whatever format was stored is returned unchanged.
     */
    private String rq_edit;
    private String id_create;
    /**
     * Typed as Object, so it can hold any value, including null; callers must check the runtime
     * type before casting what getPush_url returns.
     */
    private Object push_url;
    private String id_interface;
    private int flag_jf;
    /**
     * row_num and sort_id are plain ints with no range check, so negative or duplicate values are
     * stored without complaint.
     */
    private int row_num;
    private String rq_create;
    private int flag_yhlx;
    private String id;
    private String id_edit;
    /**
     * zk is text here, while MemberNewBean keeps its zk as a double, so moving the value between
     * the two beans needs an explicit parse or format.
     */
    private String zk;
    /**
     * Also an untyped Object, handed back unchanged by getNlast.
     */
    private Object nlast;
    private int jf_autosj;
    private int sort_id;
    private int flag_delete;
    private String id_cyuser;

    public String getBm() {
        return bm;
    }

    public int getFlag_autosj() {
        return flag_autosj;
    }

    public int getFlag_cz() {
        return flag_cz;
    }

    public int getFlag_delete() {
        return flag_delete;
    }

    public int getFlag_jf() {
        return flag_jf;
    }

    public int getFlag_yhlx() {
        return flag_yhlx;
    }

    public String getId() {
        return id;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_cyuser() {
        return id_cyuser;
    }

    public String getId_edit() {
        return id_edit;
    }

    public String getId_interface() {
        return id_interface;
    }

    public String getId_merchant() {
        return id_merchant;
    }

    public int getJf_autosj() {
        return jf_autosj;
    }

    public String getMc() {
        return mc;
    }

    public Object getNlast() {
        return nlast;
    }

    public Object getPush_url() {
        return push_url;
    }

    public int getRow_num() {
        return row_num;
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

    public String getZk() {
        return zk;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setFlag_autosj(int flag_autosj) {
        this.flag_autosj = flag_autosj;
    }

    public void setFlag_cz(int flag_cz) {
        this.flag_cz = flag_cz;
    }

    public void setFlag_delete(int flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_jf(int flag_jf) {
        this.flag_jf = flag_jf;
    }

    public void setFlag_yhlx(int flag_yhlx) {
        this.flag_yhlx = flag_yhlx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_cyuser(String id_cyuser) {
        this.id_cyuser = id_cyuser;
    }

    public void setId_edit(String id_edit) {
        this.id_edit = id_edit;
    }

    public void setId_interface(String id_interface) {
        this.id_interface = id_interface;
    }

    public void setId_merchant(String id_merchant) {
        this.id_merchant = id_merchant;
    }

    public void setJf_autosj(int jf_autosj) {
        this.jf_autosj = jf_autosj;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNlast(Object nlast) {
        this.nlast = nlast;
    }

    public void setPush_url(Object push_url) {
        this.push_url = push_url;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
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

    public void setZk(String zk) {
        this.zk = zk;
    }
}
