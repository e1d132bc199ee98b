/* Stand-in for WMRouter's DefaultUriRequest (com.sankuai.waimai.router.common), not served: routes the
 * uri a proxy activity was opened with through the app's route table. The app declares no routes
 * (no @RouterUri, no handler), so every uri is reported not found. */
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

public class DefaultUriRequest extends UriRequest {

    public DefaultUriRequest(Context context, Uri uri) {
        super(context, uri);
    }

    /** Reports 400 without a uri, else 404: no route matches, as the app declares none. */
    public static void startFromProxyActivity(Activity activity, OnCompleteListener listener) {
        Intent proxyIntent = activity.getIntent();
        Uri uri = proxyIntent == null ? null : proxyIntent.getData();
        DefaultUriRequest request = new DefaultUriRequest(activity, uri);
        int resultCode = uri == null ? CODE_BAD_REQUEST : CODE_NOT_FOUND;
        request.putField(FIELD_RESULT_CODE, resultCode);
        if (listener != null) listener.onError(request, resultCode);
    }
}
