/*
 * Gives EventBus the handler list of the retail repayment presenter in advance, covering the
 * order, checkout, card, member, coupon, face-pay and timeout events it reacts to. The static map
 * is filled once at class load and only read afterwards by getSubscriberInfo. Thread mode,
 * priority and sticky flags here decide when and on which thread each handler runs.
 */
package app.eventbus.index;

import syleza.cloudpos.paymentlib.presenter.retail.repayment.RetailRepaymentPresenter;
import syleza.cloudpos.presenter.event.BankCardEvent;
import syleza.cloudpos.presenter.event.OperationResultEvent;
import syleza.cloudpos.presenter.event.order.OrderSnapshot;
import syleza.cloudpos.presenter.event.checkout.CheckoutState;
import syleza.cloudpos.presenter.event.checkout.CouponSelection;
import syleza.cloudpos.presenter.event.checkout.FacePayRequest;
import syleza.cloudpos.presenter.event.checkout.MemberBalance;
import syleza.cloudpos.presenter.event.checkout.MemberDiscount;
import syleza.cloudpos.presenter.event.checkout.PaymentBatch;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Precomputed EventBus subscriber info, keyed by subscriber class. */
public class PaymentEventIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriptions;

    static {
        subscriptions = new HashMap<>();

        // The trailing 0, true arguments mean priority 0 and sticky. When the presenter registers,
        // it at once receives the latest OrderSnapshot and CheckoutState sent with postSticky,
        // even if they were posted before it existed. onPaymentTimeOutSelectedListener is ASYNC,
        // so it runs on a background thread rather than the poster's or the main one. Any view
        // work it does must be passed back to the main thread.
        putInfo(new SimpleSubscriberInfo(RetailRepaymentPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onlineOrderListener", OrderSnapshot.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onPaymentIntentListener", CheckoutState.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onPaymentFinish", OperationResultEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCardPayResult", BankCardEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onRepaidCardEvent", MemberDiscount.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onScorePayEvent", MemberBalance.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCouponPayEvent", CouponSelection.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onWxFacePayListener", FacePayRequest.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPaymentTimeOutSelectedListener", PaymentBatch.class, ThreadMode.ASYNC),
        }));

    }

    private static void putInfo(SubscriberInfo info) {
        subscriptions.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Gives null for any class except RetailRepaymentPresenter.
        SubscriberInfo info = subscriptions.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
