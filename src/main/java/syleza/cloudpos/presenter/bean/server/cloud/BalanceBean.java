/*
 * Carries three amounts as public boxed Double fields, each starting at 0 so that a new instance
 * reads as zero rather than null.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * @Description 零钱
 */

public class BalanceBean {
    public Double je_qm = 0d;
    public Double je_qm_zs = 0d;
    /**
     * This field is left out of toString, so logged output shows only the first two amounts.
     */
    public Double balance = 0d;

    @Override
    public String toString() {
        return "BalanceBean{" +
                "je_qm=" + je_qm +
                ", je_qm_zs=" + je_qm_zs +
                '}';
    }
}
