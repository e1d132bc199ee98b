/* Stand-in for Tencent IM's TIMManager (com.tencent.imsdk): the served SDK runs only as Android
 * native code. This is a small in-memory IM server, one per JVM: init, login checked against the
 * user signature, message listeners, conversations, and the registry of groups and members that
 * TIMConversation, TIMGroupManager and TIMFriendshipManager use. Every call is answered on the main
 * thread, as a server round trip would be.
 *
 * Groups: the app's server creates its groups (live rooms, the system group) through the IM server's
 * REST API, which is not here. So a group nobody created comes into being when it is first joined
 * or sent to (a live room's with its anchor as a member), and a user who sends to a group is a
 * member of it.
 *
 * deliverFrom(sender, groupId, msg) sends msg to a group as member `sender` would; no app code calls
 * it: the tests do, and the replacement server does for the messages the app's server sends.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    static final int ERR_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_GROUP_PERMISSION_DENY = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ID_IN_USE = 10021;
    static final int ERR_INVALID_USERSIG = 70003;

    /** Prefix of a live room's group id, followed by the anchor's uid. */
    private static final String LIVE_GROUP_PREFIX = "av_group_";

    private static final TIMManager INSTANCE = new TIMManager();

    /** Group id to group; touched on the main thread only. */
    private final Map<String, Group> groups = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;
    private volatile String loginUser;
    private volatile TIMUserConfig userConfig;

    static final class Group {
        /** null for a group that came into being on first use */
        final String owner;
        final Set<String> members = new LinkedHashSet<>();

        Group(String owner) {
            this.owner = owner;
        }
    }

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        if (context == null || config == null) {
            return false;
        }
        initialized = true;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null) {
            messageListeners.add(listener);
        }
    }

    /** @return the logged-in identifier, or null when logged out */
    public String getLoginUser() {
        return loginUser;
    }

    /** userSig must be the one the replacement server issues for identifier (see sign). */
    public void login(final String identifier, final String userSig, final TIMCallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    callBack.onError(ERR_NOT_INITIALIZED, "sdk not initialized");
                    return;
                }
                if (TextUtils.isEmpty(identifier) || userSig == null || !userSig.equals(sign(identifier))) {
                    callBack.onError(ERR_INVALID_USERSIG, "invalid userSig for " + identifier);
                    return;
                }
                loginUser = identifier;
                TIMUserConfig config = userConfig;
                if (config != null && config.getConnectionListener() != null) {
                    config.getConnectionListener().onConnected();
                }
                callBack.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                loginUser = null;
                callBack.onSuccess();
            }
        });
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * For the tests and the replacement server: sends msg to group groupId as member sender, so
     * that it reaches the message listeners when the logged-in user is another member of that
     * group. Answered on the main thread.
     */
    public static void deliverFrom(final String sender, final String groupId, final TIMMessage msg) {
        post(new Runnable() {
            @Override
            public void run() {
                msg.sender = sender;
                INSTANCE.joinGroup(groupId, sender);
                INSTANCE.dispatch(groupId, msg);
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * The user signature of identifier as the replacement server issues it (im/genSign): the IM
     * server and the app's server share its key, so the server's definition (stubserver.AccountApi
     * imSig) is used, looked up by name as the app does not build with the server; null without it.
     */
    static String sign(String identifier) {
        try {
            Method imSig = Class.forName("stubserver.AccountApi").getDeclaredMethod("imSig", String.class);
            imSig.setAccessible(true);
            return (String) imSig.invoke(null, identifier);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Registry, main thread only.

    Group getGroup(String groupId) {
        return groups.get(groupId);
    }

    Group createGroup(String groupId, String owner) {
        Group group = new Group(owner);
        group.members.add(owner);
        groups.put(groupId, group);
        return group;
    }

    void removeGroup(String groupId) {
        groups.remove(groupId);
    }

    /**
     * Adds user to the group, which comes into being if nobody created it. A live room's group
     * ("av_group_" + anchor uid) is the one the app's server makes for its anchor at start-live, so
     * it comes with the anchor as owner and member.
     */
    void joinGroup(String groupId, String user) {
        Group group = groups.get(groupId);
        if (group == null) {
            String anchor = groupId.startsWith(LIVE_GROUP_PREFIX) ? groupId.substring(LIVE_GROUP_PREFIX.length()) : null;
            group = new Group(anchor);
            if (anchor != null) {
                group.members.add(anchor);
            }
            groups.put(groupId, group);
        }
        group.members.add(user);
    }

    /** Hands msg to the listeners when the logged-in user is a member of the group and not the sender. */
    void dispatch(String groupId, TIMMessage msg) {
        String me = loginUser;
        Group group = groups.get(groupId);
        if (me == null || group == null || me.equals(msg.sender) || !group.members.contains(me)) {
            return;
        }
        List<TIMMessage> list = Collections.singletonList(msg);
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(list)) {
                break;
            }
        }
    }
}
