/*
 * Holds the reply to a stock-take submission and exposes only the number and id through getters
 * and setters.
 */
package syleza.cloudpos.presenter.bean.entity;

/**
 * 盘点提交后,返回的数据
 */

public class InventoryPlanSubmitBean {
    private String msg;
    private String dh;
    private String id;
    private String xh;

    public String getDh() {
        return dh;
    }

    public String getId() {
        return id;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setId(String id) {
        this.id = id;
    }
}
