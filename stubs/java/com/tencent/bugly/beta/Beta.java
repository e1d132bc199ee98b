/* Stand-in for Bugly's Beta (com.tencent.bugly.beta): the served aar (crashreport_upgrade 1.4.2) fails
 * under Robolectric with a VerifyError in its classes, so this plain class replaces it. The app never
 * initializes Bugly (no app id, no Bugly.init), so the library's check has no upgrade strategy and
 * does nothing visible; this one does the same and only logs. */
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {

    private static final String TAG = "CrashReportInfo";

    private Beta() {
    }

    /** A manual upgrade check; without Bugly.init there is no upgrade service to ask. */
    public static void checkUpgrade() {
        Log.w(TAG, "[beta] Bugly is not initialized, no upgrade check");
    }
}
