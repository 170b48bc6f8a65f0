/*
 * Gives EventBus the handlers of the self-service login presenter in advance, so its registration
 * needs no reflective scan. The map is filled once in the static block and only read afterwards.
 */
package app.eventbus.index;

import com.syleza.b_selfservicepresenter.mvp.presenter.SelfServiceLoginPresenter;

import syleza.cloudpos.presenter.event.DataInitEvent;
import syleza.cloudpos.presenter.event.NetworkErrorEvent;
import syleza.cloudpos.presenter.event.RefreshEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Precomputed EventBus subscriber info, keyed by subscriber class. */
public class LoginEventIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriptions;

    static {
        subscriptions = new HashMap<>();

        // InitPresenter's onInitFinish in CloudPosEventIndex uses the default POSTING mode, but
        // this presenter gets RefreshEvent on the main thread. All three of its handlers run
        // there.
        putInfo(new SimpleSubscriberInfo(SelfServiceLoginPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onInitFinish", RefreshEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("dataExError", NetworkErrorEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("dataInitEvent", DataInitEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putInfo(SubscriberInfo info) {
        subscriptions.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The entry for a listed class, or null so EventBus looks elsewhere.
        SubscriberInfo info = subscriptions.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
