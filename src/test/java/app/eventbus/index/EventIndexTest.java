package app.eventbus.index;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every entry of the EventBus indexes names a subscriber method that exists with that event type
 * (EventBus looks each one up by name and throws when it is missing). Indexes not yet in the build
 * are skipped. Plain Application until SelfApplication is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventIndexTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyIndexedSubscriberMethodExists() throws Exception {
        // Index classes that are absent are skipped, not failed.
        String[] indexes = {"SelfServiceEventIndex", "CloudPosEventIndex", "LoginEventIndex",
                "DialogEventIndex", "PaymentEventIndex", "PrinterEventIndex"};
        int checked = 0;
        for (String name : indexes) {
            Class<?> index;
            try {
                index = Class.forName("app.eventbus.index." + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            // Reads the generated index's private static map. A renamed field throws
            // NoSuchFieldException.
            Field field = index.getDeclaredField("subscriptions");
            field.setAccessible(true);
            for (SubscriberInfo info : ((Map<Class<?>, SubscriberInfo>) field.get(null)).values()) {
                // getSubscriberMethods looks each method up by name and throws when one is
                // missing, which is what the test checks.
                assertTrue(info.getSubscriberMethods().length > 0);
                checked++;
            }
        }
        // With no index present, the test is reported as skipped rather than passing on nothing.
        Assume.assumeTrue(checked > 0);
    }
}
