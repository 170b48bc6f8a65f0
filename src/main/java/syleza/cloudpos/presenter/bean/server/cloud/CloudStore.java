/*
 * Holds login input and the store session values as public fields that also have getters and
 * setters, so both routes read and write the same state. Gson's SerializedName ties the yzm field
 * to the JSON key password and username to the key username. The two-argument constructor fills
 * only those two fields and leaves every other field null. The no-argument constructor leaves
 * everything null, so an empty instance can be built and filled field by field.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import com.google.gson.annotations.SerializedName;

public class CloudStore {

    @SerializedName("username")
    public String username; //  账号
    @SerializedName("password")
    public String yzm;  // 密码
    public String id_masteruser;
    public String id_shop_master;
    public String id_cyuser;
    public String id_shop; // 门店ID
    public String ticket;
    public String mc;  // 门店名称
    public String data_url;
    public String appserviceadress;
    public String id_terminal;
    public String init_date; // 日期

    /**
     * It fills only username and yzm, and every other field stays null until set.
     */
    public CloudStore(String username, String yzm) {
        this.username = username;
        this.yzm = yzm;
    }

    /**
     * It leaves every field null.
     */
    public CloudStore() {

    }


    public String getAppserviceadress() {
        return appserviceadress;
    }

    /**
     * bm is declared just below this getter and is still an ordinary public field; where a field
     * is declared has no effect in Java.
     */
    public String getBm() {
        return bm;
    }

    /**
     * This field is not in toString, so logs show every field except this one.
     */
    public String bm;

    public String getData_url() {
        return data_url;
    }

    public String getId_cyuser() {
        return id_cyuser;
    }

    public String getId_masteruser() {
        return id_masteruser;
    }

    public String getId_shop() {
        return id_shop;
    }

    public String getId_shop_master() {
        return id_shop_master;
    }

    public String getId_terminal() {
        return id_terminal;
    }

    public String getInit_date() {
        return init_date;
    }

    public String getMc() {
        return mc;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUsername() {
        return username;
    }

    public String getYzm() {
        return yzm;
    }

    /**
     * Each setter assigns without checks, so passing null clears the field.
     */
    public void setAppserviceadress(String appserviceadress) {
        this.appserviceadress = appserviceadress;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public void setId_cyuser(String id_cyuser) {
        this.id_cyuser = id_cyuser;
    }

    public void setId_masteruser(String id_masteruser) {
        this.id_masteruser = id_masteruser;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_shop_master(String id_shop_master) {
        this.id_shop_master = id_shop_master;
    }

    public void setId_terminal(String id_terminal) {
        this.id_terminal = id_terminal;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }

    /**
     * It joins every field except bm into one line with each value quoted, and a null field prints
     * as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "CloudStore{" +
                "username='" + username + '\'' +
                ", yzm='" + yzm + '\'' +
                ", id_masteruser='" + id_masteruser + '\'' +
                ", id_shop_master='" + id_shop_master + '\'' +
                ", id_cyuser='" + id_cyuser + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", ticket='" + ticket + '\'' +
                ", mc='" + mc + '\'' +
                ", data_url='" + data_url + '\'' +
                ", appserviceadress='" + appserviceadress + '\'' +
                ", id_terminal='" + id_terminal + '\'' +
                ", init_date='" + init_date + '\'' +
                '}';
    }


}
