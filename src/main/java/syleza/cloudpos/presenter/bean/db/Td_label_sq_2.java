/*
 * Plain field holder without annotations or methods; strings start null and sort_id starts at 0.
 */
package syleza.cloudpos.presenter.bean.db;

public class Td_label_sq_2 {
    public String id;
    public String id_bill;
    public String id_sp;
    public String id_shopsp;
    public String id_masteruser;
    public String id_kcsp;
    public String bz;
    public String rq_create;
    public int    sort_id;
}
