/*
 * Maps one shop parameter row of ts_parm_shop, a code and value tied to id_shop, under a
 * caller-supplied key. toString prints only id, code and value, so the shop id does not show in
 * logs.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * android 数据库表 ts_parm_shop：店面参数(id_shop为0时对所有店面有效)
 */
@Table(name = "ts_parm_shop")
public class Ts_parm_shopBean {
    @Id
    @NoAutoIncrement
    public String id;
    public String id_shop; //店面ID
    public String parmcode; //参数编码
    public String parmname; //参数名称
    public String parmvalue; //参数值
    public Long nlast; //时间戳

    public Ts_parm_shopBean() {
    }

    @Override
    public String toString() {
        return "Ts_parm_shopBean{id='" + id + "', parmcode='" + parmcode + "', parmvalue='" + parmvalue + "'}";
    }
}
