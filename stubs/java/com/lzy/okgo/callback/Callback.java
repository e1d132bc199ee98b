/* Stand-in for OkGo's Callback (com.lzy.okgo.callback), not served: onStart runs on the calling
 * thread, convertResponse on a worker thread, the rest on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    /** Never called: the stand-in has no cache. */
    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Never called: the stand-in reports no progress. */
    void uploadProgress(Progress progress);

    /** Never called: the stand-in reports no progress. */
    void downloadProgress(Progress progress);
}
