/*
 * Plain mutable holder of nine values, built with the no-arg constructor, filled through setters
 * and read through getters, with no validation, no derived values and no state shared with other
 * objects; toString renders every field, quoting text and leaving numbers bare.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class InventoryBean {
    private String bz;
    private String dh;
    /**
     * An int that reads 0 when never set, so a missing value and an explicit 0 look the same.
     */
    private int flag_cancel;
    private String id;
    private String id_shop;
    private double je_yk_mxtotal;
    private String rq;
    /**
     * proname and proparam have package access and start as the empty string, so getProname and
     * getProparam return an empty string rather than null until a setter stores something else.
     */
    String proname = "";
    String proparam = "";

    public InventoryBean() {
    }

    public String getBz() {
        return this.bz;
    }

    public String getDh() {
        return this.dh;
    }

    public int getFlag_cancel() {
        return this.flag_cancel;
    }

    public String getId() {
        return this.id;
    }

    public String getId_shop() {
        return this.id_shop;
    }

    public double getJe_yk_mxtotal() {
        return this.je_yk_mxtotal;
    }

    public String getProname() {
        return this.proname;
    }

    public String getProparam() {
        return this.proparam;
    }

    public String getRq() {
        return this.rq;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setFlag_cancel(int flag_cancel) {
        this.flag_cancel = flag_cancel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setJe_yk_mxtotal(double je_yk_mxtotal) {
        this.je_yk_mxtotal = je_yk_mxtotal;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public void setProparam(String proparam) {
        this.proparam = proparam;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    @Override
    public String toString() {
        return "InventoryBean{proname=\'" + this.proname + '\'' + ", proparam=\'" + this.proparam + '\'' + ", bz=\'" + this.bz + '\'' + ", id=\'" + this.id + '\'' + ", flag_cancel=" + this.flag_cancel + ", dh=\'" + this.dh + '\'' + ", id_shop=\'" + this.id_shop + '\'' + ", je_yk_mxtotal=" + this.je_yk_mxtotal + ", rq=\'" + this.rq + '\'' + '}';
    }
}
