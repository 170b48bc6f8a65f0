/*
 * Two public fields, dh and id, both null until assigned; there are no methods.
 */
package syleza.cloudpos.presenter.bean.entity.transfer;

public class TransferBean {
    public String dh;
    public String id;
}
