/* Stand-in for Tencent IM's TIMConnListener (com.tencent.imsdk): the served SDK runs only as Android
 * native code. Connection events. */
package com.tencent.imsdk;

public interface TIMConnListener {

    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
