/*
 * Holds four public Double fields that stay null until assigned.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class RepaidCardPaymentBean {
    public Double je_qm;
    public Double je_qm_zs;
    public Double add_je;
    public Double add_je_zs;

    @Override
    public String toString() {
        // Only je_qm and je_qm_zs appear in this output.
        return "BalanceBean{" +
                "je_qm=" + je_qm +
                ", je_qm_zs=" + je_qm_zs +
                '}';
    }
}
