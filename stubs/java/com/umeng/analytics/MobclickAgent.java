/*
 * Plain stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:analytics). The served jar
 * throws NoSuchMethodError under Robolectric at onResume, and page statistics go to Umeng's
 * remote service, which is not here: the calls are accepted and record nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
