/*
 * Gives EventBus a prebuilt list of handler methods for two subscriber classes, so registering
 * them can skip scanning their methods by reflection. The static map is filled once when the class
 * loads and is only read afterwards through getSubscriberInfo. An EventBus uses this table only
 * after the index has been added to its builder.
 */
package app.eventbus.index;

import syleza.cloudpos.presenter.event.NetworkErrorEvent;
import syleza.cloudpos.presenter.event.RefreshEvent;
import syleza.cloudpos.presenter.event.TipEvent;
import syleza.cloudpos.presenter.mvp.presenter.InitPresenter;
import syleza.cloudpos.presenter.services.OnlineOrderService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Precomputed EventBus subscriber info, keyed by subscriber class. */
public class CloudPosEventIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriptions;

    static {
        subscriptions = new HashMap<>();

        // No thread mode is given for onInitFinish, so it takes the default POSTING mode and runs
        // on whatever thread posts the RefreshEvent. dataExError is delivered on the main thread.
        putInfo(new SimpleSubscriberInfo(InitPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onInitFinish", RefreshEvent.class),
                new SubscriberMethodInfo("dataExError", NetworkErrorEvent.class, ThreadMode.MAIN),
        }));

        putInfo(new SimpleSubscriberInfo(OnlineOrderService.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSpeechListener", TipEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putInfo(SubscriberInfo info) {
        subscriptions.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // For a class not listed here this returns null, and EventBus then tries other indexes or
        // falls back to reflection for that class.
        SubscriberInfo info = subscriptions.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
