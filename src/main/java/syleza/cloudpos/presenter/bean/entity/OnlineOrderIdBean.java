/*
 * Holds one online order's identifiers, contact details, amount and delivery method in public
 * fields that can also be reached through getters and setters. The full constructor copies its
 * eleven arguments into the fields in declaration order. The no-argument constructor leaves every
 * field null.
 */
package syleza.cloudpos.presenter.bean.entity;

public class OnlineOrderIdBean {
    /**
     * 表Id
     */
    public Integer id;

    /**
     * 主表Id
     */
    public String headId;

    /**
     * dh has no comment of its own; it is set from the third constructor argument and read through
     * getDh.
     */
    public String dh;

    /**
     * 下单日期
     */
    public String date;

    /**
     * 配送地址
     */
    public String address;

    /**
     * 下单人
     */
    public String name;

    /**
     * 下单人手机号码
     */
    public String phone;

    /**
     * 订单金额
     */
    public Double money;

    /**
     * 备注
     */
    public String remark;

    /**
     * 外卖平台订单Id
     */
    public String onlineOrderId;

    /**
     * 配送方式
     */
    public String fs_wl_mc;

    /**
     * Nine of the eleven parameters are Strings, so swapping two of them, for example name and
     * phone, still compiles and quietly stores each value in the other's field; keep the argument
     * order exactly as the fields are declared.
     */
    public OnlineOrderIdBean(Integer id, String headId, String dh, String date, String address, String name, String phone, Double money, String remark, String onlineOrderId, String fs_wl_mc) {
        this.id = id;
        this.headId = headId;
        this.dh = dh;
        this.date = date;
        this.address = address;
        this.name = name;
        this.phone = phone;
        this.money = money;
        this.remark = remark;
        this.onlineOrderId = onlineOrderId;
        this.fs_wl_mc = fs_wl_mc;
    }

    /**
     * Leaves all fields null, including the boxed id and money, so they are only filled by setters
     * or direct field writes.
     */
    public OnlineOrderIdBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getDh() {
        return dh;
    }

    public String getFs_wl_mc() {
        return fs_wl_mc;
    }

    public String getHeadId() {
        return headId;
    }

    /**
     * Returns the boxed Integer as is; unboxing a null result into an int throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * The same rule applies to money: assigning a null Double to a double throws
     * NullPointerException, so callers must check for null first.
     */
    public Double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getOnlineOrderId() {
        return onlineOrderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setFs_wl_mc(String fs_wl_mc) {
        this.fs_wl_mc = fs_wl_mc;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineOrderId(String onlineOrderId) {
        this.onlineOrderId = onlineOrderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
