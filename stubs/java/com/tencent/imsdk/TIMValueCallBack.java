/* Stand-in for Tencent IM's TIMValueCallBack (com.tencent.imsdk): the served SDK runs only as Android
 * native code. Outcome of a call with a value. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
