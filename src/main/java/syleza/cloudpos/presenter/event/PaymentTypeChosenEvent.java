/*
 * Carries the chosen Tb_payBean and a list position, both public.
 */
package syleza.cloudpos.presenter.event;

import syleza.cloudpos.presenter.bean.db.Tb_payBean;

public class PaymentTypeChosenEvent {

    public Tb_payBean paymentType;
    public int position;

    /**
     * Only the payment type is set here; position stays 0 until a caller assigns it.
     */
    public PaymentTypeChosenEvent(Tb_payBean paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        return "PaymentTypeSelectionEvent{" +
                "position=" + position +
                ", type=" + paymentType +
                '}';
    }
}
