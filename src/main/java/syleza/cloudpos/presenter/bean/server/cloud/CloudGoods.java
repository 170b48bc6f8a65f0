/*
 * Groups one goods record's identifiers with two nested lists, one of Pic entries and one of Sp
 * entries, all held as public fields with no behaviour beyond toString. Both lists stay null until
 * assigned, so readers must check them before iterating.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.util.List;

public class CloudGoods {

    public String id;
    public String id_kcsp;
    public String id_sp;
    public String zjm;
    public String id_barcode;
    public String id_shop_create;

    public List<Pic> pic_list;
    public List<Sp> splist;

    /**
     * Pic overrides no toString, so entries inside pic_list print in the default Object form of
     * class name and hash.
     */
    public static class Pic {
        public String id;
        public String id_sp;
        public String pic_path;
        /**
         * This int flag is 0 on a freshly built Pic or when no value was set.
         */
        public int flag_delete;
    }

    /**
     * Sp mixes strings with double and int values, and its numeric fields start at 0, so an unset
     * price and a real zero cannot be told apart.
     */
    public static class Sp {

        public String id;
        public String id_sp;
        public String id_shop_create;
        public String id_shopsp;
        public String id_spfl;
        /**
         * flag_type and flag_state are strings, unlike the int flag_czfs below, so comparisons on
         * them must use equals rather than ==.
         */
        public String flag_type;
        public String bm;
        public String mc;
        public String gg;
        public String dw;
        public String barcode;
        public String pic_path;
        public String bz;
        public String id_gys;
        public String id_pp;
        public double dj_jh;
        public String cd;
        public String flag_state;
        public String zjm;
        public String id_kcsp;
        public int yxq;
        public int xh;
        public double dj_hy;
        public double zhl;
        public double dj_ps;
        public double dj_pf;
        public double dj_ls;
        public int flag_czfs;
    }

    /**
     * splist is left out, so a logged instance shows pic_list but no Sp rows.
     */
    @Override
    public String toString() {
        return "CloudGoods{" +
                "id='" + id + '\'' +
                ", id_kcsp='" + id_kcsp + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", zjm='" + zjm + '\'' +
                ", id_barcode='" + id_barcode + '\'' +
                ", id_shop_create='" + id_shop_create + '\'' +
                ", pic_list=" + pic_list +
                '}';
    }
}
