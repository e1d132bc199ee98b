/* Stand-in for MPermissions' MPermissions (com.zhy.m.permission), not served: asks the platform for
 * runtime permissions and routes the answer to <Target>$$PermissionProxy by request code. */
package com.zhy.m.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks which permissions are already held, asks the platform for the rest, and hands the answer
 * to the target's proxy, which is looked up by class name on each call. There is no rationale
 * step: the proxies' rationale and needShowRationale are never called here, while the library's
 * shouldRequestPermissionRationale routes to rationale.
 */
public class MPermissions {

    private static final String SUFFIX = "$$PermissionProxy";

    private MPermissions() {
    }

    /** Permissions already held are granted at once; otherwise the platform asks for the missing ones. */
    public static void requestPermissions(Activity object, int requestCode, String... permissions) {
        String[] denied = findDeniedPermissions(object, permissions);
        if (denied.length == 0) {
            findPermissionProxy(object).grant(object, requestCode);
        } else {
            ActivityCompat.requestPermissions(object, denied, requestCode);
        }
    }

    public static void requestPermissions(Fragment object, int requestCode, String... permissions) {
        String[] denied = findDeniedPermissions(object.getActivity(), permissions);
        if (denied.length == 0) {
            findPermissionProxy(object).grant(object, requestCode);
        } else {
            object.requestPermissions(denied, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        requestResult(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        requestResult(fragment, requestCode, grantResults);
    }

    /** Granted only when every permission was granted; an empty (cancelled) answer is a denial. */
    private static void requestResult(Object object, int requestCode, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            findPermissionProxy(object).grant(object, requestCode);
        } else {
            findPermissionProxy(object).denied(object, requestCode);
        }
    }

    private static String[] findDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[denied.size()]);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findPermissionProxy(Object object) {
        String name = object.getClass().getName() + SUFFIX;
        try {
            return (PermissionProxy<Object>) Class.forName(name).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(String.format("can not find %s , something when compiler.", name), e);
        }
    }
}
