/* Stand-in for utilcode's Utils (com.blankj.utilcode.util), served only as androidx builds: the
 * application context for the util classes, taken from the running process. */
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private static Application app;

    private Utils() {
    }

    /** The current Application, found once through ActivityThread.currentApplication(). */
    static synchronized Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application in this process", e);
            }
            if (app == null) throw new IllegalStateException("no application in this process");
        }
        return app;
    }
}
