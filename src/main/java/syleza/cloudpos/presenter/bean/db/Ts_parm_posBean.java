/*
 * Maps one terminal parameter row of ts_parm_pos: a code and value scoped to a shop, plus edit
 * style, update type and sort order. The id is supplied rather than generated, and toString shows
 * only id, code and value.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * android 数据库表 ts_parm_pos：终端参数
 */
@Table(name = "ts_parm_pos")
public class Ts_parm_posBean {
    @Id
    @NoAutoIncrement
    public String id;
    public String id_shop; //店面ID
    public String parmcode; //参数编码
    public String parmname; //参数名称
    public String parmvalue; //参数值
    public Integer flag_editstyle; //编辑方式
    public Integer flag_updatetype; //更新方式
    public Integer sort_id; //排序
    public Long nlast; //时间戳

    public Ts_parm_posBean() {
    }

    @Override
    public String toString() {
        return "Ts_parm_posBean{id='" + id + "', parmcode='" + parmcode + "', parmvalue='" + parmvalue + "'}";
    }
}
