/*
 * Carries name, id_sp and sl as public fields, with Java serialization and a readable toString.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.io.Serializable;

public class RechargeGift implements Serializable {

    public String name;
    public String id_sp;
    /**
     * sl is a boxed Double, so it is null until set, and unboxing it at that point throws
     * NullPointerException.
     */
    public Double sl;

    @Override
    public String toString() {
        return "RechargeGift{" +
                "name='" + name + '\'' +
                ", id_sp='" + id_sp + '\'' +
                ", sl=" + sl +
                '}';
    }
}
