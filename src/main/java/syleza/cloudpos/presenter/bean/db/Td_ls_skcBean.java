/*
 * Stores the same payment lines in td_ls_skc, inheriting every field and offering only the empty
 * and twelve-argument constructors of its parent.
 */
package syleza.cloudpos.presenter.bean.db;

import com.core.base.db.annotation.Table;

//支付表(售卡标志 1-收款，2-找零)
@Table(name="td_ls_skc")
public class Td_ls_skcBean extends Td_ls_skBean {
    public Td_ls_skcBean(){
    }

    public Td_ls_skcBean(String id_shop, String id, String id_bill, Integer xh, String id_pay, Double je, String flag_sk, String dh_pay, String id_hy, String membercard, Double je_ye, String rq_create) {
        super(id_shop, id, id_bill, xh, id_pay, je, flag_sk, dh_pay, id_hy, membercard, je_ye, rq_create);
    }
}
