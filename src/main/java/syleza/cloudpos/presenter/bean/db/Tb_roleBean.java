/*
 * Holds one tb_role record whose String id carries @Id and @Column; the other fields are plain
 * public fields with matching getters and setters and no logic between them.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Table;

@Table(name = "tb_role")
public class Tb_roleBean {
    /**
     * The Integer fields flag_type, flag_update and nlast start null, so a caller that unboxes one
     * into an int before it is set gets a NullPointerException.
     */
    public Integer flag_type;
    public Integer flag_update;
    @Id
    @Column
    public String id;
    public String name;
    public Integer nlast;
    public String rq_create;

    public Tb_roleBean() {
    }

    public Integer getFlag_type() {
        return this.flag_type;
    }

    public Integer getFlag_update() {
        return this.flag_update;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Integer getNlast() {
        return this.nlast;
    }

    public String getRq_create() {
        return this.rq_create;
    }

    public void setFlag_type(Integer flag_type) {
        this.flag_type = flag_type;
    }

    public void setFlag_update(Integer flag_update) {
        this.flag_update = flag_update;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNlast(Integer nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public String toString() {
        // Starts with nlast and ends with id; Integer fields print without quotes and String
        // fields inside single quotes, so a new bean prints nlast=null and id='null'.
        return "Tb_roleBean{nlast=" + this.nlast + ", rq_create='" + this.rq_create + '\'' + ", name='" + this.name + '\'' + ", flag_update=" + this.flag_update + ", flag_type=" + this.flag_type + ", id='" + this.id + '\'' + '}';
    }
}
