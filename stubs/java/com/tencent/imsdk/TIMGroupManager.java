/* Stand-in for Tencent IM's TIMGroupManager (com.tencent.imsdk): the served SDK runs only as Android
 * native code. Group create, join, quit and delete on the in-memory server in TIMManager; answered
 * on the main thread. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group calls run as main-thread tasks against TIMManager's in-memory group registry, not a
 * server. Each call first checks that a user is logged in. Creating a group fails on a group id
 * already in use. Joining adds the caller, making the group if it does not exist. Quitting needs
 * membership, and deleting needs ownership.
 */
public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in user owns the new group; the given members join it. */
    public void createGroup(final CreateGroupParam param, final TIMValueCallBack<String> callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                TIMManager manager = TIMManager.getInstance();
                String me = manager.getLoginUser();
                if (me == null) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                if (manager.getGroup(param.groupId) != null) {
                    callBack.onError(TIMManager.ERR_GROUP_ID_IN_USE, "group id in use: " + param.groupId);
                    return;
                }
                TIMManager.Group group = manager.createGroup(param.groupId, me);
                for (TIMGroupMemberInfo member : param.members) {
                    group.members.add(member.user);
                }
                callBack.onSuccess(param.groupId);
            }
        });
    }

    /**
     * The reason is ignored and the caller is added at once, with no approval step.
     */
    public void applyJoinGroup(final String groupId, String reason, final TIMCallBack callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                TIMManager manager = TIMManager.getInstance();
                String me = manager.getLoginUser();
                if (me == null) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                manager.joinGroup(groupId, me);
                callBack.onSuccess();
            }
        });
    }

    public void quitGroup(final String groupId, final TIMCallBack callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                TIMManager manager = TIMManager.getInstance();
                String me = manager.getLoginUser();
                if (me == null) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                TIMManager.Group group = manager.getGroup(groupId);
                if (group == null) {
                    callBack.onError(TIMManager.ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
                    return;
                }
                if (!group.members.remove(me)) {
                    callBack.onError(TIMManager.ERR_GROUP_PERMISSION_DENY, "not a member of " + groupId);
                    return;
                }
                callBack.onSuccess();
            }
        });
    }

    /** Only the group's owner may delete it. */
    public void deleteGroup(final String groupId, final TIMCallBack callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                TIMManager manager = TIMManager.getInstance();
                String me = manager.getLoginUser();
                if (me == null) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                TIMManager.Group group = manager.getGroup(groupId);
                if (group == null) {
                    callBack.onError(TIMManager.ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
                    return;
                }
                if (!me.equals(group.owner)) {
                    callBack.onError(TIMManager.ERR_GROUP_PERMISSION_DENY, "only the owner may delete " + groupId);
                    return;
                }
                manager.removeGroup(groupId);
                callBack.onSuccess();
            }
        });
    }

    /**
     * Type, introduction, notification and custom info are stored but never read, so the created
     * group carries none of them.
     */
    public static class CreateGroupParam {

        private final String type;
        private final String groupId;
        private String introduction;
        private String notification;
        private final List<TIMGroupMemberInfo> members = new ArrayList<>();
        private final Map<String, byte[]> customInfo = new HashMap<>();

        public CreateGroupParam(String type, String groupId) {
            this.type = type;
            this.groupId = groupId;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }

        public void setMembers(List<TIMGroupMemberInfo> members) {
            this.members.clear();
            if (members != null) {
                this.members.addAll(members);
            }
        }

        public void setCustomInfo(String key, byte[] value) {
            customInfo.put(key, value);
        }
    }
}
