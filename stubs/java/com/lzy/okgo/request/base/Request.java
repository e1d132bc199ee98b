/* Stand-in for OkGo's Request (com.lzy.okgo.request.base), not served: url, params and headers of one
 * call, and execute(Callback), which sends it on okhttp3 off the main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * A Request reads OkGo's retry count and common headers once, in its constructor. Later changes to
 * OkGo do not reach a request already built. execute calls onStart on the caller's thread and
 * builds the okhttp3 request. If building throws, the callback gets onError at once; otherwise the
 * request is sent on a pool of daemon threads. Each outcome then goes through deliver, which posts
 * onSuccess or onError, followed by onFinish, to the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "OkGo");
            thread.setDaemon(true);
            return thread;
        }
    });

    protected final String url;
    /** Text params in insertion order; a repeated key replaces the value, as in the library. */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();
    private final int retryCount;

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        retryCount = go.getRetryCount();
        headers.put(go.getCommonHeaders());
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    /** A null value is dropped, as in the library. */
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** Builds the okhttp3 request: url, method and body. Headers are added by execute. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /** The url with every param appended to its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    public void execute(final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        final okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            for (String name : headers.getNames()) {
                builder.header(name, headers.get(name));
            }
            request = builder.build();
        } catch (Exception e) {
            deliver(mainHandler, callback, Response.<T>error(), false);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                send(mainHandler, callback, request);
            }
        });
    }

    private void send(Handler mainHandler, Callback<T> callback, okhttp3.Request request) {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        okhttp3.Response raw;
        int attempt = 0;
        while (true) {
            try {
                raw = client.newCall(request).execute();
                break;
            } catch (IOException e) {
                // Here any IOException is retried until retryCount extra attempts are used. OkGo
                // itself retries only a SocketTimeoutException.
                if (attempt++ < retryCount) continue;
                // Error responses in this stub carry no exception or raw response. OkGo's error
                // Response does carry them.
                deliver(mainHandler, callback, Response.<T>error(), false);
                return;
            }
        }
        try {
            int code = raw.code();
            // The library treats these codes as network errors and does not convert the body.
            if (code == 404 || code >= 500) {
                deliver(mainHandler, callback, Response.<T>error(), false);
                return;
            }
            T body = callback.convertResponse(raw);
            deliver(mainHandler, callback, Response.success(body), true);
        } catch (Throwable t) {
            deliver(mainHandler, callback, Response.<T>error(), false);
        } finally {
            ResponseBody body = raw.body();
            if (body != null) body.close();
        }
    }

    private void deliver(Handler mainHandler, final Callback<T> callback, final Response<T> response,
                         final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
