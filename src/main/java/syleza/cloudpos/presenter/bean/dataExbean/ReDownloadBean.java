/*
 * Plain data holder with public fields only and no method other than toString, so callers read and
 * write the fields directly. Text values are Strings, and numbers use boxed Integer or Double,
 * which stay null until set. nlast_long alone is a primitive long and defaults to 0.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

public class ReDownloadBean{

    public String barcode;
    /**
     * Boxed numeric fields can be null, so unboxing one that was never set into an int or a double
     * throws NullPointerException.
     */
    public Integer bhzq;
    public String bm;
    public String bm_old;
    public String bz;
    public Integer cb_qc;
    public String cd;
    public String color;
    public Double dj_hy;
    public Double dj_hy2;
    public Double dj_hy3;
    public Double dj_jh;
    public Double dj_ls;
    public Double dj_ls_min;
    public Double dj_pf;
    public Double dj_pf2;
    public Double dj_pf3;
    public Double dj_pf4;
    public Double dj_ps;
    public String dw;
    public Integer flag_czfs;
    public String flag_dbz;
    public Integer flag_delete;
    public Integer flag_nojf;
    public Integer flag_nozk;
    public Integer flag_state;
    public Integer flag_type;
    public String flag_zsp;
    public String gg;
    public String id;
    public String id_create;
    public String id_edit;
    public String id_gys;
    public String id_kcsp;
    public String id_masteruser;
    public String id_pp;
    public String id_shop;
    public String id_shop_create;
    public String id_sp;
    public String id_sp_ext;
    public String id_spfl;
    public String id_view;
    public String id_xtsp;
    public Integer je_qc;
    public String mc;
    public String name_gys;
    public String pic_path;
    public String rq_create;
    public String rq_edit;
    public String scrq;
    public String size;
    public Double sl_bh_minsale;
    public Double sl_kc_max;
    public Double sl_kc_min;
    public Integer sl_qc;
    public Integer sl_qm;
    public String yxq;
    public Double zhl;
    public String zjm;
    /**
     * nlast is a String and nlast_long a long. Nothing in this class derives one from the other or
     * keeps them in step.
     */
    public String nlast;
    public long nlast_long;
    /**
     * Declared last, but toString prints it among the other flag fields, so the output order
     * differs from the declaration order.
     */
    public Integer flag_bh;

    @Override
    public String toString() {
        // Leaves out dj_pf2, dj_pf3, dj_pf4, scrq, nlast and nlast_long, so those values never
        // appear in its output. Strings print in single quotes and numbers print bare, so an unset
        // number shows as null and an unset string as 'null'.
        return "ReDownloadBean{" +
                "barcode='" + barcode + '\'' +
                ", bhzq=" + bhzq +
                ", bm='" + bm + '\'' +
                ", bm_old='" + bm_old + '\'' +
                ", bz='" + bz + '\'' +
                ", cb_qc=" + cb_qc +
                ", cd='" + cd + '\'' +
                ", color='" + color + '\'' +
                ", dj_hy=" + dj_hy +
                ", dj_hy2=" + dj_hy2 +
                ", dj_hy3=" + dj_hy3 +
                ", dj_jh=" + dj_jh +
                ", dj_ls=" + dj_ls +
                ", dj_ls_min=" + dj_ls_min +
                ", dj_pf=" + dj_pf +
                ", dj_ps=" + dj_ps +
                ", dw='" + dw + '\'' +
                ", flag_bh=" + flag_bh +
                ", flag_czfs=" + flag_czfs +
                ", flag_dbz='" + flag_dbz + '\'' +
                ", flag_delete=" + flag_delete +
                ", flag_nojf=" + flag_nojf +
                ", flag_nozk=" + flag_nozk +
                ", flag_state=" + flag_state +
                ", flag_type=" + flag_type +
                ", flag_zsp='" + flag_zsp + '\'' +
                ", gg='" + gg + '\'' +
                ", id='" + id + '\'' +
                ", id_create='" + id_create + '\'' +
                ", id_edit='" + id_edit + '\'' +
                ", id_gys='" + id_gys + '\'' +
                ", id_kcsp='" + id_kcsp + '\'' +
                ", id_masteruser='" + id_masteruser + '\'' +
                ", id_pp='" + id_pp + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", id_shop_create='" + id_shop_create + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", id_sp_ext='" + id_sp_ext + '\'' +
                ", id_spfl='" + id_spfl + '\'' +
                ", id_view='" + id_view + '\'' +
                ", id_xtsp='" + id_xtsp + '\'' +
                ", je_qc=" + je_qc +
                ", mc='" + mc + '\'' +
                ", name_gys='" + name_gys + '\'' +
                ", pic_path='" + pic_path + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", rq_edit='" + rq_edit + '\'' +
                ", size='" + size + '\'' +
                ", sl_bh_minsale=" + sl_bh_minsale +
                ", sl_kc_max=" + sl_kc_max +
                ", sl_kc_min=" + sl_kc_min +
                ", sl_qc=" + sl_qc +
                ", sl_qm=" + sl_qm +
                ", yxq='" + yxq + '\'' +
                ", zhl=" + zhl +
                ", zjm='" + zjm + '\'' +
                '}';
    }
}
