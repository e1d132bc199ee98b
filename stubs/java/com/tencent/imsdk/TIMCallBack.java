/* Stand-in for Tencent IM's TIMCallBack (com.tencent.imsdk): the served SDK runs only as Android
 * native code. Outcome of a call without a value. */
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
