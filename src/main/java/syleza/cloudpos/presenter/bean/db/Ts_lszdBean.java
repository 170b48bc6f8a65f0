package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Id;
import com.core.base.db.annotation.NoAutoIncrement;
import com.core.base.db.annotation.Table;

/**
 * android 数据库表 ts_lszd：零售终端(本机)
 */
@Table(name = "ts_lszd")
public class Ts_lszdBean {
    public String id_shop;
    /**
     * Starts as an empty string rather than null, even for a bean built from a device id.
     */
    @Id
    @NoAutoIncrement
    public String id = "";
    public String computer; //机器名
    public String ip;
    public String os; //操作系统
    public String mac; //物理地址
    public String osversion; //操作系统版本
    public String screen; //分辨率
    public String hardware; //硬件信息
    public Integer flag_stop; //1：已停用
    public String rq_create; //安装日期
    public Long nlast; //时间戳

    public Ts_lszdBean() {
    }

    /**
     * The device id is both the machine name and the mac the terminal is looked up by.
     */
    public Ts_lszdBean(String deviceId) {
        // Only computer and mac are set here; id_shop and flag_stop stay null.
        this.computer = deviceId;
        this.mac = deviceId;
    }

    @Override
    public String toString() {
        return "Ts_lszdBean{id_shop='" + id_shop + "', id='" + id + "', mac='" + mac + "', os='" + os
                + "', flag_stop=" + flag_stop + ", rq_create='" + rq_create + "'}";
    }
}
