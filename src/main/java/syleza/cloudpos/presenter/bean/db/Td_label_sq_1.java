/*
 * Plain field holder with no table annotation or methods; strings start as null and flag_delete
 * starts at 0.
 */
package syleza.cloudpos.presenter.bean.db;

public class Td_label_sq_1 {
    public String id;
    public int    flag_delete;
    public String id_masteruser;
    public String id_shop;
    public String dh;
    public String rq;
    public String id_edit;
    public String id_create;
    public String id_jbr;
    public String rq_edit;
    public String rq_create;
    public String bz;
}
