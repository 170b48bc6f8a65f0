/*
 * Holds an online order as two lists, head records and body records, each a nested static bean
 * with plain get/set pairs and no validation. HeadBean also implements raw Comparable, so a list
 * of headers can be ordered by its rq text. compareTo parses rq as a "yyyy-MM-dd HH:mm:ss"
 * timestamp through DateUtils and compares to whole-second precision. The outer class and both
 * nested classes implement Serializable, so a filled order can travel as one serialized object as
 * long as the List objects in head and body are serializable too. Each class has a toString that
 * prints a fixed subset of its fields.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import syleza.cloudpos.presenter.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：线上订单类
 */
public class OnLineOrderBean implements Serializable{
    /**
     * Both lists start null, and every getter and setter passes the reference through without
     * copying. Callers that add or remove entries therefore change this order's contents, and a
     * caller must null-check before iterating an order whose setter was never called.
     */
    private List<BodyBean> body;
    private List<HeadBean> head;

    public List<BodyBean> getBody() {
        return body;
    }

    public List<HeadBean> getHead() {
        return head;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public void setHead(List<HeadBean> head) {
        this.head = head;
    }

    /**
     * Prints head before body, each through the List's own toString, which calls HeadBean.toString
     * or BodyBean.toString per element; a null list prints as "null".
     */
    @Override
    public String toString() {
        return "OnLineOrderBean{" +
                "head=" + head +
                ", body=" + body +
                '}';
    }

    /**
     * One body record of the order. All fields are private and reached only through the accessors
     * below; numeric fields read 0 and text fields null until a setter runs.
     */
    public static class BodyBean implements Serializable{
        private String id_masteruser;
        private String id;
        private String id_bill;
        /**
         * sort_id is just an int here: BodyBean has no compareTo, so any ordering by it must be
         * done by the caller.
         */
        private int sort_id;
        private String id_shopsp;
        private String id_sp;
        /**
         * zhl, sl, sl_total, dj, je, je_yh_fp and sl_origin are doubles, so sums over many body
         * rows can pick up binary rounding error; compare such sums with a tolerance rather than
         * ==.
         */
        private double zhl;
        private double sl;
        private double sl_total;
        private double dj;
        private double je;
        private double je_yh_fp;
        private String bz;
        private String id_billmx_origin;
        private double sl_origin;
        /**
         * dw and mc_sp have accessors but are not part of toString below, so they never appear in
         * its text.
         */
        private String dw;
        private String mc_sp;

        /**
         * Getters and setters from here to toString are plain field reads and writes with no
         * conversion, range check or null handling.
         */
        public String getBz() {
            return bz;
        }

        public double getDj() {
            return dj;
        }

        public String getDw() {
            return dw;
        }

        public String getId() {
            return id;
        }

        public String getId_bill() {
            return id_bill;
        }

        public String getId_billmx_origin() {
            return id_billmx_origin;
        }

        public String getId_masteruser() {
            return id_masteruser;
        }

        public String getId_shopsp() {
            return id_shopsp;
        }

        public String getId_sp() {
            return id_sp;
        }

        public double getJe() {
            return je;
        }

        public double getJe_yh_fp() {
            return je_yh_fp;
        }

        public String getMc_sp() {
            return mc_sp;
        }

        public double getSl() {
            return sl;
        }

        public double getSl_origin() {
            return sl_origin;
        }

        public double getSl_total() {
            return sl_total;
        }

        public int getSort_id() {
            return sort_id;
        }

        public double getZhl() {
            return zhl;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setDj(double dj) {
            this.dj = dj;
        }

        public void setDw(String dw) {
            this.dw = dw;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setId_bill(String id_bill) {
            this.id_bill = id_bill;
        }

        public void setId_billmx_origin(String id_billmx_origin) {
            this.id_billmx_origin = id_billmx_origin;
        }

        public void setId_masteruser(String id_masteruser) {
            this.id_masteruser = id_masteruser;
        }

        public void setId_shopsp(String id_shopsp) {
            this.id_shopsp = id_shopsp;
        }

        public void setId_sp(String id_sp) {
            this.id_sp = id_sp;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public void setJe_yh_fp(double je_yh_fp) {
            this.je_yh_fp = je_yh_fp;
        }

        public void setMc_sp(String mc_sp) {
            this.mc_sp = mc_sp;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public void setSl_origin(double sl_origin) {
            this.sl_origin = sl_origin;
        }

        public void setSl_total(double sl_total) {
            this.sl_total = sl_total;
        }

        public void setSort_id(int sort_id) {
            this.sort_id = sort_id;
        }

        public void setZhl(double zhl) {
            this.zhl = zhl;
        }

        /**
         * Builds the text from id_masteruser through sl_origin in declaration order, quoting
         * string fields; an unset string shows as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    "id_masteruser='" + id_masteruser + '\'' +
                    ", id='" + id + '\'' +
                    ", id_bill='" + id_bill + '\'' +
                    ", sort_id=" + sort_id +
                    ", id_shopsp='" + id_shopsp + '\'' +
                    ", id_sp='" + id_sp + '\'' +
                    ", zhl=" + zhl +
                    ", sl=" + sl +
                    ", sl_total=" + sl_total +
                    ", dj=" + dj +
                    ", je=" + je +
                    ", je_yh_fp=" + je_yh_fp +
                    ", bz='" + bz + '\'' +
                    ", id_billmx_origin='" + id_billmx_origin + '\'' +
                    ", sl_origin=" + sl_origin +
                    '}';
        }
    }

    /**
     * One head record. Its fields are public as well as wrapped by getters and setters, so code
     * can change them directly without going through the setters. It implements the raw
     * Comparable, so compareTo accepts any Object but casts it to HeadBean and throws
     * ClassCastException for anything else, as happens when a sorted list mixes types.
     */
    public static class HeadBean implements Serializable,Comparable{
        public String id_masteruser;
        public String id;
        public String dh;
        public String id_shop;
        /**
         * rq is the field compareTo orders by; it must be null or text that DateUtils.parseMillis
         * can read with the pattern yyyy-MM-dd HH:mm:ss.
         */
        public String rq;
        public String rq_qh;
        public String bm_djlx;
        public String bm_djlx_origin;
        public String id_bill_origin;
        public String dh_origin;
        /**
         * je_mxtotal, je_yh, datasource, je_pay and je_ys are doubles starting at 0.0, and
         * flag_type starts at 0, so a zero cannot be told apart from a value never set.
         */
        public double je_mxtotal;
        public double je_yh;
        public double datasource;
        public String shr;
        public String shr_phone;
        public String shr_address;
        public String bz;
        public String mc_hy;
        public String pay_type;
        public String phone_hy;
        public String id_hy;
        public double je_pay;
        public double je_ys;
        public String fs_wl;
        public String fs_wl_mc;
        public String paihao;
        public int flag_type;
        public String lsDh;
        public String jdtype;

        /**
         * Returns the gap between this header's rq and the other's in whole seconds: positive when
         * this one is later, negative when earlier, zero when equal. A null rq on either side
         * counts as 0 milliseconds, so in an ascending sort headers without rq come before dated
         * ones.
         */
        private int compareNext(Object another){
            long d1 = rq != null ? DateUtils.parseMillis(rq, "yyyy-MM-dd HH:mm:ss"):0;//当前一条数据
            // The argument is cast without a type check, and a null argument fails on the field
            // access with a NullPointerException.
            long d2 = ((HeadBean)another).rq != null ? DateUtils.parseMillis(((HeadBean)another).rq,"yyyy-MM-dd HH:mm:ss"):0;//下一条数据
            // Dividing by 1000 truncates toward zero, so gaps under one second count as equal. For
            // example, d1 = 12,500 and d2 = 12,000 give 500 / 1000 = 0, while d1 = 19,000 and d2 =
            // 12,000 give 7. The long result is then narrowed to int.
            return (int) ((d1-d2)/1000);
        }

        /**
         * Natural-order sorting of HeadBean objects, such as Collections.sort, uses this method as
         * is: headers come out ascending by rq, oldest first. Collections.sort is stable, so
         * headers within the same second keep their incoming order.
         */
        @Override
        public int compareTo(Object another) {
            return compareNext(another);
        }

        public String getBm_djlx() {
            return bm_djlx;
        }

        public String getBm_djlx_origin() {
            return bm_djlx_origin;
        }

        public String getBz() {
            return bz;
        }

        public double getDatasource() {
            return datasource;
        }

        public String getDh() {
            return dh;
        }

        public String getDh_origin() {
            return dh_origin;
        }

        public int getFlag_type() {
            return flag_type;
        }

        public String getFs_wl() {
            return fs_wl;
        }

        public String getFs_wl_mc() {
            return fs_wl_mc;
        }

        public String getId() {
            return id;
        }

        public String getId_bill_origin() {
            return id_bill_origin;
        }

        public String getId_hy() {
            return id_hy;
        }

        public String getId_masteruser() {
            return id_masteruser;
        }

        public String getId_shop() {
            return id_shop;
        }

        public String getJdtype() {
            return jdtype;
        }

        public double getJe_mxtotal() {
            return je_mxtotal;
        }

        public double getJe_pay() {
            return je_pay;
        }

        public double getJe_yh() {
            return je_yh;
        }

        public double getJe_ys() {
            return je_ys;
        }

        public String getLsDh() {
            return lsDh;
        }

        public String getMc_hy() {
            return mc_hy;
        }

        public String getPaihao() {
            return paihao;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPhone_hy() {
            return phone_hy;
        }

        public String getRq() {
            return rq;
        }

        public String getRq_qh() {
            return rq_qh;
        }

        public String getShr() {
            return shr;
        }

        public String getShr_address() {
            return shr_address;
        }

        public String getShr_phone() {
            return shr_phone;
        }

        public void setBm_djlx(String bm_djlx) {
            this.bm_djlx = bm_djlx;
        }

        public void setBm_djlx_origin(String bm_djlx_origin) {
            this.bm_djlx_origin = bm_djlx_origin;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setDatasource(double datasource) {
            this.datasource = datasource;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public void setDh_origin(String dh_origin) {
            this.dh_origin = dh_origin;
        }

        public void setFlag_type(int flag_type) {
            this.flag_type = flag_type;
        }

        public void setFs_wl(String fs_wl) {
            this.fs_wl = fs_wl;
        }

        public void setFs_wl_mc(String fs_wl_mc) {
            this.fs_wl_mc = fs_wl_mc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setId_bill_origin(String id_bill_origin) {
            this.id_bill_origin = id_bill_origin;
        }

        public void setId_hy(String id_hy) {
            this.id_hy = id_hy;
        }

        public void setId_masteruser(String id_masteruser) {
            this.id_masteruser = id_masteruser;
        }

        public void setId_shop(String id_shop) {
            this.id_shop = id_shop;
        }

        public void setJdtype(String jdtype) {
            this.jdtype = jdtype;
        }

        public void setJe_mxtotal(double je_mxtotal) {
            this.je_mxtotal = je_mxtotal;
        }

        public void setJe_pay(double je_pay) {
            this.je_pay = je_pay;
        }

        public void setJe_yh(double je_yh) {
            this.je_yh = je_yh;
        }

        public void setJe_ys(double je_ys) {
            this.je_ys = je_ys;
        }

        public void setLsDh(String lsDh) {
            this.lsDh = lsDh;
        }

        public void setMc_hy(String mc_hy) {
            this.mc_hy = mc_hy;
        }

        public void setPaihao(String paihao) {
            this.paihao = paihao;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setPhone_hy(String phone_hy) {
            this.phone_hy = phone_hy;
        }

        /**
         * Setting rq changes where this header lands in any later sort; a sorted collection
         * already holding it will not reorder itself.
         */
        public void setRq(String rq) {
            this.rq = rq;
        }

        public void setRq_qh(String rq_qh) {
            this.rq_qh = rq_qh;
        }

        public void setShr(String shr) {
            this.shr = shr;
        }

        public void setShr_address(String shr_address) {
            this.shr_address = shr_address;
        }

        public void setShr_phone(String shr_phone) {
            this.shr_phone = shr_phone;
        }

        /**
         * Prints id_masteruser through je_ys in declaration order; the fields declared after je_ys
         * are not included.
         */
        @Override
        public String toString() {
            return "HeadBean{" +
                    "id_masteruser='" + id_masteruser + '\'' +
                    ", id='" + id + '\'' +
                    ", dh='" + dh + '\'' +
                    ", id_shop='" + id_shop + '\'' +
                    ", rq='" + rq + '\'' +
                    ", rq_qh='" + rq_qh + '\'' +
                    ", bm_djlx='" + bm_djlx + '\'' +
                    ", bm_djlx_origin='" + bm_djlx_origin + '\'' +
                    ", id_bill_origin='" + id_bill_origin + '\'' +
                    ", dh_origin='" + dh_origin + '\'' +
                    ", je_mxtotal=" + je_mxtotal +
                    ", je_yh=" + je_yh +
                    ", datasource=" + datasource +
                    ", shr='" + shr + '\'' +
                    ", shr_phone='" + shr_phone + '\'' +
                    ", shr_address='" + shr_address + '\'' +
                    ", bz='" + bz + '\'' +
                    ", mc_hy='" + mc_hy + '\'' +
                    ", pay_type='" + pay_type + '\'' +
                    ", phone_hy='" + phone_hy + '\'' +
                    ", id_hy='" + id_hy + '\'' +
                    ", je_pay=" + je_pay +
                    ", je_ys=" + je_ys +
                    '}';
        }
    }
}
