/*
 * Maps one row of ts_execsql, a SQL statement sent down from the server to run at this store,
 * keyed by a caller-supplied id. toString prints every column, including the whole statement text.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * android 数据库表 ts_execsql：服务端下发、在本店执行的sql
 */
@Table(name = "ts_execsql")
public class Ts_execsqlBean {
    @Id
    @NoAutoIncrement
    public String id;
    public String id_masteruser; //商户ID
    public String id_shop; //店面ID
    public String execsql; //要执行的sql
    public String rq_create; //创建时间
    public Long nlast; //时间戳

    public Ts_execsqlBean() {
    }

    @Override
    public String toString() {
        return "Ts_execsqlBean{id='" + id + "', id_masteruser='" + id_masteruser + "', id_shop='" + id_shop
                + "', execsql='" + execsql + "', rq_create='" + rq_create + "', nlast=" + nlast + '}';
    }
}
