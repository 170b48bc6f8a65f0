/*
 * Public-field record with no methods; its seven fields start null and none has a setter or a
 * default.
 */
package syleza.cloudpos.presenter.bean.entity.temp.promote;

public class Tb_promote_sortTempBean {
    public String id;
    public String id_create;
    public String rq_create;
    public String sort_id;
    public String style; //货品方案对应的单据类型form
    public String nlast; //上次修改时间
    public Long nlast_long;
}
