/*
 * Stores one record's fields behind plain accessors. Its only behaviour lies in how the boxed
 * Integer fields meet the int getters and setters, plus a boolean selection flag.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

// 店铺收付款--零钱--添加支出
public class PayEarnPaymentBean implements Serializable{

    private String bm;
    private String bz;
    private String id;
    /**
     * pid and parent are separate strings, and nothing here ties one to the other.
     */
    private String pid;
    private double je;
    private String name;
    private String parent;
    private String text;
    /**
     * sort_id and flag_type are boxed Integers, so they start null rather than 0.
     */
    private Integer sort_id;
    private Integer flag_type;
    private String id_fy;

    private boolean isCheck;// 用于多选

    public String getBm() {
        return bm;
    }

    public String getBz() {
        return bz;
    }

    /**
     * Unboxes flag_type, so it throws NullPointerException if the field was never set; callers
     * must set it before reading.
     */
    public int getFlag_type() {
        return flag_type;
    }

    public String getId() {
        return id;
    }

    public String getId_fy() {
        return id_fy;
    }

    public double getJe() {
        return je;
    }

    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }

    public String getPid() {
        return pid;
    }

    /**
     * The same unboxing rule as in getFlag_type applies here to sort_id.
     */
    public int getSort_id() {
        return sort_id;
    }

    public String getText() {
        return text;
    }

    /**
     * The isCheck and setCheck pair follows the JavaBean boolean naming convention, so the
     * property is named check; it starts false.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Takes an int and boxes it, so once this has run the getter can no longer meet a null.
     */
    public void setFlag_type(int flag_type) {
        this.flag_type = flag_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_fy(String id_fy) {
        this.id_fy = id_fy;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
