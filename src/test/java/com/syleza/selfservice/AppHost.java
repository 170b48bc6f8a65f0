package com.syleza.selfservice;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;

/**
 * PresenterApplication installs its own Instrumentation in place of the host's; Robolectric ends
 * each test through the host's, so this puts it back after the test.
 */
public class AppHost extends ExternalResource {
    @Override
    protected void after() {
        try {
            // ActivityThread is hidden API, reached only through reflection.
            Class<?> type = Class.forName("android.app.ActivityThread");
            Object thread = type.getMethod("currentActivityThread").invoke(null);
            Field field = type.getDeclaredField("mInstrumentation");
            field.setAccessible(true);
            // ExternalResource calls after() even when the test fails, so the host's
            // Instrumentation is always restored.
            field.set(thread, Class.forName("androidx.test.platform.app.InstrumentationRegistry")
                    .getMethod("getInstrumentation").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
