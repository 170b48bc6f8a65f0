/*
 * Plain record of fifteen fields: the bm and mc strings, four int flags, seven id strings and two
 * date strings. Every field is private and reached through a plain getter and setter. toString
 * prints all fifteen in declaration order.
 */
package syleza.cloudpos.presenter.bean.entity;

/**
 * ClassName: UserShopManagerPermissionBean.java
 */
public class UserShopManagerPermissionBean {

    private String bm;
    /**
     * The four flags are primitive ints, so a value that was never set reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int flag_default;
    private int flag_delete;
    private int flag_state;
    private int flag_type;
    /**
     * Every string field starts null, and its getter returns null until a setter fills it.
     */
    private String id_create;
    private String id_edit;
    private String id_masteruser;
    private String id_shop;
    private String id_shop_father;
    private String id_shopfl;
    private String id_user;
    private String mc;
    /**
     * Both dates are kept as raw strings and never parsed here, so no format is enforced.
     */
    private String rq_create;
    private String rq_edit;

    /**
     * Getters return the field as stored, with no defaulting or validation.
     */
    public String getBm() {
        return bm;
    }

    public int getFlag_default() {
        return flag_default;
    }

    public int getFlag_delete() {
        return flag_delete;
    }

    public int getFlag_state() {
        return flag_state;
    }

    public int getFlag_type() {
        return flag_type;
    }

    public String getId_create() {
        return id_create;
    }

    public String getId_edit() {
        return id_edit;
    }

    public String getId_masteruser() {
        return id_masteruser;
    }

    public String getId_shop() {
        return id_shop;
    }

    /**
     * id_shop_father is only stored; nothing here relates it to id_shop or checks that the two
     * differ.
     */
    public String getId_shop_father() {
        return id_shop_father;
    }

    public String getId_shopfl() {
        return id_shopfl;
    }

    public String getId_user() {
        return id_user;
    }

    public String getMc() {
        return mc;
    }

    public String getRq_create() {
        return rq_create;
    }

    public String getRq_edit() {
        return rq_edit;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setFlag_default(int flag_default) {
        this.flag_default = flag_default;
    }

    /**
     * Setters accept any int, and no range is enforced for any of the flags here.
     */
    public void setFlag_delete(int flag_delete) {
        this.flag_delete = flag_delete;
    }

    public void setFlag_state(int flag_state) {
        this.flag_state = flag_state;
    }

    public void setFlag_type(int flag_type) {
        this.flag_type = flag_type;
    }

    public void setId_create(String id_create) {
        this.id_create = id_create;
    }

    public void setId_edit(String id_edit) {
        this.id_edit = id_edit;
    }

    public void setId_masteruser(String id_masteruser) {
        this.id_masteruser = id_masteruser;
    }

    public void setId_shop(String id_shop) {
        this.id_shop = id_shop;
    }

    public void setId_shop_father(String id_shop_father) {
        this.id_shop_father = id_shop_father;
    }

    public void setId_shopfl(String id_shopfl) {
        this.id_shopfl = id_shopfl;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setRq_create(String rq_create) {
        this.rq_create = rq_create;
    }

    public void setRq_edit(String rq_edit) {
        this.rq_edit = rq_edit;
    }

    /**
     * Builds the text by concatenation. String fields are wrapped in single quotes, so a null bm
     * prints as bm='null', while int flags print bare, for example flag_state=1.
     */
    @Override
    public String toString() {
        return "SystemParamsBean{" +
                "bm='" + bm + '\'' +
                ", flag_default=" + flag_default +
                ", flag_delete=" + flag_delete +
                ", flag_state=" + flag_state +
                ", flag_type=" + flag_type +
                ", id_create='" + id_create + '\'' +
                ", id_edit='" + id_edit + '\'' +
                ", id_masteruser='" + id_masteruser + '\'' +
                ", id_shop='" + id_shop + '\'' +
                ", id_shop_father='" + id_shop_father + '\'' +
                ", id_shopfl='" + id_shopfl + '\'' +
                ", id_user='" + id_user + '\'' +
                ", mc='" + mc + '\'' +
                ", rq_create='" + rq_create + '\'' +
                ", rq_edit='" + rq_edit + '\'' +
                '}';
    }
}
