/*
 * Carries an id and a dh string as public fields; toString prints both quoted, showing null when
 * unset.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 类描述：线上订单支付接口参数类
 */
public class OnLinePayBean {
    public String id;
    public String dh;//订单号
    @Override
    public String toString() {
        return "OnLinePayBean{" +
                "id='" + id + '\'' +
                ", dh='" + dh + '\'' +
                '}';
    }
}
