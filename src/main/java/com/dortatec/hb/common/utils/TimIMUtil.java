/*
 * Wraps the Tencent IM SDK in static helpers that start it, log in, join and manage groups, send
 * messages and turn received custom payloads into EventBus events. initTimIM has to run first, on
 * the main process: it starts TIMManager, installs the shared static userConfig and registers a
 * listener that hands each incoming batch to parseMsg. loginIM fetches a system group id and then
 * a user signature over HTTP before calling the SDK login, and a successful login joins the system
 * group. Every send helper builds a list of elements and passes it to sendMsg. On success, sendMsg
 * runs the sent message back through parseMsg, so a custom payload sent from this device posts the
 * same event as one received from others.
 */
package com.dortatec.hb.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.common.config.Constant;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.mode.bean.CustomMsg;
import com.dortatec.hb.mode.bean.GoodsShelfMsgData;
import com.dortatec.hb.mode.bean.LotteryMsgData;
import com.dortatec.hb.mode.bean.NormalMsgData;
import com.dortatec.hb.mode.bean.RedPackageMsgData;
import com.dortatec.hb.mode.bean.SendMsgUserInfo;
import com.dortatec.hb.mode.bean.StringBean;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.mode.event.ReceiveCustomMsgEvent;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.session.SessionWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 腾讯IM
 */
public class TimIMUtil {

    /**
     * Handed to TIMSdkConfig in initTimIM; the SDK gets its app id from no other place in this
     * class.
     */
    private static final int SDK_APP_ID = 0;//腾讯IM的APPID
    /**
     * Prefix that getLivingImId puts in front of a live id, e.g. live id "123" gives group id
     * "av_group_123".
     */
    public static final String LIVING_IM_PREFIX = "av_group_";

    /**
     * 系统消息ID
     */
    public static final String DEF_SYSTEM_IM_ID = "@TGS#bKXM3YMGC";


    /**
     * Private/Public/ChatRoom/AVChatRoom/BChatRoom
     * Private(️好友工作群)/Public（陌生人社交工作群）/ChatRoom（临时会议群）/AVChatRoom（直播群）/BChatRoom
     */
    // 私有群
    public static final String G_T_PRIVATE = "Private";
    // 公开群
    public static final String G_T_PUBLIC = "Public";
    // 聊天室
    public static final String G_T_CHATROOM = "ChatRoom";
    // 直播群
    public static final String G_T_AVCHATROOM = "AVChatRoom";
    /**
     * These strings are passed as the group type of CreateGroupParam; createAVChartRoom is the
     * only caller here and uses only G_T_AVCHATROOM.
     */
    public static final String G_T_BCHATROOM = "BChatRoom";

    /**
     * One shared config, built once when the class loads; each listener callback below has an
     * empty body. setUserConfig changes this same instance further before giving it to TIMManager.
     */
    private static TIMUserConfig userConfig = new TIMUserConfig()
            // 设置用户状态变化的监听器
            .setUserStatusListener(new TIMUserStatusListener() {
                // Empty body, so a forced logout produces no log line and no event here.
                @Override
                public void onForceOffline() {
                    //被踢下线
                }

                // Empty body, so an expired signature is not reported and no fresh login is
                // started from here.
                @Override
                public void onUserSigExpired() {
                    //票据过期
                }
            })
            // 设置连接状态事件监听器
            .setConnectionListener(new TIMConnListener() {
                // Connection changes are not logged or forwarded; loginIM's own NetworkUtils check
                // is the only network test in this class.
                @Override
                public void onConnected() {

                }

                @Override
                public void onDisconnected(int code, String desc) {

                }

                @Override
                public void onWifiNeedAuth(String name) {

                }
            })
            // 群组事件监听器
            .setGroupEventListener(new TIMGroupEventListener() {
                // Group tips events are dropped; only messages that reach the message listener get
                // parsed.
                @Override
                public void onGroupTipsEvent(TIMGroupTipsElem elem) {


                }
            })
            // 用户资料、好友关系链资料变更监听器
            .setRefreshListener(new TIMRefreshListener() {
                // Refresh notifications for profile and conversation changes are ignored.
                @Override
                public void onRefresh() {

                }

                @Override
                public void onRefreshConversation(List<TIMConversation> conversations) {

                }
            });

    /**
     * 初始化Tim IM
     *
     * @param context
     */
    public static void initTimIM(Context context) {
        // A null context returns silently, with nothing started and nothing logged.
        if (context == null) {
            return;
        }
        // In any other process the method does nothing, so no SDK instance and no message listener
        // exist there.
        if (SessionWrapper.isMainProcess(context)) {// 只在主进程初始化
            TIMSdkConfig config = new TIMSdkConfig(SDK_APP_ID)
                    .enableLogPrint(false)// 关闭SDK Log打印
                    .setLogLevel(0)
                    .setLogPath(Constant.DIR_LOG);//设置日志存储路径
            // Runs before setUserConfig and the listener registration, which both act on the same
            // TIMManager singleton.
            TIMManager.getInstance().init(context, config);
            setUserConfig();
            //设置新消息监听
            TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
                @Override
                public boolean onNewMessages(List<TIMMessage> list) {
                    // Every batch goes to parseMsg, and the listener returns true for each batch
                    // whether or not parsing raised an error inside.
                    TimIMUtil.parseMsg(list);
                    return true;
                }
            });
        }

    }

    /**
     * 修改个人资料
     */
    public static void modifyProfile() {
        // Without a stored user the call is skipped. Only the nickname is pushed, under the SDK
        // key Tag_Profile_IM_Nick, and a failure is only logged.
        UserInfo user = Helper.getUserInfo();
        if (user == null) {
            return;
        }
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", user.getNickname()); //IM昵称
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

                LogUtils.e("modify self profile failed: " + "code=" + code + "   ,   errMsg=" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("modify self profile success");
            }
        });
    }


    /**
     * 解析收到的消息
     *
     * @param msg 收到的单个消息
     */
    public static void parseMsg(TIMMessage msg) {
        if (msg == null) {
            return;
        }
        // Wraps the single message in a list so it shares the list parser; sendMsg uses this path
        // for messages it has just sent.
        List<TIMMessage> msgList = new ArrayList<>();
        msgList.add(msg);
        parseMsg(msgList);
    }


    /**
     * 解析收到的消息
     *
     * @param msgList 收到的消息 List
     */
    public static void parseMsg(List<TIMMessage> msgList) {
        LogUtils.d("收到" + (msgList == null ? 0 : msgList.size()) + "条消息，开始解析消息");
        if (msgList != null && !msgList.isEmpty()) {
            // A message can hold several elements, and each one is checked by type. Text is only
            // logged, while group-system and custom elements are decoded and passed to
            // handleCustomMsg; image, sound and other element types are skipped.
            for (TIMMessage msg : msgList) {
                for (int i = 0; i < msg.getElementCount(); i++) {
                    LogUtils.d("消息类型：" + msg.getElement(i).getType());
                    if (msg.getElement(i).getType() == TIMElemType.Text) {//文本消息
                        LogUtils.d("收到文本消息：" + ((TIMTextElem) msg.getElement(i)).getText());
                    } else if (msg.getElement(i).getType() == TIMElemType.GroupSystem) {//系统消息
                        // The user data bytes are decoded with the platform default charset
                        // through new String(byte[]), once for the log and again for the handler.
                        LogUtils.d("收到系统消息：" + new String(((TIMGroupSystemElem) msg.getElement(i)).getUserData()));
                        handleCustomMsg(new String(((TIMGroupSystemElem) msg.getElement(i)).getUserData()));
                    } else if (msg.getElement(i).getType() == TIMElemType.Custom) {//自定义消息
                        LogUtils.d("收到自定义消息：" + new String(((TIMCustomElem) msg.getElement(i)).getData()));
                        // These bytes are the JSON that sendCustomMsg writes with getBytes(), so
                        // decoding with the same default charset mirrors that encoding.
                        handleCustomMsg(new String(((TIMCustomElem) msg.getElement(i)).getData()));
                    }
                }
            }
        }
    }

    /**
     * 解析自定义消息
     *
     * @param msgStr String
     */
    private static void handleCustomMsg(String msgStr) {
        try {
            // The payload is the JSON of a CustomMsg envelope whose data field is itself a JSON
            // string; that inner string is parsed a second time, by type, into obj.
            CustomMsg customMsg = JSON.parseObject(msgStr, CustomMsg.class);
            if (customMsg != null) {
                // The type picks the class for data: 0 gives NormalMsgData, 2 to 5 give
                // RedPackageMsgData, 6 gives GoodsShelfMsgData and 7 gives LotteryMsgData. Any
                // other value, such as 1, sets nothing here.
                switch (customMsg.getType()) {
                    case 0:
                        customMsg.setObj(JSON.parseObject(customMsg.getData(), NormalMsgData.class));
                        break;
                    case 2:
                        customMsg.setObj(JSON.parseObject(customMsg.getData(), RedPackageMsgData.class));
                        break;
                    // Type 3 is the only red-package case that also copies the envelope's
                    // businessId into the parsed object's id.
                    case 3:
                        customMsg.setObj(JSON.parseObject(customMsg.getData(), RedPackageMsgData.class));
                        ((RedPackageMsgData) customMsg.getObj()).setId(customMsg.getBusinessId());
                        break;
                    case 4:
                        customMsg.setObj(JSON.parseObject(customMsg.getData(), RedPackageMsgData.class));
                        break;
                    case 5:
                        customMsg.setObj(JSON.parseObject(customMsg.getData(), RedPackageMsgData.class));
                        break;
                    case 6:
                        customMsg.setObj(JSON.parseObject(customMsg.getData(), GoodsShelfMsgData.class));
                        break;
                    case 7:
                        customMsg.setObj(JSON.parseObject(customMsg.getData(), LotteryMsgData.class));
                        break;
                }
                // For every red-package type, the sender's uid, nick and avatar are copied from
                // sendUserInfo onto obj, so subscribers can read them from that object alone.
                if (customMsg.getObj() != null && customMsg.getObj() instanceof RedPackageMsgData) {
                    ((RedPackageMsgData) customMsg.getObj()).setSendUserId(customMsg.getSendUserInfo().getUid());
                    ((RedPackageMsgData) customMsg.getObj()).setSendNick(customMsg.getSendUserInfo().getNick());
                    ((RedPackageMsgData) customMsg.getObj()).setSendAvatar(customMsg.getSendUserInfo().getAvatar());
                }
                // Posted on whichever thread delivered the message, either the SDK listener or the
                // send callback; subscribers choose where to run through their EventBus thread
                // mode.
                EventBus.getDefault().post(new ReceiveCustomMsgEvent(customMsg));
            }
        } catch (Exception e) {
            // Any exception from parsing or the casts ends here, for example malformed JSON or a
            // red-package message with no sendUserInfo. It is logged and no event is posted for
            // that payload.
            LogUtils.e("解析自定义消息异常：" + e.getMessage());
        }
    }


    /**
     * 设置用户配置
     */
    private static void setUserConfig() {
        //禁用本地存储
        userConfig.disableStorage();
        //开启已读回执
        userConfig.enableReadReceipt(true);
        // Reached only from initTimIM, after TIMManager.init. The storage and read-receipt
        // settings above change the static instance before it is handed over, and a repeat call
        // applies the same settings again.
        TIMManager.getInstance().setUserConfig(userConfig);
    }


    /**
     * 登录IM
     */
    public static void loginIM() {

        // A non-empty login user ends the call at once, so repeated calls while logged in make no
        // network requests.
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {// 已登录IM
            return;
        }
        LogUtils.d("login im");
        // Offline, or with no app login, the method returns after a log line, and no group join or
        // event follows.
        if (!NetworkUtils.isConnected()) {
            LogUtils.d("not connect net");
            return;
        }
        if (!Helper.isLogin()) {
            LogUtils.d("user not login");
            return;
        }

        // Fetches the system group id first. onFinish is OkGo's completion hook and runs after
        // success or failure, so the signature request still goes ahead when the id fetch fails;
        // login then falls back to the last saved id or DEF_SYSTEM_IM_ID.
        NetHelper.getSystemIMId().execute(new BeanCallback<StringBean>(StringBean.class) {
            @Override
            protected void onSuccess(StringBean response, Response<StringBean> origin) {
                // Saved so the login success handler can read it back through
                // Helper.getSystemImId.
                Helper.saveSystemImId(response.getData());
            }

            @Override
            public void onFinish() {
                // Lets the BeanCallback base class finish its own completion handling before the
                // login chain continues.
                super.onFinish();
                getUserIMSignAndLogin();
            }
        });
    }

    /**
     * 获取用户IM签名信息并登录
     */
    private static void getUserIMSignAndLogin() {
        // The signature comes from the app server and is paired with the locally stored user id.
        // On error only a log line is written and no login is tried.
        NetHelper.getUserIMSign().execute(new BeanCallback<StringBean>(StringBean.class) {
            @Override
            protected void onSuccess(StringBean response, Response<StringBean> origin) {
                loginIM(Helper.getUserId(), response.getData());
            }

            @Override
            protected void onError(StringBean response, Response<StringBean> origin) {
                super.onError(response, origin);
                LogUtils.e("获取IM签名信息失败：" + NetHelper.getMsg(response));
            }
        });
    }

    /**
     * 登录腾讯IM
     *
     * @param userId   userId
     * @param userSign 签名
     */
    public static void loginIM(String userId, String userSign) {
        // Both values are required; if either is empty, the method logs and returns without
        // contacting the SDK.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSign)) {
            LogUtils.e("userId or userSign is empty");
            return;
        }
        TIMManager.getInstance().login(userId, userSign, new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("login im failed. code: " + code + "    ,    errMsg: " + msg);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("login im suc");
                String chatId = Helper.getSystemImId();
                // Joins the stored system group, or DEF_SYSTEM_IM_ID when none is stored, with no
                // caller callback, so a failed join is only logged.
                applyJoinGroup(TextUtils.isEmpty(chatId) ? DEF_SYSTEM_IM_ID : chatId);//加入到默认的系统群
            }
        });
    }

    /**
     * 登出IM
     */
    public static void logoutIM() {
        // Both callbacks only log, so callers get no signal of whether logout worked.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("logout im failed. code: " + code + "   ,   errMsg: " + msg);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("logout im suc");
            }
        });
    }

    /**
     * 发送文本消息
     *
     * @param type     会话类型
     * @param targetId 会话ID(群ID/用户ID)
     * @param msg      文本内容
     * @param callBack 回调函数
     */
    public static void sendTextMsg(TIMConversationType type, String targetId, String msg, final TIMValueCallBack<TIMMessage> callBack) {
        // An empty text logs and returns without calling callBack, like every guard in the send
        // helpers.
        if (TextUtils.isEmpty(msg)) {
            LogUtils.e("msg content is empty");
            return;
        }
        List<TIMElem> elems = new ArrayList<>();
        TIMTextElem elem = new TIMTextElem();
        // One text element makes up the whole message; sendMsg checks the target id.
        elem.setText(msg);
        elems.add(elem);

        sendMsg(type, targetId, elems, callBack);
    }

    /**
     * 发送图片消息
     *
     * @param type     会话类型
     * @param targetId 会话ID(群ID/用户ID)
     * @param path     图片本地路径
     * @param callBack 回调函数
     */
    public static void sendImgMsg(TIMConversationType type, String targetId, String path, final TIMValueCallBack<TIMMessage> callBack) {
        if (TextUtils.isEmpty(path)) {
            LogUtils.e("img path is empty");
            return;
        }
        List<TIMElem> elems = new ArrayList<>();
        TIMImageElem elem = new TIMImageElem();
        // Only the local path is set on the image element, and the file itself is not checked
        // here.
        elem.setPath(path);
        elems.add(elem);
        sendMsg(type, targetId, elems, callBack);
    }

    /**
     * 发送表情消息
     *
     * @param type     会话类型
     * @param targetId 会话ID(群ID/用户ID)
     * @param faceStr  表情类型字符串
     * @param callBack 回调函数
     */
    public static void sendFaceMsg(TIMConversationType type, String targetId, String faceStr, final TIMValueCallBack<TIMMessage> callBack) {
        if (TextUtils.isEmpty(faceStr)) {
            LogUtils.e("face data string is empty");
            return;
        }
        List<TIMElem> elems = new ArrayList<>();
        TIMFaceElem elem = new TIMFaceElem();
        // The face payload is faceStr's bytes in the platform default charset.
        elem.setData(faceStr.getBytes());
        elems.add(elem);
        sendMsg(type, targetId, elems, callBack);
    }

    /**
     * 发送语音消息
     *
     * @param type     会话类型
     * @param targetId 会话ID(群ID/用户ID)
     * @param path     语音本地路径
     * @param duration 语音时长
     * @param callBack 回调函数
     */
    public static void sendVoiceMsg(TIMConversationType type, String targetId, String path, int duration, final TIMValueCallBack<TIMMessage> callBack) {
        if (TextUtils.isEmpty(path)) {
            LogUtils.e("voice file path is empty");
            return;
        }
        List<TIMElem> elems = new ArrayList<>();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        // The duration is passed on unchanged, with no range or unit check here.
        elem.setDuration(duration);
        elems.add(elem);
        sendMsg(type, targetId, elems, callBack);
    }

    /**
     * 发送位置消息
     *
     * @param type      会话类型
     * @param targetId  会话ID(群ID/用户ID)
     * @param latitude  纬度
     * @param longitude 经度
     * @param desc      位置信息
     * @param callBack  回调函数
     */
    public static void sendLocationMsg(TIMConversationType type, String targetId, double latitude, double longitude, String desc, final TIMValueCallBack<TIMMessage> callBack) {
        // Coordinates outside latitude -90..90 or longitude -180..180 (inclusive bounds) are
        // rejected, e.g. latitude 91 returns before sending. desc is not checked.
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
            LogUtils.e("location is invalid");
            return;
        }
        List<TIMElem> elems = new ArrayList<>();
        TIMLocationElem elem = new TIMLocationElem();
        elem.setLatitude(latitude);
        elem.setLongitude(longitude);
        elem.setDesc(desc);
        elems.add(elem);
        sendMsg(type, targetId, elems, callBack);
    }

    /**
     * 发送文件消息
     *
     * @param type     会话类型
     * @param targetId 会话ID(群ID/用户ID)
     * @param path     文件本地路径
     * @param fileName 文件名称
     * @param callBack 回调函数
     */
    public static void sendFileMsg(TIMConversationType type, String targetId, String path, String fileName, final TIMValueCallBack<TIMMessage> callBack) {
        if (TextUtils.isEmpty(path)) {
            LogUtils.e("file path is empty");
            return;
        }
        List<TIMElem> elems = new ArrayList<>();
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(path);
        // fileName is set as given and may be empty; only path is checked above.
        elem.setFileName(fileName);
        elems.add(elem);
        sendMsg(type, targetId, elems, callBack);
    }

    /**
     * Builds the envelope used by the group custom sends: type and target as given, a sender
     * snapshot from getSendMsgUserInfo, the data string unchanged, and the current time in
     * milliseconds.
     */
    public static CustomMsg getCustomMsg(int type, String targetId, String data) {
        CustomMsg msg = new CustomMsg();
        msg.setType(type);
        msg.setTargetId(targetId);
        msg.setSendUserInfo(getSendMsgUserInfo());
        msg.setData(data);
        msg.setTimestamps(Calendar.getInstance().getTimeInMillis());
        return msg;
    }

    /**
     * Snapshot of the stored user. With no stored user, an empty SendMsgUserInfo is returned;
     * actorId and actorNum become empty strings when the user has no live actor record.
     */
    public static SendMsgUserInfo getSendMsgUserInfo() {
        SendMsgUserInfo userInfo = new SendMsgUserInfo();
        UserInfo tempUser = Helper.getUserInfo();
        if (tempUser != null) {
            userInfo.setUid(tempUser.getUid());
            userInfo.setNick(tempUser.getNickname());
            userInfo.setAvatar(tempUser.getAvatar());
            userInfo.setLevel(tempUser.getLevel());
            userInfo.setIsActor(tempUser.getIsActor());
            // The live actor record is read twice, once per field, each time with its own null
            // check.
            userInfo.setActorId(tempUser.getLiveActorUser() == null ? "" : tempUser.getLiveActorUser().getActorId());
            userInfo.setActorNum(tempUser.getLiveActorUser() == null ? "" : tempUser.getLiveActorUser().getActorNum());
        }
        return userInfo;
    }

    /**
     * 发送C2C自定义消息
     *
     * @param customMsg CustomMsg
     * @param callBack  回调函数
     */
    public static void sendC2CCustomMsg(CustomMsg customMsg, final TIMValueCallBack<TIMMessage> callBack) {
        // The envelope's targetId is used as the peer user id of the C2C conversation.
        sendCustomMsg(TIMConversationType.C2C, customMsg, callBack);
    }

    /**
     * 发送群普通文本类型消息
     *
     * @param groupId  群组ID
     * @param content  内容
     * @param callBack 回调函数
     */
    public static void sendGroupCustomNormalTextMsg(String groupId, String content, final TIMValueCallBack<TIMMessage> callBack) {
        // Custom type 0 is the type that handleCustomMsg parses as NormalMsgData, and it is also
        // the type that makes sendCustomMsg add a text element.
        sendGroupCustomTextMsg(0, groupId, content, callBack);
    }

    /**
     * 发送直播或者聊天室文字内容消息
     *
     * @param type     自定义消息类型
     * @param groupId  群组ID
     * @param content  内容
     * @param callBack 回调函数
     */
    public static void sendGroupCustomTextMsg(int type, String groupId, String content, final TIMValueCallBack<TIMMessage> callBack) {
        // The inner NormalMsgData always has type 0, whatever the outer type is. Example: outer
        // type 0 with content "hi" sends a custom element plus the text "hi", while outer type 5
        // sends only the custom element.
        NormalMsgData msgData = new NormalMsgData();
        msgData.setType(0);
        msgData.setContent(content);
        sendGroupCustomMsg(type, groupId, JSON.toJSONString(msgData), callBack);
    }

    /**
     * 发送自定义消息
     *
     * @param type     自定义消息类型
     * @param targetId 会话ID(群ID/用户ID)
     * @param msg      消息内容
     * @param callBack 回调函数
     */
    public static void sendGroupCustomMsg(int type, String targetId, String msg, final TIMValueCallBack<TIMMessage> callBack) {
        // Wraps the data string in a fresh envelope that carries the sender info and a timestamp.
        sendGroupCustomMsg(getCustomMsg(type, targetId, msg), callBack);
    }


    /**
     * 发送群组自定义消息
     *
     * @param customMsg CustomMsg
     * @param callBack  回调函数
     */
    public static void sendGroupCustomMsg(CustomMsg customMsg, final TIMValueCallBack<TIMMessage> callBack) {
        // The envelope's targetId is used as the group id.
        sendCustomMsg(TIMConversationType.Group, customMsg, callBack);
    }

    /**
     * 发送自定义消息
     *
     * @param type      会话类型
     * @param customMsg CustomMsg
     * @param callBack  回调函数
     */
    private static void sendCustomMsg(TIMConversationType type, CustomMsg customMsg, final TIMValueCallBack<TIMMessage> callBack) {
        // A null envelope logs and returns without calling callBack.
        if (customMsg == null) {
            LogUtils.e("custom msg is null");
            return;
        }
        List<TIMElem> elems = new ArrayList<>();
        TIMCustomElem elem = new TIMCustomElem();
        // The whole envelope, inner data string included, is serialised to JSON bytes in the
        // default charset; parseMsg decodes them the same way on arrival.
        elem.setData(JSON.toJSONString(customMsg).getBytes());
        elems.add(elem);
        // For type 0 the inner data is read back as NormalMsgData. When its own type is also 0, a
        // text element with the content is added after the custom element, so the message carries
        // both.
        if (customMsg.getType() == 0) {
            NormalMsgData normalMsgData = JSON.parseObject(customMsg.getData(), NormalMsgData.class);
            if (normalMsgData.getType() == 0) {
                TIMTextElem textElem = new TIMTextElem();
                textElem.setText(normalMsgData.getContent());
                elems.add(textElem);
            }
        }
        // The target comes from the envelope, not from a separate argument.
        TimIMUtil.sendMsg(type, customMsg.getTargetId(), elems, callBack);
    }

    private static void sendMsg(TIMConversationType type, final String targetId, List<TIMElem> elems, final TIMValueCallBack<TIMMessage> callBack) {
        // Like the element check below, these guards return without calling callBack, so callers
        // hear nothing about rejected sends.
        if (TextUtils.isEmpty(targetId)) {
            LogUtils.e("targetId is empty");
            return;
        }

        if (elems == null || elems.isEmpty()) {
            LogUtils.e("msg element is empty");
            return;
        }

        TIMMessage msg = new TIMMessage();

        // Elements are added in list order; the first non-zero result from addElement stops the
        // whole send, again without calling callBack.
        for (TIMElem elem : elems) {
            if (msg.addElement(elem) != 0) {
                LogUtils.e("add msg element failed");
                return;
            }
        }

        // For Group the id is a group id, for C2C it is the peer user id.
        TIMConversation conversation = TIMManager.getInstance().getConversation(type, targetId);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // The error is logged first and then forwarded with the same code and description.
                LogUtils.e("send [" + targetId + "] message failed. code: " + code + "   ,   errMsg: " + desc);
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                LogUtils.d("send msg suc");
                if (callBack != null) {
                    callBack.onSuccess(msg);
                }
                // The caller's callback runs first. Then the sent message goes through parseMsg,
                // so its custom element posts a ReceiveCustomMsgEvent locally just as an incoming
                // one would, while its text element is only logged.
                TimIMUtil.parseMsg(msg);
            }
        });
    }

    /**
     * 创建直播群聊
     *
     * @param uid     创建者的用户ID
     * @param groupId 群ID
     */
    public static void createAVChartRoom(String uid, String groupId) {
        // Creates an AVChatRoom with the given id and the uid as the only listed member. The empty
        // custom string means no custom info is set.
        TimIMUtil.createGroup(uid, TimIMUtil.G_T_AVCHATROOM, groupId, "", "", "");
    }

    /**
     * 创建群聊
     *
     * @param uid            创建者的用户ID
     * @param groupType      群组类型
     * @param groupId        群ID
     * @param introduction   群简介
     * @param notification   群公告
     * @param groupCustomStr 自定义群字符串
     */
    private static void createGroup(String uid, String groupType, String groupId, String introduction, String notification, String groupCustomStr) {
        // An empty uid or groupId logs and returns before any SDK call.
        if (TextUtils.isEmpty(uid)) {
            LogUtils.e("create group uid is empty");
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            LogUtils.e("groupId is empty");
            return;
        }
        // The type string and the caller's group id are fixed when the parameter object is built.
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam(groupType, groupId);
        param.setIntroduction(introduction);
        param.setNotification(notification);
        List<TIMGroupMemberInfo> members = new ArrayList<>();
        // The creator is added as the only entry in the member list.
        members.add(new TIMGroupMemberInfo(uid));
        param.setMembers(members);
        if (!TextUtils.isEmpty(groupCustomStr)) {
            // Custom info goes under key GroupKey1 only when a string is supplied, encoded as
            // default-charset bytes.
            param.setCustomInfo("GroupKey1", groupCustomStr.getBytes());
        }
        // The outcome is only logged; onSuccess receives the group id the SDK reports as created.
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("create group failed. code: " + code + "    ,    errMsg: " + desc);
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.d("create group suc, groupId:" + s);
            }
        });
    }


    //申请加入组
    public static void applyJoinGroup(final String groupId) {
        // The shorter overloads lead to the three-argument version with an empty reason and an
        // optional callback.
        applyJoinGroup(groupId, null);
    }


    /**
     * 申请加群
     *
     * @param groupId  群组ID
     * @param callBack 回调函数
     */
    public static void applyJoinGroup(final String groupId, final TIMCallBack callBack) {
        applyJoinGroup(groupId, "", callBack);
    }

    /**
     * 申请加群
     *
     * @param groupId  群组ID
     * @param reason   申请理由
     * @param callBack 回调函数
     */
    public static void applyJoinGroup(final String groupId, String reason, final TIMCallBack callBack) {
        // An empty group id logs and returns without calling callBack.
        if (TextUtils.isEmpty(groupId)) {
            LogUtils.e("groupId is empty");
            return;
        }
        // The SDK outcome is logged and then forwarded to callBack when one is given.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, reason, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("apply join group(" + groupId + ") error: " + "code=" + code + "   ,   errMsg=" + desc);
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                LogUtils.d("apply join group(" + groupId + ") suc");
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /**
     * 退出群聊
     *
     * @param groupId 群组ID
     */
    public static void quitGroup(final String groupId) {
        // An empty id is rejected; the SDK result is only logged, and no callback reaches the
        // caller.
        if (TextUtils.isEmpty(groupId)) {
            LogUtils.e("groupId is empty");
            return;
        }
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("quit group(" + groupId + ") error: " + "code=" + code + "   ,   errMsg=" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("quit group(" + groupId + ") suc");
            }
        });
    }

    /**
     * 删除群聊
     *
     * @param groupId 群组ID
     */
    public static void deleteGroup(final String groupId) {
        // The same pattern as quitGroup: an empty id is rejected, and success or failure is only
        // logged.
        if (TextUtils.isEmpty(groupId)) {
            LogUtils.e("groupId is empty");
            return;
        }
        TIMGroupManager.getInstance().deleteGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("delete group(" + groupId + ") error: " + "code=" + code + "   ,   errMsg=" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("delete group(" + groupId + ") suc");
            }
        });
    }

    /**
     * 获取直播群组ID
     *
     * @param liveID 直播ID
     * @return 直播群组ID
     */
    public static String getLivingImId(String liveID) {
        // Plain concatenation: "abc" becomes "av_group_abc", and a null liveID gives
        // "av_group_null".
        return LIVING_IM_PREFIX + liveID;
    }
}
