/* Stand-in for WMRouter's DefaultUriRequest (com.sankuai.waimai.router.common), not served: routes the
 * uri a proxy activity was opened with to the activity of this app whose intent filter matches it, else
 * to the one its last path segment names (hb://page/SystemMsgActivity); the app has no route table. */
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.List;

public class DefaultUriRequest extends UriRequest {

    public DefaultUriRequest(Context context, Uri uri) {
        super(context, uri);
    }

    /** Reports 400 without a uri, 404 when no other activity of this app takes it, 500 when it fails to start. */
    public static void startFromProxyActivity(Activity activity, OnCompleteListener listener) {
        Intent proxyIntent = activity.getIntent();
        Uri uri = proxyIntent == null ? null : proxyIntent.getData();
        DefaultUriRequest request = new DefaultUriRequest(activity, uri);
        if (uri == null) {
            request.complete(listener, CODE_BAD_REQUEST);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(activity.getPackageName());
        Bundle extras = proxyIntent.getExtras();
        if (extras != null) intent.putExtras(extras);
        ActivityInfo target = null;
        List<ResolveInfo> infos = activity.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            // The proxy's own filter matches the uri too.
            if (info.activityInfo != null && !info.activityInfo.name.equals(activity.getClass().getName())) {
                target = info.activityInfo;
                break;
            }
        }
        if (target == null) {
            target = namedActivity(activity, uri.getLastPathSegment());
        }
        if (target != null) {
            intent.setClassName(target.packageName, target.name);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                e.printStackTrace();
                request.complete(listener, CODE_ERROR);
                return;
            }
            request.putField("target", target.name);
            request.complete(listener, CODE_SUCCESS);
            return;
        }
        request.complete(listener, CODE_NOT_FOUND);
    }

    /** The activity of this app, other than the proxy, whose simple class name is name (e.g. hb://page/WebActivity). */
    private static ActivityInfo namedActivity(Activity activity, String name) {
        if (name == null) return null;
        try {
            ActivityInfo[] declared = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : declared == null ? new ActivityInfo[0] : declared) {
                if (info.name.endsWith("." + name) && !info.name.equals(activity.getClass().getName())) {
                    return info;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void complete(OnCompleteListener listener, int resultCode) {
        putField(FIELD_RESULT_CODE, resultCode);
        if (listener == null) return;
        if (resultCode == CODE_SUCCESS) {
            listener.onSuccess(this);
        } else {
            listener.onError(this, resultCode);
        }
    }
}
