/* Stand-in for utilcode's LogUtils (com.blankj.utilcode.util), served only as androidx builds: logs to
 * logcat under the caller's class name. */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int type, Object... contents) {
        // [0] is log, [1] is d or e, [2] is the caller.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String tag = "LogUtils";
        if (stack.length > 2) {
            String className = stack[2].getClassName();
            tag = className.substring(className.lastIndexOf('.') + 1);
        }
        String msg;
        if (contents == null) {
            msg = "null";
        } else if (contents.length == 1) {
            msg = String.valueOf(contents[0]);
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < contents.length; i++) {
                sb.append("args[").append(i).append("] = ").append(contents[i]).append('\n');
            }
            msg = sb.toString();
        }
        Log.println(type, tag, msg);
    }
}
