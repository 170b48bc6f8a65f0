/*
 * Maps the inherited fields onto the td_ls_1c table and adds copying; it lacks the 26-argument
 * constructor, so flag_type and paihao are set afterwards.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Table;

@Table(name = "td_ls_1c")
public class Td_ls_1cBean extends Td_ls_1Bean implements Cloneable {

    public Td_ls_1cBean(String id, String id_shop, String dh, String rq, String id_bill_origin, String id_lszd, String id_lsjb, String id_hy, Double zk, Double je_yhzd, Double je_yh_mxtotal, Double je_yh_total, Double je_ys_mxtotal, Double je_mxtotal, Double je_ys, Double je_ss, Double je_zh, Double jf_sp_mxtotal, Double jf_yd_mxtotal, String id_user, String bz, String bm_djlx, String bm_djlx_origin, String rq_create) {
        super(id, id_shop, dh, rq, id_bill_origin, id_lszd, id_lsjb, id_hy, zk, je_yhzd, je_yh_mxtotal, je_yh_total, je_ys_mxtotal, je_mxtotal, je_ys, je_ss, je_zh, jf_sp_mxtotal, jf_yd_mxtotal, id_user, bz, bm_djlx, bm_djlx_origin, rq_create);
    }

    public Td_ls_1cBean() {
        super();
    }

    /**
     * Object.clone gives a shallow copy sharing the same immutable String and boxed values, so
     * reassigning a field on one copy leaves the other unchanged.
     */
    @Override
    public Td_ls_1cBean clone() throws CloneNotSupportedException {
        return (Td_ls_1cBean) super.clone();
    }
}
