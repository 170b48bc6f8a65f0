/*
 * Gives EventBus the handler methods of two dialog fragments in advance, keyed by fragment class.
 * The static initializer fills the map once through putInfo. After that, EventBus only reads it
 * through getSubscriberInfo when a fragment registers.
 */
package app.eventbus.index;

import com.syleza.commonui.dialog.DataDownloadDialogFragment;
import com.syleza.commonui.dialog.RegisterLoadingDialogFragment;
import com.syleza.commonui.event.DatabaseUpdateEvent;
import com.syleza.commonui.event.RegisterProgressEvent;
import com.syleza.commonui.event.UpdateProgressEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Precomputed EventBus subscriber info, keyed by subscriber class. */
public class DialogEventIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriptions;

    static {
        subscriptions = new HashMap<>();

        // Progress events may be posted from worker threads, but because the handler is bound to
        // ThreadMode.MAIN it reaches the dialog on the UI thread.
        putInfo(new SimpleSubscriberInfo(RegisterLoadingDialogFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRegisterProgressEvent", RegisterProgressEvent.class, ThreadMode.MAIN),
        }));

        // Handlers are found by name and event type when the fragment registers. Renaming
        // onProgressListener or onDatabaseUpdateListener in the fragment without changing these
        // strings makes registration fail with an EventBusException.
        putInfo(new SimpleSubscriberInfo(DataDownloadDialogFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onProgressListener", UpdateProgressEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onDatabaseUpdateListener", DatabaseUpdateEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putInfo(SubscriberInfo info) {
        // put overwrites by key, so if a class were listed twice only its last entry would count.
        subscriptions.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriptions.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
