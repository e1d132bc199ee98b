/* Stand-in for Tencent IM's TIMUserConfig (com.tencent.imsdk): the served SDK runs only as Android
 * native code. Per-user listeners and settings; the in-memory server keeps no local storage and
 * sends no receipts, group tips or refreshes, and it reports onConnected after a login. */
package com.tencent.imsdk;

public class TIMUserConfig {

    private TIMUserStatusListener userStatusListener;
    private TIMConnListener connectionListener;
    private TIMGroupEventListener groupEventListener;
    private TIMRefreshListener refreshListener;
    private boolean storageDisabled;
    private boolean readReceipt;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        this.connectionListener = listener;
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        this.groupEventListener = listener;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public TIMUserConfig disableStorage() {
        this.storageDisabled = true;
        return this;
    }

    public TIMUserConfig enableReadReceipt(boolean enable) {
        this.readReceipt = enable;
        return this;
    }

    TIMConnListener getConnectionListener() {
        return connectionListener;
    }
}
