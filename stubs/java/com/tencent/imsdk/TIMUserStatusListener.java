/* Stand-in for Tencent IM's TIMUserStatusListener (com.tencent.imsdk): the served SDK runs only as
 * Android native code. User status events. */
package com.tencent.imsdk;

public interface TIMUserStatusListener {

    void onForceOffline();

    void onUserSigExpired();
}
