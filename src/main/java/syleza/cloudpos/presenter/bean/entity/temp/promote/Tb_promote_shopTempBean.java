/*
 * Public-field record with no methods; every field starts null, and nothing here keeps nlast and
 * nlast_long in step.
 */
package syleza.cloudpos.presenter.bean.entity.temp.promote;

public class Tb_promote_shopTempBean {
    public String id;
    public String id_bill;
    public String id_shop;
    public String id_create;
    public String rq_create;
    public  String nlast; //上次修改时间
    public Long nlast_long;
    public Integer flag_delete;
}
