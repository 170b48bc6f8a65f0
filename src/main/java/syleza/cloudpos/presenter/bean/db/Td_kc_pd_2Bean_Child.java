/*
 * Adds three directly accessed fields; the inherited toString does not print them.
 */
package syleza.cloudpos.presenter.bean.db;

public class Td_kc_pd_2Bean_Child extends Td_kc_pd_2Bean {
    public double dj_jh;// 进货单价
    public String img_Path;
    public String goods_gg;

}
