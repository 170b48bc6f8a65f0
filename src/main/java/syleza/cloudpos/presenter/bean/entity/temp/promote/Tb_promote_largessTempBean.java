/*
 * Public-field record with no methods; every field starts null, so flag_delete must be
 * null-checked before it is unboxed to an int.
 */
package syleza.cloudpos.presenter.bean.entity.temp.promote;

public class Tb_promote_largessTempBean {
    public String id;
    public String id_bill;
    public String zs_group;
    public String id_sp;
    public String id_create;
    public String rq_create;
    public String nlast;
    public Long nlast_long;
    public Integer flag_delete;//0正常 1已删除
}
