/*
 * Holds one tb_role_pos_function record. The @Id and @Column key here is nlast, not a field named
 * id, and all of the String fields start as the empty string. Getters and setters only pass values
 * through, so nothing checks or converts what is stored.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Table;

@Table(name = "tb_role_pos_function")
public class Tb_role_pos_functionBean {
    /**
     * The only field without an initializer: as an Integer it starts null, while each String field
     * below starts as "".
     */
    public Integer flag_use;
    /**
     * Starting at "" means a new bean's String getters return "" rather than null; a setter or
     * direct assignment can still store null.
     */
    public String id_role = "";
    public String id_pos_function = "";
    public String maxvalue = "";
    public String minvalue = "";
    public String id_create = "";
    public String rq_create = "";

    @Id
    @Column
    public String nlast = "";

    public Tb_role_pos_functionBean() {
    }

    public Integer getFlag_use() {
        return flag_use;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_pos_function() {
        return id_pos_function;
    }

    public String getId_role() {
        return id_role;
    }

    public String getMaxvalue() {
        return maxvalue;
    }

    public String getMinvalue() {
        return minvalue;
    }

    public String getNlast() {
        return nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setFlag_use(Integer flag_use) {
        this.flag_use = flag_use;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_pos_function(String id_pos_function) {
        this.id_pos_function = id_pos_function;
    }

    public void setId_role(String id_role) {
        this.id_role = id_role;
    }

    public void setMaxvalue(String maxvalue) {
        this.maxvalue = maxvalue;
    }

    public void setMinvalue(String minvalue) {
        this.minvalue = minvalue;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    @Override
    public String toString() {
        // Prints flag_use unquoted and the Strings quoted, so a new bean shows flag_use=null next
        // to id_role=''.
        return "Tb_role_pos_functionBean{" +
                "id_role='" + id_role + '\'' +
                ", id_pos_function='" + id_pos_function + '\'' +
                ", maxvalue='" + maxvalue + '\'' +
                ", minvalue='" + minvalue + '\'' +
                ", flag_use=" + flag_use +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", nlast='" + nlast + '\'' +
                '}';
    }
}
