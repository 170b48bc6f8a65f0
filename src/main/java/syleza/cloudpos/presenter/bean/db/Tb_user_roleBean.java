/*
 * Links a user to a role as one tb_user_role row that also records who created it, when, and a
 * delete flag. The link is plain stored values; no method checks them or relates them to each
 * other. The accessors pass the wrapper and String references through unchanged. toString prints
 * all six fields.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

@Table(name = "tb_user_role")
public class Tb_user_roleBean {

    /// <summary>
    /// 用户ID
    /// </summary>
    public String id_user;
    /// <summary>
    /// 角色ID
    /// </summary>
    public String id_role;
    /// <summary>
    /// 创建人
    /// </summary>
    public String id_create;
    /// <summary>
    /// 创建日期
    /// </summary>
    public String rq_create;
    /// <summary>
    /// 删除标志(0正常/1删除)
    /// </summary>
    public Integer flag_delete;
    /// <summary>
    /// 版本号
    /// </summary>
    @Id @NoAutoIncrement
    public Integer nlast;
    public Integer getFlag_delete() {
        return flag_delete;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_role() {
        return id_role;
    }

    public String getId_user() {
        return id_user;
    }

    public Integer getNlast() {
        return nlast;
    }

    public String getRq_create() {
        return rq_create;
    }

    public void setFlag_delete(Integer flag_delete) {
        this.flag_delete = flag_delete;
    }



    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_role(String id_role) {
        this.id_role = id_role;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public void setNlast(Integer nlast) {
        this.nlast = nlast;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    @Override
    public String toString() {
        // flag_delete is wrapped in quotes even though it is an Integer, so it prints as '0' or
        // 'null' next to the unquoted nlast.
        return "Tb_user_roleBean{" +
                "id_user='" + id_user + '\'' +
                ", id_role='" + id_role + '\'' +
                ", id_create='" + id_create + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", flag_delete='" + flag_delete + '\'' +
                ", nlast=" + nlast +
                '}';
    }
}
