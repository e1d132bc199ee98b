package com.dortatec.hb.base;

import static org.robolectric.Shadows.shadowOf;

import com.dortatec.hb.AppTestSupport;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric's test application for BaseApp (found by its name): BaseApp.onCreate reads the
 * server address through OkGoConfig, which runs before any test class loads, so the replacement
 * server and the hb.host setting must be in place first. Each test also starts with a new default
 * EventBus: the screens of earlier tests in the JVM are never destroyed and stay subscribed to
 * the old one. Robolectric ends each test with onTerminate, after its @After: the calls that the
 * test left in flight land then, so that none answers into the next test, and each test starts
 * with an empty started-activity queue.
 */
public class TestBaseApp extends BaseApp {
    @Override
    public void onCreate() {
        AppTestSupport.SERVER.port();
        try {
            Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
            defaultBus.setAccessible(true);
            defaultBus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        shadowOf(this).clearNextStartedActivities();
    }

    @Override
    public void onTerminate() {
        AppTestSupport.finishCalls();
        super.onTerminate();
    }
}
