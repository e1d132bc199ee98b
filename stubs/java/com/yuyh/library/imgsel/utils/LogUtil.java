/* Stand-in for ImageSelector's LogUtil (com.yuyh.library.imgsel.utils), not served: logcat under the
 * selector's tag. */
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ImageSelector";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
