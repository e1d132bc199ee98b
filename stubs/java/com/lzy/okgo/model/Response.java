/* Stand-in for OkGo's Response (com.lzy.okgo.model), not served: the converted body of a call, none
 * when a failure ended it. */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;

    private Response(T body) {
        this.body = body;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body);
    }

    public static <T> Response<T> error() {
        return new Response<>(null);
    }

    public T body() {
        return body;
    }
}
