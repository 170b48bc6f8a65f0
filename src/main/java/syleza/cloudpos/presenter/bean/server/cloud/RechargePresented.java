/*
 * Groups add_je, add_je_zs and a list of RechargeGift entries as public, serializable fields.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.io.Serializable;
import java.util.List;

public class RechargePresented implements Serializable {

    public Double add_je;
    public Double add_je_zs;
    /**
     * Serializing this object also serializes each listed RechargeGift, which works because that
     * class is Serializable as well.
     */
    public List<RechargeGift> czrule_zssp;


    @Override
    public String toString() {
        return "RechargePresented{" +
                "add_je=" + add_je +
                ", add_je_zs=" + add_je_zs +
                ", czrule_zssp=" + czrule_zssp +
                '}';
    }
}
