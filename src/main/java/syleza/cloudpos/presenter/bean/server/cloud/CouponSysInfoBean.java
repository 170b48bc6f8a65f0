/*
 * Carries three public strings named APPID, APPKEY and URL, all null until assigned, and has no
 * methods.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class CouponSysInfoBean {

    public String APPID;
    public String APPKEY;
    public String URL;
}
