/*
 * Holds one row of the table named td_ls_bc, built either empty and filled through setters or all
 * at once through the seventeen-argument constructor. Each field is public and has a getter and
 * setter that copy the value with no checks, and toString prints them in the same order the full
 * constructor takes them. The je_ fields are Double and the bs_ fields Integer, boxed throughout,
 * so any field can be null.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * The mapped table is td_ls_bc, exactly as given in the annotation, so queries against this bean
 * must use that name.
 */
@Table(name = "td_ls_bc")
public class Tb_ls_bcBean {
    public String id_gsjg;
    @Id
    @NoAutoIncrement
    public String id;

    /**
     * Declaring the full constructor removes Java's implicit no-argument one, so this explicit
     * empty constructor is what keeps new Tb_ls_bcBean() compiling; it leaves every field null.
     */
    public Tb_ls_bcBean() {
    }

    public String id_device;
    public String id_user;
    /**
     * je_xs, je_th and je_cz pair with the Integer fields bs_xs, bs_th and bs_cz that share their
     * suffix, and the constructor and toString keep each pair adjacent.
     */
    public Double je_xs;
    public Integer bs_xs;
    public Double je_th;
    public Integer bs_th;
    public String rq_b;
    public String rq_e;
    public Double je_byj;
    public Double je_cz;
    public Integer bs_cz;
    public Integer flag_finish;
    public String rq_create;
    public String id_bc;
    /**
     * nlast is an Integer in this bean, unlike the String or Long used for nlast elsewhere in this
     * package.
     */
    public Integer nlast;

    public Integer getBs_cz() {
        return bs_cz;
    }

    public Integer getBs_th() {
        return bs_th;
    }

    public Integer getBs_xs() {
        return bs_xs;
    }

    public Integer getFlag_finish() {
        return flag_finish;
    }

    public String getId() {
        return id;
    }

    public String getId_bc() {
        return id_bc;
    }

    public String getId_device() {
        return id_device;
    }

    public String getId_gsjg() {
        return id_gsjg;
    }

    public String getId_user() {
        return id_user;
    }

    public Double getJe_byj() {
        return je_byj;
    }

    public Double getJe_cz() {
        return je_cz;
    }

    public Double getJe_th() {
        return je_th;
    }

    public Double getJe_xs() {
        return je_xs;
    }

    public Integer getNlast() {
        return nlast;
    }

    public String getRq_b() {
        return rq_b;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRq_e() {
        return rq_e;
    }

    public void setBs_cz(Integer bs_cz) {
        this.bs_cz = bs_cz;
    }

    public void setBs_th(Integer bs_th) {
        this.bs_th = bs_th;
    }

    public void setBs_xs(Integer bs_xs) {
        this.bs_xs = bs_xs;
    }

    public void setFlag_finish(Integer flag_finish) {
        this.flag_finish = flag_finish;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_bc(String id_bc) {
        this.id_bc = id_bc;
    }

    public void setId_device(String id_device) {
        this.id_device = id_device;
    }

    public void setId_gsjg(String id_gsjg) {
        this.id_gsjg = id_gsjg;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public void setJe_byj(Double je_byj) {
        this.je_byj = je_byj;
    }

    public void setJe_cz(Double je_cz) {
        this.je_cz = je_cz;
    }

    public void setJe_th(Double je_th) {
        this.je_th = je_th;
    }

    public void setJe_xs(Double je_xs) {
        this.je_xs = je_xs;
    }

    public void setNlast(Integer nlast) {
        this.nlast = nlast;
    }

    public void setRq_b(String rq_b) {
        this.rq_b = rq_b;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRq_e(String rq_e) {
        this.rq_e = rq_e;
    }

    @Override
    public String toString() {
        // Boxed numbers print bare and Strings print quoted, so a bean from the empty constructor
        // prints id='null' beside je_xs=null.
        return "Tb_ls_bcBean{" +
                "id_gsjg='" + id_gsjg + '\'' +
                ", id='" + id + '\'' +
                ", id_device='" + id_device + '\'' +
                ", id_user='" + id_user + '\'' +
                ", je_xs=" + je_xs +
                ", bs_xs=" + bs_xs +
                ", je_th=" + je_th +
                ", bs_th=" + bs_th +
                ", rq_b='" + rq_b + '\'' +
                ", rq_e='" + rq_e + '\'' +
                ", je_byj=" + je_byj +
                ", je_cz=" + je_cz +
                ", bs_cz=" + bs_cz +
                ", flag_finish=" + flag_finish +
                ", rq_create='" + rq_create + '\'' +
                ", id_bc='" + id_bc + '\'' +
                ", nlast=" + nlast +
                '}';
    }

    /**
     * Takes all seventeen fields in declaration order and stores nulls as given. Several
     * neighbours share a type, such as rq_b and rq_e or je_byj and je_cz, so swapping two such
     * arguments still compiles and stores each value in the other field.
     */
    public Tb_ls_bcBean(String id_gsjg, String id, String id_device, String id_user, Double je_xs, Integer bs_xs, Double je_th, Integer bs_th, String rq_b, String rq_e, Double je_byj, Double je_cz, Integer bs_cz, Integer flag_finish, String rq_create, String id_bc, Integer nlast) {
        this.id_gsjg = id_gsjg;
        this.id = id;
        this.id_device = id_device;
        this.id_user = id_user;
        this.je_xs = je_xs;
        this.bs_xs = bs_xs;
        this.je_th = je_th;
        this.bs_th = bs_th;
        this.rq_b = rq_b;
        this.rq_e = rq_e;
        this.je_byj = je_byj;
        this.je_cz = je_cz;
        this.bs_cz = bs_cz;
        this.flag_finish = flag_finish;
        this.rq_create = rq_create;
        this.id_bc = id_bc;
        this.nlast = nlast;
    }
}
