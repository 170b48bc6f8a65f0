/*
 * Carries one payment as a type text, an amount held as a double and a data string; toString
 * prints all three, quoting both strings.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 类描述：支付类
 */
public class PaymentBean {
    public String type;//支付类型
    public double money;//支付金额
    public String data;//支付data数据

    @Override
    public String toString() {
        return "PaymentBean{" +
                "type='" + type + '\'' +
                ", money=" + money +
                ", data='" + data + '\'' +
                '}';
    }
}
