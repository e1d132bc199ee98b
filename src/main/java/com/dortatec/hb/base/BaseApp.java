/*
 * Keeps the one Application object in a static field that onCreate sets, so getInstance returns
 * null until then. A lifecycle callback adds each created activity to a list and removes it when
 * that activity is destroyed. finishAllActivity finishes every activity still in that list. The
 * library setup runs in onCreate after the callback is registered, in the order written.
 */
package com.dortatec.hb.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dortatec.hb.common.net.OkGoConfig;
import com.dortatec.hb.common.utils.ImgLoaderUtil;
import com.dortatec.hb.common.utils.NotificationUtil;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the app-wide context, the libraries' setup, and the list of live activities
 * that finishAllActivity closes.
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    /**
     * Activities created and not yet destroyed, in creation order; only the lifecycle callbacks
     * below change it.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library setup below, so any of that setup that calls getInstance gets
        // this object rather than null.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        ToastUtils.init(this);
        OkGoConfig.config();
        TimIMUtil.initTimIM(this);
        ImgLoaderUtil.initImgLoader();
        NotificationUtil.createAppNotificationChannel();
    }

    public void finishAllActivity() {
        // Loops over a copy because finish() leads to onActivityDestroyed, which removes from
        // activities; the loop is not affected by those removals.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }
}
