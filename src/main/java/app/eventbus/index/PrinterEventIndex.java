/*
 * Gives EventBus the handlers of the printer service in advance, keyed by the service class, so
 * registering it skips reflective lookup. The map is built once in the static block and only read
 * afterwards.
 */
package app.eventbus.index;

import syleza.cloudpos.printerlib.printers.PrintResult;
import syleza.cloudpos.printerlib.service.PrinterNewService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Precomputed EventBus subscriber info, keyed by subscriber class. */
public class PrinterEventIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriptions;

    static {
        subscriptions = new HashMap<>();

        // print takes the nested PrintCallback type as its event and runs on the main thread.
        // printByUsb is ASYNC, so each PrintResult it handles runs off both the posting and main
        // threads.
        putInfo(new SimpleSubscriberInfo(PrinterNewService.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("print", PrinterNewService.PrintCallback.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("printByUsb", PrintResult.class, ThreadMode.ASYNC),
        }));

    }

    private static void putInfo(SubscriberInfo info) {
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
