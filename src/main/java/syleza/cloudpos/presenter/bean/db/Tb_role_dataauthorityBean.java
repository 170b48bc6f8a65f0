/*
 * Holds one tb_role_dataauthority record keyed by the String id marked @Id and @Column, exposing
 * each field directly and through a getter and setter pair.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Table;

@Table(name = "tb_role_dataauthority")
public class Tb_role_dataauthorityBean {
    /**
     * Primitive int, so it reads 0 on a new bean and can never hold null, unlike the String fields
     * beside it.
     */
    public int flag_delete;
    public String flag_lx;
    @Id
    @Column
    public String id;
    public String id_role;
    public String nlast;

    public Tb_role_dataauthorityBean() {
    }

    public int getFlag_delete() {
        return this.flag_delete;
    }

    public String getFlag_lx() {
        return this.flag_lx;
    }

    public String getId() {
        return this.id;
    }

    public String getId_role() {
        return this.id_role;
    }

    public String getNlast() {
        return this.nlast;
    }

    public void setFlag_delete(int flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_lx(String flag_lx) {
        this.flag_lx = flag_lx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_role(String id_role) {
        this.id_role = id_role;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public String toString() {
        // Wraps flag_delete in quotes like the String fields, so a new bean shows flag_delete='0'.
        return "Tb_role_dataauthorityBean{id='" + this.id + '\'' + ", id_role='" + this.id_role + '\'' + ", flag_lx='" + this.flag_lx + '\'' + ", flag_delete='" + this.flag_delete + '\'' + ", nlast='" + this.nlast + '\'' + '}';
    }
}
