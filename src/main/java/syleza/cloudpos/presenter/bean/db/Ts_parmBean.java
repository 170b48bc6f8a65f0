/*
 * Maps one system parameter row of ts_parm as a code, name and value with a timestamp. The key id
 * is supplied by the caller, and toString leaves out the name and the timestamp.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * android 数据库表 ts_parm：系统参数
 */
@Table(name = "ts_parm")
public class Ts_parmBean {
    @Id
    @NoAutoIncrement
    public String id;
    public String parmcode; //参数编码
    public String parmname; //参数名称
    public String parmvalue; //参数值
    public Long nlast; //时间戳

    public Ts_parmBean() {
    }

    @Override
    public String toString() {
        return "Ts_parmBean{id='" + id + "', parmcode='" + parmcode + "', parmvalue='" + parmvalue + "'}";
    }
}
