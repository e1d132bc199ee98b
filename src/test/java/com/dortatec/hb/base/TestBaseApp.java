package com.dortatec.hb.base;

import com.dortatec.hb.AppTestSupport;

/**
 * Robolectric's test application for BaseApp (found by its name): BaseApp.onCreate reads the
 * server address through OkGoConfig, which runs before any test class loads, so the replacement
 * server and the hb.host setting must be in place first.
 */
public class TestBaseApp extends BaseApp {
    @Override
    public void onCreate() {
        AppTestSupport.SERVER.port();
        super.onCreate();
    }
}
