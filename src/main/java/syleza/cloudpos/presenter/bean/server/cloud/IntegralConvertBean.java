/*
 * Pairs one double, jf_qm, with a list of RListBean rows, where each row is a private-field record
 * with getter and setter pairs and its own toString. Printing the outer object prints the list,
 * which in turn calls each row's toString, so one log line shows every row. The list starts as
 * null, and its setter stores whatever list it is given without copying it, so later changes to
 * that list show through getRList.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.util.List;

public class IntegralConvertBean {

    private double jf_qm;
    /**
     * This stays null until setRList runs, so toString then prints rList=null, and callers
     * iterating getRList() must check for null first.
     */
    private List<RListBean> rList;

    public double getJf_qm() {
        return jf_qm;
    }

    /**
     * It returns the stored list itself, so adding or removing rows through the result changes
     * this object's list.
     */
    public List<RListBean> getRList() {
        return rList;
    }

    public void setJf_qm(double jf_qm) {
        this.jf_qm = jf_qm;
    }

    public void setRList(List<RListBean> rList) {
        this.rList = rList;
    }

    @Override
    public String toString() {
        return "IntegralConvertBean{" +
                "jf_qm=" + jf_qm +
                ", rList=" + rList +
                '}';
    }

    /**
     * RListBean is a static nested class, so rows can be built without an outer instance, for
     * example new IntegralConvertBean.RListBean().
     */
    public static class RListBean {

        private String id_masteruser;
        private String id_shop;
        /**
         * day_b and day_e are strings, so the range between them is not checked, and a day_e that
         * falls before day_b is stored as given.
         */
        private String day_b;
        private String day_e;
        private String id_hyfl;
        /**
         * weeks is a single String, not a list or a number.
         */
        private String weeks;
        private String id_sp;
        /**
         * je, jf and dj_ls are doubles starting at 0.0, and nothing links je to jf, so no ratio
         * between them is computed here.
         */
        private double je;
        private double jf;
        private double dj_ls;
        private String id_create;
        private String rq_create;

        /**
         * Each getter returns its field as stored, which is null for an unset string and 0.0 for
         * an unset number.
         */
        public String getDay_b() {
            return day_b;
        }

        public String getDay_e() {
            return day_e;
        }

        public double getDj_ls() {
            return dj_ls;
        }

        public String getId_create() {
            return id_create;
        }

        public String getId_hyfl() {
            return id_hyfl;
        }

        public String getId_masteruser() {
            return id_masteruser;
        }

        public String getId_shop() {
            return id_shop;
        }

        public String getId_sp() {
            return id_sp;
        }

        public double getJe() {
            return je;
        }

        public double getJf() {
            return jf;
        }

        public String getRq_create() {
            return rq_create;
        }

        public String getWeeks() {
            return weeks;
        }

        /**
         * Each setter assigns without checks and accepts null and negative values.
         */
        public void setDay_b(String day_b) {
            this.day_b = day_b;
        }

        public void setDay_e(String day_e) {
            this.day_e = day_e;
        }

        public void setDj_ls(double dj_ls) {
            this.dj_ls = dj_ls;
        }

        public void setId_create(String id_create) {
            this.id_create = id_create;
        }

        public void setId_hyfl(String id_hyfl) {
            this.id_hyfl = id_hyfl;
        }

        public void setId_masteruser(String id_masteruser) {
            this.id_masteruser = id_masteruser;
        }

        public void setId_shop(String id_shop) {
            this.id_shop = id_shop;
        }

        public void setId_sp(String id_sp) {
            this.id_sp = id_sp;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public void setJf(double jf) {
            this.jf = jf;
        }

        public void setRq_create(String rq_create) {
            this.rq_create = rq_create;
        }

        public void setWeeks(String weeks) {
            this.weeks = weeks;
        }

        /**
         * It lists all twelve row fields in declaration order. With two rows in a standard list
         * such as ArrayList, the outer toString shows them as rList=[RListBean{...},
         * RListBean{...}], the bracketed form of the list's own toString.
         */
        @Override
        public String toString() {
            return "RListBean{" +
                    "id_masteruser='" + id_masteruser + '\'' +
                    ", id_shop='" + id_shop + '\'' +
                    ", day_b='" + day_b + '\'' +
                    ", day_e='" + day_e + '\'' +
                    ", id_hyfl='" + id_hyfl + '\'' +
                    ", weeks='" + weeks + '\'' +
                    ", id_sp='" + id_sp + '\'' +
                    ", je=" + je +
                    ", jf=" + jf +
                    ", dj_ls=" + dj_ls +
                    ", id_create='" + id_create + '\'' +
                    ", rq_create='" + rq_create + '\'' +
                    '}';
        }
    }
}
