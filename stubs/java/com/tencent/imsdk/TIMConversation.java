/* Stand-in for Tencent IM's TIMConversation (com.tencent.imsdk): the served SDK runs only as Android
 * native code. A C2C or group conversation on the in-memory server in TIMManager. */
package com.tencent.imsdk;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    /**
     * The sent message comes back to callBack. A group message also reaches the other logged-in
     * members of the group; the sender becomes a member (see TIMManager). C2C messages reach no
     * one here, since the only login in this JVM is the sender's.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                TIMManager manager = TIMManager.getInstance();
                String me = manager.getLoginUser();
                if (me == null) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                if (msg == null || msg.getElementCount() == 0) {
                    callBack.onError(TIMManager.ERR_INVALID_PARAMETERS, "message has no element");
                    return;
                }
                msg.sender = me;
                if (type == TIMConversationType.Group) {
                    manager.joinGroup(peer, me);
                    manager.dispatch(peer, msg);
                }
                callBack.onSuccess(msg);
            }
        });
    }
}
