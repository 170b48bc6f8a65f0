/*
 * Wraps the default greenrobot EventBus instance so callers register, unregister, post events and
 * remove sticky events through one process-wide bus.
 */
package syleza.cloudpos.presenter.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    //判断当前订阅是否已经注册
    public static boolean isRegistered(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

    //取消注册
    public static void unregister(Object obj) {
        EventBus.getDefault().unregister(obj);
    }

    //未注册时才注册
    public static void registerIfNotRegistered(Object object) {
        if (!isRegistered(object)) {
            // EventBus throws when the same subscriber is registered twice, so this check makes
            // repeated calls harmless.
            EventBus.getDefault().register(object);
        }
    }

    //发送post订阅事件通知事件改变
    public static void post(Object object) {
        // The event reaches registered subscriber methods whose parameter type matches the event's
        // class.
        EventBus.getDefault().post(object);
    }


    public static void removeStickyEvent(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    public static void unregisterIfRegistered(Object object) {
        if (isRegistered(object)) {
            // With the check, calling this for an object the bus does not hold does nothing.
            EventBus.getDefault().unregister(object);
        }
    }
}
