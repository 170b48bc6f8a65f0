/*
 * Gives EventBus the handler methods of the self-service activities, fragments, dialogs and
 * payment presenter in advance, one map entry per subscriber class. The static block fills the map
 * once through putInfo, and getSubscriberInfo only reads it when a listed class registers.
 * Handlers are matched by method name and exact event parameter type. Sticky flags let some
 * screens receive an event that was posted before they registered.
 */
package app.eventbus.index;

import com.syleza.b_selfservicepresenter.event.SelfDismissLoadingEvent;
import com.syleza.b_selfservicepresenter.event.SelfServiceGoodsEvent;
import com.syleza.b_selfservicepresenter.event.SelfShowLoadingDialogEvent;
import com.syleza.b_selfservicepresenter.event.SelfShowTipNowEvent;
import com.syleza.b_selfservicepresenter.event.SelfShowToastDialogEvent;
import com.syleza.selfservice.activity.LoginActivity;
import com.syleza.selfservice.activity.MainActivity;
import com.syleza.selfservice.activity.RegisterActivity;
import com.syleza.selfservice.dialog.PaymentSelectedDialogFragment;
import com.syleza.selfservice.dialog.RetransmitBillDialog;
import com.syleza.selfservice.dialog.ScanTipsDialogFragment;
import com.syleza.selfservice.event.SelfExitSystemEvent;
import com.syleza.selfservice.event.SelfHomeTab;
import com.syleza.selfservice.event.SelfMainEditRequestFocusEvent;
import com.syleza.selfservice.event.SelfShowPaymentSucceedEvent;
import com.syleza.selfservice.fragment.ShoppingFragment;
import com.syleza.selfservice.fragment.AdFragment;
import com.syleza.selfservice.fragment.commonsettings.CommonSettingsFragment;
import com.syleza.selfservice.payment.SelfPaymentPresenter;

import syleza.cloudpos.presenter.event.DataUpdateEvent;
import syleza.cloudpos.presenter.event.SelfPaymentResultEvent;
import syleza.cloudpos.presenter.event.SuccessEvent;
import syleza.cloudpos.presenter.event.StatusMessageEvent;
import syleza.cloudpos.presenter.event.FlagEvent;
import syleza.cloudpos.presenter.event.PaymentTypeChosenEvent;
import syleza.cloudpos.presenter.event.PaymentTypeSelectionEvent;
import syleza.cloudpos.presenter.event.OperationResultEvent;
import syleza.cloudpos.presenter.event.ReUploadFinishEvent;
import syleza.cloudpos.presenter.event.ScreenOrientationChangeEvent;
import syleza.cloudpos.presenter.event.SelfServiceCancelEvent;
import syleza.cloudpos.presenter.event.MessageEvent;
import syleza.cloudpos.presenter.event.result.OperationResult;
import syleza.cloudpos.presenter.event.checkout.ErrorTips;
import syleza.cloudpos.presenter.event.checkout.FacePayRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Precomputed EventBus subscriber info, keyed by subscriber class. */
public class SelfServiceEventIndex implements SubscriberInfoIndex {
    /**
     * Written only by the static block below and read only by getSubscriberInfo afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriptions;

    static {
        subscriptions = new HashMap<>();

        putInfo(new SimpleSubscriberInfo(RetransmitBillDialog.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onReUploadFinishEventListener", ReUploadFinishEvent.class, ThreadMode.MAIN),
        }));

        // Seven handlers run on the main thread. onSelfServiceCancelEvent has no mode, so it takes
        // POSTING and runs on the thread that posts SelfServiceCancelEvent. OperationResultEvent
        // and FacePayRequest are also handled by RetailRepaymentPresenter in PaymentEventIndex, so
        // if both presenters are registered on the same bus, one post reaches both.
        putInfo(new SimpleSubscriberInfo(SelfPaymentPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRecycleBtnClick", PaymentTypeSelectionEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onRecycleMoreBtnClick", PaymentTypeChosenEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("updateWxFacePayResult", OperationResult.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("showOrDismissLoading", SuccessEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("showConfirmTextNow", ErrorTips.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPaymentFinish", OperationResultEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onWxFacePayListener", FacePayRequest.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSelfServiceCancelEvent", SelfServiceCancelEvent.class),
        }));

        // Each event type must match the handler's declared parameter type exactly, or the method
        // lookup fails when MainActivity registers.
        putInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLockDeviceChecked", StatusMessageEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSelfExitSystemEventListener", SelfExitSystemEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSelfHomeChangeEventListener", SelfHomeTab.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSelfMainEditRequestFocusEventListener", SelfMainEditRequestFocusEvent.class, ThreadMode.MAIN),
        }));

        // Every MessageEvent posted while AdFragment is registered calls
        // onSelfShowLeaveShopParameterUpdateEventListener, whatever the event holds.
        putInfo(new SimpleSubscriberInfo(AdFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSelfShowPaymentSucceedEventListener", SelfShowPaymentSucceedEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSelfShowLeaveShopParameterUpdateEventListener", MessageEvent.class, ThreadMode.MAIN),
        }));

        // LoginActivity and RegisterActivity both handle ScreenOrientationChangeEvent under the
        // same method name. Each is its own map key, and a post reaches whichever of them is
        // registered at the time.
        putInfo(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRegisterSuccessToLogin", FlagEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onScreenOrientationChangeEvent", ScreenOrientationChangeEvent.class, ThreadMode.MAIN),
        }));

        // Sticky with priority 0: on registration the dialog at once receives the last
        // SelfServiceGoodsEvent sent with postSticky, if there is one, so it can show goods posted
        // before it was created.
        putInfo(new SimpleSubscriberInfo(PaymentSelectedDialogFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onGoodsListListener", SelfServiceGoodsEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putInfo(new SimpleSubscriberInfo(RegisterActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onScreenOrientationChangeEvent", ScreenOrientationChangeEvent.class, ThreadMode.MAIN),
        }));

        // This is the same sticky goods subscription as in PaymentSelectedDialogFragment. Both
        // dialogs read the same stored event, and delivering it does not remove it from the bus.
        putInfo(new SimpleSubscriberInfo(ScanTipsDialogFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onGoodsListListener", SelfServiceGoodsEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putInfo(new SimpleSubscriberInfo(CommonSettingsFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onDataUpdateEvent", DataUpdateEvent.class, ThreadMode.MAIN),
        }));

        // Only onSelfPaymentResultEvent is sticky, so a result posted with postSticky before the
        // fragment registers still arrives. Loading, tip and toast events are not sticky and are
        // missed while the fragment is unregistered.
        putInfo(new SimpleSubscriberInfo(ShoppingFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSelfPaymentResultEvent", SelfPaymentResultEvent.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onSelfDismissLoadingEvent", SelfDismissLoadingEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSelfShowLoadingDialogEvent", SelfShowLoadingDialogEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSelfShowTipNowEvent", SelfShowTipNowEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSelfShowToastDialogEvent", SelfShowToastDialogEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putInfo(SubscriberInfo info) {
        // put overwrites, so a class listed twice keeps only its last entry.
        subscriptions.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A null result for an unlisted class lets EventBus try other indexes or reflection.
        SubscriberInfo info = subscriptions.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
