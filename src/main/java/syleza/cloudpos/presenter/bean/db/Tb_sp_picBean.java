/*
 * Maps one row of tb_sp_pic onto five public String fields with getters, setters and a toString
 * that lists them all. No field carries @Id, unlike most beans in this package, and nothing here
 * checks or converts the values.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Table;

@Table(name = "tb_sp_pic")
public class Tb_sp_picBean {
    public String id;
    public String id_sp;
    /**
     * The path is stored exactly as given; this class neither checks that it exists nor normalises
     * it.
     */
    public String pic_path;
    public String flag_delete;
    public String nlast;

    public String getFlag_delete() {
        return flag_delete;
    }

    public String getId() {
        return id;
    }

    public String getId_sp() {
        return id_sp;
    }

    public String getNlast() {
        return nlast;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setFlag_delete(String flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setNlast(String nlast) {
        this.nlast = nlast;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }


    @Override
    public String toString() {
        return "Tb_sp_picBean{" +
                "id='" + id + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", pic_path='" + pic_path + '\'' +
                ", flag_delete='" + flag_delete + '\'' +
                ", nlast='" + nlast + '\'' +
                '}';
    }
}
