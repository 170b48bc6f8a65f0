/*
 * Maps one server order from JSON through Gson, carrying header fields and the list of commodity
 * lines. Most string fields default to an empty string, total defaults to 0, and gsjg and user
 * default to null. The commodity list has no @SerializedName, so Gson binds it under its field
 * name, and its getter creates it lazily. The date getter passes the raw date text to DateUtils
 * for formatting instead of returning it as stored.
 */
package syleza.cloudpos.presenter.bean.server.c8;

import com.google.gson.annotations.SerializedName;

import syleza.cloudpos.presenter.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderBean implements Serializable {

    /**
     * Public, unlike the other fields, so it can be read or assigned without the accessor.
     */
    @SerializedName("dh")
    public String orderId = "";

    /**
     * Has no initializer, so it stays null when the JSON omits the key.
     */
    @SerializedName("id_gsjg")
    private String gsjg;

    @SerializedName("id_user")
    private String user;

    @SerializedName("rq")
    private String date = "";

    @SerializedName("je")
    private double total = 0;

    @SerializedName("mc")
    private String contactName = "";

    @SerializedName("tel_yd")
    private String contactPhone = "";

    @SerializedName("dz")
    private String address = "";

    @SerializedName("bz")
    private String remarks = "";

    @SerializedName("bm_hide")
    private String cardId = "";

    /** 商品列表 */
    private List<CommodityBean> commodityList;


    public String getAddress() {
        return address;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Creates the list on first access and returns the same instance afterward, so items added to
     * the result stay in the order.
     */
    public ArrayList<CommodityBean> getCommodityList() {
        if (commodityList == null)
            this.commodityList = new ArrayList<>();
        // The cast assumes an ArrayList; if setCommodityList stored another List type, such as a
        // LinkedList, this throws ClassCastException.
        return (ArrayList<CommodityBean>) this.commodityList;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDate() {
        // Passes the stored date together with backslash-escaped parenthesis delimiters and
        // returns whatever DateUtils produces; the raw value stays unchanged in the field.
        String dateStr = DateUtils.extractTimestampFormatted(date, "\\(", "\\)");
        return dateStr;
    }

    public String getGsjg() {
        return gsjg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemarks() {
        return remarks;
    }

    public double getTotal() {
        return total;
    }

    public String getUser() {
        return user;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Stores the given list as-is, so a null here makes the next getCommodityList call create a
     * fresh empty list.
     */
    public void setCommodityList(List<CommodityBean> commodityList) {
        this.commodityList = commodityList;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGsjg(String gsjg) {
        this.gsjg = gsjg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Prints the raw date text and the list's own toString, which may be null if the list was
     * never accessed or set.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "orderId='" + orderId + '\'' +
                ", date='" + date + '\'' +
                ", total='" + total + '\'' +
                ", contactName='" + contactName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", address='" + address + '\'' +
                ", remarks='" + remarks + '\'' +
                ", cardId='" + cardId + '\'' +
                ", commodityList=" + commodityList +
                ", gsjg='" + gsjg + '\'' +
                ", user='" + user + '\'' +
                '}';
    }

}
