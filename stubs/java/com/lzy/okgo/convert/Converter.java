/* Stand-in for OkGo's Converter (com.lzy.okgo.convert), not served: turns an okhttp3 response into
 * the callback's type, off the main thread. */
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
