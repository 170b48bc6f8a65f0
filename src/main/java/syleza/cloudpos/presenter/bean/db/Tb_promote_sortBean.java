/*
 * Holds one record of the tb_promote_sort table as six String fields, with id marked @Id and
 * @Column as its key. Each field is public and also has a getter and setter, so code can read or
 * write it either way and both reach the same field.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.Column;
import com.core.base.db.annotation.Table;

@Table(name = "tb_promote_sort")
public class Tb_promote_sortBean {
    @Id
    @Column
    public String id;
    /**
     * No constructor or initializer sets these fields, so each starts null until a setter or a
     * direct assignment fills it.
     */
    public String id_create;
    public String nlast;
    public String rq_create;
    public String sort_id;
    public String style;

    public Tb_promote_sortBean() {
    }

    public String getId() {
        return this.id;
    }

    public String getId_create() {
        return this.id_create;
    }

    public String getNlast() {
        return this.nlast;
    }

    public String getRq_create() {
        return this.rq_create;
    }

    public String getSort_id() {
        return this.sort_id;
    }

    public String getStyle() {
        return this.style;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String toString() {
        // Lists id first, then style, sort_id, id_create, rq_create and nlast, an order unlike the
        // declarations; a null field prints as the text null inside the quotes, for example
        // id='null'.
        return "Tb_promote_sortBean{id='" + this.id + '\'' + ", style='" + this.style + '\'' + ", sort_id='" + this.sort_id + '\'' + ", id_create='" + this.id_create + '\'' + ", rq_create='" + this.rq_create + '\'' + ", nlast='" + this.nlast + '\'' + '}';
    }
}
