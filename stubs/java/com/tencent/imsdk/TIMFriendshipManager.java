/* Stand-in for Tencent IM's TIMFriendshipManager (com.tencent.imsdk): the served SDK runs only as
 * Android native code. Keeps the logged-in user's profile fields on the in-memory server; answered
 * on the main thread. */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    /** Identifier to profile fields; main thread only. */
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(final HashMap<String, Object> profile, final TIMCallBack callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                String me = TIMManager.getInstance().getLoginUser();
                if (me == null) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                Map<String, Object> fields = profiles.get(me);
                if (fields == null) {
                    fields = new HashMap<>();
                    profiles.put(me, fields);
                }
                fields.putAll(profile);
                callBack.onSuccess();
            }
        });
    }
}
