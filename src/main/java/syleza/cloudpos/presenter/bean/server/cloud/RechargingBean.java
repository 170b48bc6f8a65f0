/*
 * Carries the same add_je, add_je_zs and czrule_zssp fields as RechargePresented, plus je_qm,
 * je_qm_zs, id and dh, all public; unlike that class, this one is not Serializable.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.util.List;

public class RechargingBean {
    public RechargingBean() {
    }

    /**
     * Each Double is null until assigned, so arithmetic that unboxes one before a value arrives
     * throws NullPointerException.
     */
    public Double add_je;
    public Double add_je_zs;
    public Double je_qm;
    public Double je_qm_zs;
    public String id;
    public String dh;
    public List<RechargeGift> czrule_zssp;

    @Override
    public String toString() {
        return "RechargingBean{" +
                "add_je=" + add_je +
                ", add_je_zs=" + add_je_zs +
                ", je_qm=" + je_qm +
                ", je_qm_zs=" + je_qm_zs +
                ", id='" + id + '\'' +
                ", dh='" + dh + '\'' +
                ", czrule_zssp=" + czrule_zssp +
                '}';
    }
}
