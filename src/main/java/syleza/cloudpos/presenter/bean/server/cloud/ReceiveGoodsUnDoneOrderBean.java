/*
 * Holds one response made of two lists of plain records, head entries and body rows, each a nested
 * Serializable class of private fields with accessors. The outer object exposes its lists both as
 * public fields and through getters and setters that pass the same list references in and out
 * without copying. Nothing here links a body row to a head entry or checks that either list is
 * non-null, so code that reads these lists must handle both cases.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * <b>文件名:</b><br>
 * ReceiveGoodsUnDoneOrderBean.java
 * </p>
 */
public class ReceiveGoodsUnDoneOrderBean implements Serializable {
    /**
     * A fixed ID keeps Java serialization of this object readable across builds while the field
     * layout stays compatible; changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 2512122078978850810L;
    /**
     * The field is public and also reachable through getBody and setBody, so code may change it
     * either way; it stays null until a setter or a direct assignment fills it.
     */
    public ArrayList<BodyBean> body;
    public ArrayList<HeadBean> head;

    /**
     * Returns the live list, not a copy, so adding or removing rows in the result changes this
     * object.
     */
    public ArrayList<BodyBean> getBody() {
        return body;
    }

    public ArrayList<HeadBean> getHead() {
        return head;
    }

    /**
     * Stores the given reference as is: later changes to the caller's list show up here, and
     * passing null clears the rows.
     */
    public void setBody(ArrayList<BodyBean> body) {
        this.body = body;
    }

    public void setHead(ArrayList<HeadBean> head) {
        this.head = head;
    }

    @Override
    public String toString() {
        // ArrayList's own toString renders each element through that element's toString, so the
        // text nests head entries and then body rows; an unset list prints as null.
        return "ReceiveGoodsUnDoneOrderBean{" +
                "head=" + head +
                ", body=" + body +
                '}';
    }

    /**
     * One row of the body list; the doubles and sort_id start at 0 when never set, so a missing
     * value reads the same as zero.
     */
    public static class BodyBean implements Serializable {
        private static final long serialVersionUID = -3254882179555824306L;
        private double dj;
        private String id;
        private String id_bill;
        private String id_shopsp;
        private double je;
        private String scrq;
        private double sl;
        private int sort_id;

        public double getDj() {
            return dj;
        }

        public String getId() {
            return id;
        }

        public String getId_bill() {
            return id_bill;
        }

        public String getId_shopsp() {
            return id_shopsp;
        }

        public double getJe() {
            return je;
        }

        public String getScrq() {
            return scrq;
        }

        public double getSl() {
            return sl;
        }

        public int getSort_id() {
            return sort_id;
        }

        public void setDj(double dj) {
            this.dj = dj;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setId_bill(String id_bill) {
            this.id_bill = id_bill;
        }

        public void setId_shopsp(String id_shopsp) {
            this.id_shopsp = id_shopsp;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public void setScrq(String scrq) {
            this.scrq = scrq;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public void setSort_id(int sort_id) {
            this.sort_id = sort_id;
        }

        /**
         * scrq is left out of this text, so it never appears in output built from this method.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    ", id=" + id +
                    "id_bill='" + id_bill + '\'' +
                    ", sort_id=" + sort_id +
                    ", id_shopsp='" + id_shopsp + '\'' +
                    ", dj=" + dj +
                    ", je=" + je +
                    ", sl=" + sl +
                    '}';
        }
    }

    /**
     * One entry of the head list; its strings stay null until set, and je_mxtotal starts at 0.0.
     */
    public static class HeadBean implements Serializable {
        private static final long serialVersionUID = 8260100479349396118L;
        private String bz;
        private String dh;
        private String id;
        private String id_gys;
        private double je_mxtotal;
        private String rq;

        public String getBz() {
            return bz;
        }

        public String getDh() {
            return dh;
        }

        public String getId() {
            return id;
        }

        public String getId_gys() {
            return id_gys;
        }

        public double getJe_mxtotal() {
            return je_mxtotal;
        }

        public String getRq() {
            return rq;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setId_gys(String id_gys) {
            this.id_gys = id_gys;
        }

        public void setJe_mxtotal(double je_mxtotal) {
            this.je_mxtotal = je_mxtotal;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        @Override
        public String toString() {
            return "HeadBean{" +
                    "id='" + id + '\'' +
                    ", rq='" + rq + '\'' +
                    ", dh='" + dh + '\'' +
                    ", id_gys='" + id_gys + '\'' +
                    ", je_mxtotal=" + je_mxtotal +
                    ", bz='" + bz + '\'' +
                    '}';
        }
    }
}
