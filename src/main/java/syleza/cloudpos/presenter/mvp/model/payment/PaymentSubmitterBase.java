/*
 * Holds request-state fields and device-derived strings but sends nothing; its only behaviour is
 * construction with the application context and a toString.
 */
package syleza.cloudpos.presenter.mvp.model.payment;

import syleza.cloudpos.presenter.bean.entity.Payment;
import syleza.cloudpos.presenter.mvp.model.BaseCloudModel;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.DeviceInfo;

import java.util.List;

/**
 * 支付云api提交 Model层
 */

public class PaymentSubmitterBase extends BaseCloudModel {

    private boolean enabled = true;

    private String turnoverId;
    private List<Payment> payments;
    private String scanningResult;

    /**
     * Both strings are fixed when the instance is constructed.
     */
    private final String version = "yunpos-android-m";
    private final String deviceInfo = DeviceInfo.getVersionName() + "_" + DeviceInfo.getEdition();


    public PaymentSubmitterBase() {
        super(AppContextHolder.getAppContext());
    }


    /**
     * Prints the label CloudPaymentSubmitter with m-prefixed field names, the same text format
     * that class produces.
     */
    @Override
    public String toString() {
        return "CloudPaymentSubmitter{" +
                "mTurnoverId='" + turnoverId + '\'' +
                ", mPayments=" + payments +
                ", mScanningResult='" + scanningResult + '\'' +
                "} " + super.toString();
    }

}
