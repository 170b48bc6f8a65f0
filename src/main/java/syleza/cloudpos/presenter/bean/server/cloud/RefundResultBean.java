/*
 * Holds four public strings (dh, dh_ec, ec_tradeno and msg), with constructors that fill none, one
 * or all of them.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * <p>
 * <b>文件名:</b><br>
 * RefundResultBean.java
 * </p>
 */
public class RefundResultBean {
    public String dh;
    public String dh_ec;
    public String ec_tradeno;
    public String msg;

    public RefundResultBean() {

    }

    /**
     * Fills only ec_tradeno; dh, dh_ec and msg stay null.
     */
    public RefundResultBean(String ec_tradeno) {
        this.ec_tradeno = ec_tradeno;
    }

    @Override
    public String toString() {
        return "RefundResultBean{" +
                "dh='" + dh + '\'' +
                ", dh_ec='" + dh_ec + '\'' +
                ", ec_tradeno='" + ec_tradeno + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles and
     * silently swaps the fields.
     */
    public RefundResultBean(String dh, String dh_ec, String ec_tradeno, String msg) {
        this.dh = dh;
        this.dh_ec = dh_ec;
        this.ec_tradeno = ec_tradeno;
        this.msg = msg;
    }


}
