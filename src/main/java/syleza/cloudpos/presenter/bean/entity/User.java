/*
 * Holds the logged-in cashier as public fields, with only an id getter. version is a nullable
 * Integer, so it can be null as well as ERROR, while nlast is a primitive long that reads 0 until
 * set.
 */
package syleza.cloudpos.presenter.bean.entity;

/**
 * 当前登录的收银员（由 tb_user 记录和班次记录组成）。
 */
public class User {
    /**
     * version 为此值时表示没有设备记录，不能登录。
     */
    public static final int ERROR = -1;

    public String id;
    public String userName;
    public String name;
    public String password;
    public String id_shop;
    public Integer version;
    public String loginTime;
    public long nlast;

    public String getId() {
        return id;
    }
}
