package syleza.cloudpos.presenter.event;

import syleza.cloudpos.presenter.bean.db.Tb_payBean;

/**
 * Has no constructor, so paymentType starts null and position 0 until assigned.
 */
public class PaymentTypeSelectionEvent {
    public Tb_payBean paymentType;
    public int position;

    @Override
    public String toString() {
        return "PaymentTypeSelectionEvent{" +
                "position=" + position +
                ", type=" + paymentType +
                '}';
    }
}
