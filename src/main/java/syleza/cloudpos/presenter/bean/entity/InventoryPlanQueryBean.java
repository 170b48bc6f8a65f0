/*
 * Holds one stock-take plan entry from a list query: id, number, date, remark and document type
 * code, all Strings behind plain accessors. The class implements Serializable.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

/**
 * 盘点计划id号,查询列表 对应的实体类
 */

public class InventoryPlanQueryBean implements Serializable{

    /**
     * No field has a default, so each reads null until its setter runs.
     */
    private String bz;
    private String id;
    private String dh;
    private String rq;
    private String bm_djlx;

    public String getBm_djlx() {
        return bm_djlx;
    }

    public String getBz() {
        return bz;
    }

    public String getDh() {
        return dh;
    }

    public String getId() {
        return id;
    }

    public String getRq() {
        return rq;
    }

    public void setBm_djlx(String bm_djlx) {
        this.bm_djlx = bm_djlx;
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

    public void setRq(String rq) {
        this.rq = rq;
    }

    @Override
    public String toString() {
        // Prints every field in quotes, in declaration order.
        return "InventoryPlanQueryBean{" +
                "bz='" + bz + '\'' +
                ", id='" + id + '\'' +
                ", dh='" + dh + '\'' +
                ", rq='" + rq + '\'' +
                ", bm_djlx='" + bm_djlx + '\'' +
                '}';
    }

}
