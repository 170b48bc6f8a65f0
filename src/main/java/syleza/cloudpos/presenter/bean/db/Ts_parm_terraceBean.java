/*
 * Maps one platform parameter row of ts_parm_terrace as code, name, value and timestamp under a
 * caller-supplied key. toString prints id, code and value only.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * android 数据库表 ts_parm_terrace：平台参数(服务地址等)
 */
@Table(name = "ts_parm_terrace")
public class Ts_parm_terraceBean {
    @Id
    @NoAutoIncrement
    public String id;
    public String parmcode; //参数编码
    public String parmname; //参数名称
    public String parmvalue; //参数值
    public Long nlast; //时间戳

    public Ts_parm_terraceBean() {
    }

    @Override
    public String toString() {
        return "Ts_parm_terraceBean{id='" + id + "', parmcode='" + parmcode + "', parmvalue='" + parmvalue + "'}";
    }
}
