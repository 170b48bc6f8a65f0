/*
 * Holds one machine record: shop id, machine name, network and operating-system details, screen,
 * hardware, a spare flag and install date. Only id is non-null and defaults to an empty string;
 * every other field starts as null.
 */
package syleza.cloudpos.presenter.bean.entity

data class Ts_lszdEntity(
    var id_shop: String? = null,
    var id: String = "",
    var computer: String? = null,    //机器名
    var ip: String? = null, var os: String? = null,    //操作系统
    var mac: String? = null,    //物理地址
    var osversion: String? = null,    //操作系统
    var screen: String? = null,    //分辨率
    var hardware: String? = null,    //硬件信息
    var flag_stop: Int? = null,        //备用
    var rq_create: String? = null,    //安装日期
    var nlast: String? = null        //备用
)
