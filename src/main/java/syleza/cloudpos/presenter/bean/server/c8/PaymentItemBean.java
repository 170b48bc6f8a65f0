/*
 * Holds one payment entry: a type given either as a string or as a Tb_payBean, an amount and a
 * change value as strings, and extra data. Each constructor sets only one of type and typeBean and
 * leaves the other null. getMoney logs the amount and turns an empty amount into "0" inside the
 * field itself.
 */
package syleza.cloudpos.presenter.bean.server.c8;

import syleza.cloudpos.presenter.bean.db.Tb_payBean;
import syleza.cloudpos.presenter.utils.AppLogger;

public class PaymentItemBean {

    public String type;

    public double tempMoney;

    public String money = "";

    public String data = "";

    private String money_zl = "";

    public Tb_payBean typeBean;

    public String getData() {
        return data;
    }

    public String getMoney() {
        // Logs on every call, so frequent reads add a log line each time.
        AppLogger.logInfo("money : " + money);
        // Throws NullPointerException if money was set to null, because equals is called on the
        // field.
        if (money.equals("")) {
            // Writes "0" back to the field, so later reads and toString also show "0" instead of
            // "".
            money = "0";
        }
        return money;
    }

    public String getMoney_zl() {
        return money_zl;
    }

    public String getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_zl(String money_zl) {
        this.money_zl = money_zl;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PaymentItemBean{" +
                "type='" + type + '\'' +
                ", money='" + money + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    public PaymentItemBean() {
    }

    /**
     * Leaves typeBean null, so code that reads typeBean must handle entries built here.
     */
    public PaymentItemBean(String type, String money, String money_zl, String data) {
        this.type = type;
        this.money = money;
        this.money_zl = money_zl;
        this.data = data;
    }

    /**
     * Leaves type null, so getType returns null for entries built here.
     */
    public PaymentItemBean(Tb_payBean typeBean, String money, String money_zl, String data) {
        this.typeBean = typeBean;
        this.money = money;
        this.money_zl = money_zl;
        this.data = data;
    }
}
