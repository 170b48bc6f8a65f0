/*
 * Holds one account record's codes, remark, creator and editor ids, dates, flags and je_qc as
 * private fields, each with a getter and setter and no logic of its own. Because the class is
 * Serializable, it can be written with Java serialization only if the values held in username and
 * nlast are serializable too.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;
import java.util.List;

// 店铺收付款--账户
public class PayEarnAccountBean implements Serializable{

    private int flag_delete;
    private String bz;
    private String mc;
    private String id_create;
    private String id_masteruser;
    private String bm;
    private String rq_edit;
    /**
     * username is an Object, so any value or null may be stored, and callers must check its type
     * before casting.
     */
    private Object username;
    private String rq_create;
    /**
     * nlast is held by reference; getNlast returns that same list, so changes made through it
     * affect this bean.
     */
    private List<Integer> nlast;
    private String id;
    private String id_edit;
    /**
     * flag_setqc is kept as a String, unlike the int flag_delete, so an unset flag_setqc reads
     * null while an unset flag_delete reads 0.
     */
    private String flag_setqc;
    /**
     * je_qc is an int with no fractional part, so a value like 12.5 cannot be stored here unless
     * the caller converts it first.
     */
    private int je_qc;

    public String getBm() {
        return bm;
    }

    public String getBz() {
        return bz;
    }

    public int getFlag_delete() {
        return flag_delete;
    }

    public String getFlag_setqc() {
        return flag_setqc;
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

    public int getJe_qc() {
        return je_qc;
    }

    public String getMc() {
        return mc;
    }

    public List<Integer> getNlast() {
        return nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRq_edit() {
        return rq_edit;
    }

    public Object getUsername() {
        return username;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setFlag_delete(int flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_setqc(String flag_setqc) {
        this.flag_setqc = flag_setqc;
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

    public void setJe_qc(int je_qc) {
        this.je_qc = je_qc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNlast(List<Integer> nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRq_edit(String rq_edit) {
        this.rq_edit = rq_edit;
    }

    public void setUsername(Object username) {
        this.username = username;
    }
}
