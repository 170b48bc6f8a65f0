/*
 * Converts the three kinds of ls bill records (header, line item and payment) into their matching
 * greenDAO pos beans by plain field-by-field assignment. Each static method creates a new target,
 * copies the listed public fields across by name and returns it. No method reads state outside its
 * arguments, so the three can be called in any order. Target fields that no method copies keep
 * whatever value the target's constructor leaves. Assignment shares any object-typed value between
 * source and target instead of duplicating it.
 */
package syleza.cloudpos.presenter.utils.cleanup;

import syleza.cloudpos.presenter.bean.db.Td_ls_1Bean;
import syleza.cloudpos.presenter.bean.db.Td_ls_2Bean;
import syleza.cloudpos.presenter.bean.db.Td_ls_skBean;
import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_1_G_Bean;
import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_2_G_Bean;
import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_sk_G_Bean;

public class BeanConverter {
    /**
     * Builds a Td_pos_1_G_Bean from a header record; a null ls1Bean throws NullPointerException at
     * the first read. A field added to both bean classes must also be added here, because nothing
     * copies fields automatically.
     */
    public static Td_pos_1_G_Bean toPos1Bean(Td_ls_1Bean ls1Bean) {
        Td_pos_1_G_Bean bean = new Td_pos_1_G_Bean();
        bean.je_cl = ls1Bean.je_cl; bean.id_jbr = ls1Bean.id_jbr; bean.id = ls1Bean.id;bean.id_shop = ls1Bean.id_shop;bean.dh = ls1Bean.dh;
        bean.rq = ls1Bean.rq;bean.id_bill_origin = ls1Bean.id_bill_origin;bean.id_lszd = ls1Bean.id_lszd;bean.id_lsjb = ls1Bean.id_lsjb;bean.id_hy = ls1Bean.id_hy;
        bean.zk = ls1Bean.zk;bean.je_yhzd = ls1Bean.je_yhzd;bean.je_yh_mxtotal = ls1Bean.je_yh_mxtotal;bean.je_yh_total = ls1Bean.je_yh_total;
        bean.je_ys_mxtotal = ls1Bean.je_ys_mxtotal;bean.je_mxtotal = ls1Bean.je_mxtotal;bean.je_ys = ls1Bean.je_ys;bean.je_ss = ls1Bean.je_ss;
        bean.je_zh = ls1Bean.je_zh;bean.jf_sp_mxtotal = ls1Bean.jf_sp_mxtotal;bean.jf_yd_mxtotal = ls1Bean.jf_yd_mxtotal;bean.id_user = ls1Bean.id_user;
        bean.bz = ls1Bean.bz;bean.bm_djlx = ls1Bean.bm_djlx;bean.bm_djlx_origin = ls1Bean.bm_djlx_origin;bean.rq_create = ls1Bean.rq_create;
        bean.flag_type = ls1Bean.flag_type; bean.paihao = ls1Bean.paihao; bean.softversion = ls1Bean.softversion;
        return bean;
    }


    /**
     * Same one-to-one copy for a line record, including the promotion fields with and without the
     * zsz suffix; the source object itself is never modified.
     */
    public static Td_pos_2_G_Bean toPos2Bean(Td_ls_2Bean ls2Bean) {
        Td_pos_2_G_Bean bean = new Td_pos_2_G_Bean();
        bean.id = ls2Bean.id;bean.dj_tj = ls2Bean.dj_tj;bean.id_shop = ls2Bean.id_shop; bean.id_bill = ls2Bean.id_bill; bean.xh = ls2Bean.xh;
        bean.id_shopsp = ls2Bean.id_shopsp; bean.id_sp = ls2Bean.id_sp; bean.dw = ls2Bean.dw; bean.sl = ls2Bean.sl; bean.dj = ls2Bean.dj;
        bean.dj_hy = ls2Bean.dj_hy; bean.dj_ls = ls2Bean.dj_ls; bean.je = ls2Bean.je; bean.zk = ls2Bean.zk;
        bean.je_zk = ls2Bean.je_zk; bean.je_yh = ls2Bean.je_yh; bean.je_yh_total = ls2Bean.je_yh_total; bean.je_yh_fp = ls2Bean.je_yh_fp;bean.je_ys = ls2Bean.je_ys;
        bean.sl_cx = ls2Bean.sl_cx; bean.id_billcx = ls2Bean.id_billcx; bean.rulename_cx = ls2Bean.rulename_cx;bean.je_yh_cx = ls2Bean.je_yh_cx;
        bean.sl_cx_zsz = ls2Bean.sl_cx_zsz; bean.id_billcx_zsz = ls2Bean.id_billcx_zsz; bean.je_yh_cx_zsz = ls2Bean.je_yh_cx_zsz; bean.rulename_cx_zsz = ls2Bean.rulename_cx_zsz;bean.jf_sp = ls2Bean.jf_sp;
        bean.jf_yd = ls2Bean.jf_yd; bean.rq_create = ls2Bean.rq_create; bean.bz = ls2Bean.bz;bean.id_timecard = ls2Bean.id_timecard;bean.je_payyh_fp = ls2Bean.je_payyh_fp;
        return bean;
    }

    /**
     * Copies a payment record, but bz is taken from the argument rather than from skBean, so any
     * bz held on the source is dropped and passing null leaves the target's bz null.
     */
    public static Td_pos_sk_G_Bean toPosSkBean(Td_ls_skBean skBean, String bz) {
        Td_pos_sk_G_Bean bean = new Td_pos_sk_G_Bean();
        bean.id_shop = skBean.id_shop; bean.id = skBean.id; bean.id_bill = skBean.id_bill; bean.xh = skBean.xh;
                    bean.id_pay = skBean.id_pay;bean.je = skBean.je;bean.flag_sk = skBean.flag_sk;
                    bean.dh_pay = skBean.dh_pay;
                    bean.id_hy = skBean.id_hy;
                    bean.membercard = skBean.membercard;bean.je_ye = skBean.je_ye;
                    bean.rq_create = skBean.rq_create;bean.id_yhq=skBean.id_yhq;bean.bm_yhq=skBean.bm_yhq;bean.bz=bz;
        return bean;
    }
}
