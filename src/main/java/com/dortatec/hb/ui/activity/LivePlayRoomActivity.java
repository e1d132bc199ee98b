/*
 * Runs the viewer side of a live room: given a streamer's user id from the launching intent, it
 * loads the room info over HTTP, plays the stream through TXLivePlayer, joins the room's IM group
 * and shows incoming custom messages as a chat list. init resets all per-room state and starts the
 * load chain, so a new intent for another streamer switches rooms inside the same activity. Most
 * buttons, the goods and red-packet requests and like submission do nothing until room info has
 * arrived and set liveData. A one-second timer refreshes the member list and flushes collected
 * likes every five ticks, and likes are also flushed on pause. onDestroyVu undoes the setup:
 * player, IM group, timer, dialogs, event bus and keyboard listener.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.CustomMsg;
import com.dortatec.hb.mode.bean.GoodsDetailBean;
import com.dortatec.hb.mode.bean.GoodsInfoBean;
import com.dortatec.hb.mode.bean.GoodsShelfMsgData;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.mode.bean.LiveInfoBean;
import com.dortatec.hb.mode.bean.LiveListBean;
import com.dortatec.hb.mode.bean.LotteryMsgData;
import com.dortatec.hb.mode.bean.MemberListBean;
import com.dortatec.hb.mode.bean.RedPackageData;
import com.dortatec.hb.mode.bean.RedPackageListBean;
import com.dortatec.hb.mode.bean.RedPackageMsgData;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.mode.bean.VipGoodsListBean;
import com.dortatec.hb.mode.bean.WinLotteryUserInfo;
import com.dortatec.hb.mode.event.ReceiveCustomMsgEvent;
import com.dortatec.hb.mode.event.RefreshFocusEvent;
import com.dortatec.hb.ui.dialog.LiveBuyGoodsDialog;
import com.dortatec.hb.ui.dialog.LiveGoodsListDialog;
import com.dortatec.hb.ui.dialog.LiveRedPackageDialog;
import com.dortatec.hb.ui.dialog.LiveSendRedPackageDialog;
import com.dortatec.hb.ui.dialog.ShareDialog;
import com.dortatec.hb.ui.dialog.SharePosterDialog;
import com.dortatec.hb.ui.vu.LivePlayRoomVu;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePlayRoomActivity extends BasePresenterActivity<LivePlayRoomVu> {

    /**
     * Intent extra key read by init; its value picks the room, the IM group id is derived from it
     * through TimIMUtil.getLivingImId, and most requests send it.
     */
    public static final String LIVE_USER_ID = "liveUserId";
    private String liveUserId;
    /**
     * Current user's id, read again on each init; handleCustomMsg uses it to recognise the user's
     * own type 1 message.
     */
    private String uid;
    /**
     * actorId and actorNum are copied from the room info once it loads and are null before that;
     * the send-red-packet dialog will not open while either is empty, and actorNum keys the red
     * packet list request.
     */
    private String actorId;
    private String actorNum;
    /**
     * Set by getIntroduceGoods and by type 6 messages, whichever arrives last; null or empty means
     * a tap on goodsLayout does nothing.
     */
    private String introduceGoodsId;
    private TXLivePlayer txLivePlayer;
    /**
     * Counts one-second ticks from 0 to 4; it is reset to 0 when it reaches 5 and on every init.
     */
    private int duration;//点赞计时
    private CountDownTimer timer;
    /**
     * Holds every message that passes the target check, plus the locally built -1 and 8 entries;
     * the same list instance is handed to the view after each change and is cleared when the room
     * switches.
     */
    private List<CustomMsg> msgList = new ArrayList<>();
    /**
     * Null until getLiveRoomInfo succeeds and set back to null by init; onClick, commitPraise and
     * the focus calls all check it.
     */
    private LiveData liveData;
    /**
     * The dialogs below are created on first use and then reused; exitLiveRoom dismisses any that
     * are still showing.
     */
    private LiveGoodsListDialog liveGoodsListDialog;
    private LiveBuyGoodsDialog liveBuyGoodsDialog;
    private LiveRedPackageDialog liveRedPackageDialog;
    private LiveSendRedPackageDialog sendRedPackageDialog;
    private ShareDialog shareDialog;
    private SharePosterDialog sharePosterDialog;

    @Override
    protected Class<LivePlayRoomVu> getVuClass() {
        return LivePlayRoomVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        // Paired with bus.unregister in exitLiveRoom, which onDestroyVu calls.
        bus.register(this);
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses this instance; init compares the new id with the old one so it can
        // leave the previous IM group and rebuild the per-room state.
        init(intent);
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
        if (null != txLivePlayer) {
            // Resumes the playback that beforePause paused.
            txLivePlayer.resume();
        }
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
        if (null != txLivePlayer) {
            txLivePlayer.pause();
        }
        // Sends the likes collected so far when leaving the foreground, instead of waiting for the
        // next five-second tick.
        commitPraise();
    }

    @Override
    public boolean handleBackPressed() {
        // Returning true consumes the press: the first back closes the message input, and the next
        // one returns false so default handling runs.
        if (vu.isSendMsgViewShow()) {
            vu.showSendMsgView(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        exitLiveRoom();
    }

    @Override
    public void onClick(View v) {
        // Every button but the close buttons is ignored until the room info has loaded, because
        // the actions below read liveData, actorId or actorNum.
        if (null == liveData && v.getId() != R.id.closeRoom && v.getId() != R.id.closeLive && v.getId() != R.id.close) {
            return;
        }
        setEnable(v);
        switch (v.getId()) {
            case R.id.msgEdit:
                vu.showSendMsgView(true);
                break;
            case R.id.sendRedPackage:
                showSendRedPackageDialog();
                break;
            case R.id.closeRoom:
            case R.id.closeLive:
            case R.id.close:
                finish();
                break;
            case R.id.goodsLayout:
                getGoodsDetailInfo();
                break;
            case R.id.focus:
            case R.id.focusLiver:
                // The choice follows the follow flag loaded with the room info; focus and
                // cancelFocus change that flag only after the server reports success.
                if (liveData.getIsFollowed()) {
                    cancelFocus();
                } else {
                    focus();
                }
                break;
            case R.id.share:
                showSharePosterDialog();
                break;
            case R.id.mall:
                getGoodsList();
                break;
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    private void init(Intent intent) {
        // A null intent keeps the previous liveUserId, so the same room is loaded again.
        if (null != intent) {
            String previousUserId = liveUserId;
            liveUserId = intent.getStringExtra(LIVE_USER_ID);
            // The old group is left only on a real switch: previous "A" and new "B" quits A's
            // group, while the same id or a first call (previous null) quits nothing.
            if (!TextUtils.isEmpty(previousUserId) && !TextUtils.isEmpty(liveUserId) && !previousUserId.equals(liveUserId)) {
                TimIMUtil.quitGroup(TimIMUtil.getLivingImId(previousUserId));
            }
        }
        if (TextUtils.isEmpty(liveUserId)) {
            showToast(R.string.get_live_info_fail);
        } else {
            uid = Helper.getUserId();
            // Per-room state is cleared so that onClick and later requests wait for the new room's
            // info instead of acting on the old room's.
            liveData = null;
            actorId = null;
            actorNum = null;
            introduceGoodsId = null;
            if (null != msgList) {
                msgList.clear();
                vu.setMsgList(msgList);
            }
            vu.resetRedPackageData();
            duration = 0;
            // countDown returns early while timer is non-null, so the timer must be cancelled and
            // nulled here for init to start a fresh one at its end.
            cancelCountDown();
            if (txLivePlayer != null) {
                txLivePlayer.stopPlay(true);
            }
            // A new player is created on each init and attached to the view's video view; playback
            // starts only when getLiveRoomInfo receives the stream URL.
            txLivePlayer = new TXLivePlayer(this);
            txLivePlayer.setPlayListener(new ITXLivePlayListener() {
                @Override
                public void onPlayEvent(int event, Bundle param) {
                    LogUtils.d("eventId=" + event);
                    // Three player events are handled below; any other event is only logged.
                    if (event == 2004) {
                        //开始播放
                        if (vu != null) {
                            vu.showCoverImg(false);
                            vu.showLiveFinishLayout(false);
                        }
                        LogUtils.d("开始播放视频");
                    } else if (event == -2301) {
                        //网络断开或结束直播了，拉流失败
                        if (vu != null) {
                            vu.showCoverImg(true);
                            vu.showLiveFinishLayout(true);
                            // Besides showing the cover and finish layout, this branch loads a
                            // list of other live rooms into the view.
                            getRecommendLivers();
                        }
                        LogUtils.e("网络断开或结束直播了，拉流失败");
                    } else if (event == 2012) {
                        //推流消息
                        byte[] data = null;
                        // param may be null; the bytes are decoded with the platform default
                        // charset and logged, or an empty string is logged when absent.
                        if (null != param) {
                            data = param.getByteArray("EVT_GET_MSG");
                        }
                        LogUtils.d("获取推流消息：" + (null == data ? "" : new String(data)));
                    }
                }

                @Override
                public void onNetStatus(Bundle bundle) {
                }
            });
            txLivePlayer.setPlayerView(vu.getVideoView());
            KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    // A height of 10 or less counts as the keyboard being closed, e.g. a reported
                    // 0 after dismissal hides the send-message view.
                    if (height <= 10) {
                        vu.showSendMsgView(false);
                    }
                }
            });
            // Only getLiveRoomInfo chains further requests; the member list and IM join need just
            // liveUserId, not liveData.
            getLiveRoomInfo();
            getMemberList();
            joinInIM();
            countDown();
        }
    }

    private void handleCustomMsg(CustomMsg customMsg) {
        if (null == customMsg || null == vu) {
            return;
        }
        // Type 3 messages are accepted whatever group they name; every other type must target this
        // room's IM group or it is dropped before it reaches the list.
        if (customMsg.getType() != 3) {
            if (!TimIMUtil.getLivingImId(liveUserId).equals(customMsg.getTargetId())) {
                return;
            }
        }
        switch (customMsg.getType()) {
            case 3://红包
                vu.addImportRedPackage((RedPackageMsgData) customMsg.getObj());
                break;
            case 2://红包
                vu.addNormalRedPackage((RedPackageMsgData) customMsg.getObj());
                break;
            case 6://推荐商品
                // The id is kept next to the view update so a tap on goodsLayout opens the goods
                // just announced, replacing any id from getIntroduceGoods.
                introduceGoodsId = ((GoodsShelfMsgData) customMsg.getObj()).getGoodsId();
                vu.setIntroduceGoodsInfo((GoodsShelfMsgData) customMsg.getObj());
                break;
        }
        // Every message that passed the target check is added, the red packet and goods messages
        // included.
        msgList.add(customMsg);
        // When the current user's own type 1 message arrives, a local type -1 entry holding the
        // live_notice string is added after it; that entry is never sent.
        if (customMsg.getType() == 1 && !TextUtils.isEmpty(uid) && uid.equals(customMsg.getSendUserInfo().getUid())) {
            CustomMsg liverNoticeMsg = new CustomMsg();
            liverNoticeMsg.setType(-1);
            liverNoticeMsg.setData(Helper.getStr(R.string.live_notice));
            msgList.add(liverNoticeMsg);
        }
        // Type 7 carries LotteryMsgData; each winner becomes its own type 8 chat entry, and the
        // red packet dialog is shown whenever the winner list is non-empty.
        if (customMsg.getType() == 7) {
            if (((LotteryMsgData) customMsg.getObj()).getWinLotteryUserInfoList() != null && !((LotteryMsgData) customMsg.getObj()).getWinLotteryUserInfoList().isEmpty()) {
                RedPackageMsgData data = new RedPackageMsgData();
                data.setType(3);
                // The JSON round trip gives an independent copy, so the obj changes below leave
                // the original message already in msgList untouched; winMsg drops obj so the
                // copies made from it do not carry the lottery payload.
                CustomMsg winMsg = JSON.parseObject(JSON.toJSONString(customMsg), CustomMsg.class);
                winMsg.setObj(null);
                for (WinLotteryUserInfo userInfo : ((LotteryMsgData) customMsg.getObj()).getWinLotteryUserInfoList()) {
                    // Each winner gets a fresh copy because each entry needs its own obj; setting
                    // obj on one shared copy would make every entry show the last winner.
                    CustomMsg msgData = JSON.parseObject(JSON.toJSONString(winMsg), CustomMsg.class);
                    msgData.setType(8);
                    msgData.setObj(userInfo);
                    msgList.add(msgData);
                    // Only the current user's entry fills id, amount and timestamp; if the user is
                    // not listed, data carries only type 3, and if listed twice the later entry's
                    // values win.
                    if (Helper.getUserId().equals(userInfo.getUid())) {
                        data.setId(((LotteryMsgData) customMsg.getObj()).getId());
                        data.setReceiveMoney(userInfo.getReceiveMoney());
                        data.setReceiveTimestamps(((LotteryMsgData) customMsg.getObj()).getLotteryTimestamps());
                    }
                }
                showRedPackageDialog(data);
            }
        }
        // The view is refreshed once, after all entries for this message are added.
        vu.setMsgList(msgList);
    }

    private void countDown() {
        if (null != timer) {
            return;
        }
        // An Integer.MAX_VALUE millisecond span (about 24.8 days) makes this a repeating
        // one-second tick; onFinish is empty.
        timer = new CountDownTimer(Integer.MAX_VALUE, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks keep coming after the activity finishes until cancelCountDown runs, so
                // late ticks are ignored here.
                if (isFinishing() || isDestroyed() || null == vu) {
                    return;
                }
                duration++;
                // Ticks 1 to 4 only count; tick 5 resets the counter, refreshes the member list
                // and flushes likes, so both happen every five seconds.
                if (duration >= 5) {
                    duration = 0;
                    getMemberList();
                    commitPraise();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    private void cancelCountDown() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    private void showSendRedPackageDialog() {
        // All three ids are needed, and actorId and actorNum exist only after the room info has
        // loaded.
        if (TextUtils.isEmpty(liveUserId) || TextUtils.isEmpty(actorId) || TextUtils.isEmpty(actorNum)) {
            return;
        }
        if (null == sendRedPackageDialog) {
            sendRedPackageDialog = new LiveSendRedPackageDialog(this);
        }
        // The same dialog instance is reused: it is shown if hidden, then its type and target are
        // set again on every call, with the type fixed at 1 here.
        if (!sendRedPackageDialog.isShowing()) {
            sendRedPackageDialog.show();
        }
        sendRedPackageDialog.setRedPackageType(1);
        sendRedPackageDialog.setInfo(liveUserId, actorId, actorNum);
    }

    private void hideSendRedPackageDialog() {
        if (null != sendRedPackageDialog && sendRedPackageDialog.isShowing()) {
            sendRedPackageDialog.dismiss();
        }
    }

    /**
     * Only a null argument is rejected; from the type 7 path data may hold just its type when the
     * user did not win.
     */
    public void showRedPackageDialog(RedPackageMsgData redPackageMsgData) {
        if (null == redPackageMsgData) {
            return;
        }
        if (null == liveRedPackageDialog) {
            liveRedPackageDialog = new LiveRedPackageDialog(this);
        }
        if (!liveRedPackageDialog.isShowing()) {
            liveRedPackageDialog.show();
        }
        liveRedPackageDialog.setData(liveUserId, redPackageMsgData);
    }

    public void hideRedPackageDialog() {
        if (null != liveRedPackageDialog && liveRedPackageDialog.isShowing()) {
            liveRedPackageDialog.dismiss();
        }
    }

    /**
     * Reuses one dialog and replaces its list with each new result.
     */
    private void showGoodsListDialog(List<SearchGoodsData> data) {
        if (null == liveGoodsListDialog) {
            liveGoodsListDialog = new LiveGoodsListDialog(this);
        }
        if (!liveGoodsListDialog.isShowing()) {
            liveGoodsListDialog.show();
        }
        liveGoodsListDialog.setData(0, data);
    }

    private void hideGoodsListDialog() {
        if (null != liveGoodsListDialog && liveGoodsListDialog.isShowing()) {
            liveGoodsListDialog.dismiss();
        }
    }

    /**
     * Reuses one dialog and replaces its goods with each new detail result.
     */
    private void showLiveBuyGoodsDialog(SearchGoodsData data) {
        if (null == getActivity()) {
            return;
        }
        if (null == liveBuyGoodsDialog) {
            liveBuyGoodsDialog = new LiveBuyGoodsDialog(getActivity());
        }
        if (!liveBuyGoodsDialog.isShowing()) {
            liveBuyGoodsDialog.show();
        }
        liveBuyGoodsDialog.setGoodsData(data);
    }

    private void hideLiveBuyGoodsDialog() {
        if (null != liveBuyGoodsDialog && liveBuyGoodsDialog.isShowing()) {
            liveBuyGoodsDialog.dismiss();
        }
    }

    private void showShareDialog() {
        if (null == shareDialog) {
            shareDialog = new ShareDialog(this);
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
        shareDialog.setData(liveData);
    }

    private void hideShareDialog() {
        if (null != shareDialog && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * Reuses one dialog and gives it the current liveData each time; onClick only reaches this
     * once liveData is set.
     */
    private void showSharePosterDialog() {
        if (null == sharePosterDialog) {
            sharePosterDialog = new SharePosterDialog(this);
        }
        if (!sharePosterDialog.isShowing()) {
            sharePosterDialog.show();
        }
        sharePosterDialog.setData(liveData);
    }

    private void hideSharePosterDialog() {
        if (null != sharePosterDialog && sharePosterDialog.isShowing()) {
            sharePosterDialog.dismiss();
        }
    }

    private void exitLiveRoom() {
        // Called from onDestroyVu; undoes what onBindVu and init set up.
        if (null != vu.getVideoView()) {
            vu.getVideoView().onDestroy();
        }
        if (null != txLivePlayer) {
            txLivePlayer.stopPlay(true);
        }
        // Quits only the current room's group; groups of rooms left earlier were quit in init.
        TimIMUtil.quitGroup(TimIMUtil.getLivingImId(liveUserId));
        cancelCountDown();
        hideSendRedPackageDialog();
        hideRedPackageDialog();
        hideGoodsListDialog();
        hideLiveBuyGoodsDialog();
        hideShareDialog();
        hideSharePosterDialog();
        bus.unregister(this);
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }

    private void getLiveRoomInfo() {
        // Without a network connection only a toast is shown; liveData stays null, so the room's
        // buttons stay inert until a later init.
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getLiveInfo(liveUserId).execute(new BeanCallback<LiveInfoBean>(LiveInfoBean.class) {
            @Override
            protected void onSuccess(LiveInfoBean bean, Response<LiveInfoBean> response) {
                // A response with null data also leaves liveData null.
                if (isFinishing() || isDestroyed() || null == bean.getData() || null == vu) {
                    return;
                }
                liveData = bean.getData();
                actorId = liveData.getActorId();
                actorNum = liveData.getActorNum();
                vu.setLiveData(liveData);
                //FLV 拉流
                txLivePlayer.startPlay(bean.getData().getFlvPullUrl(), 1);
                // The goods and red packet requests need storeId and actorNum, so they start only
                // here, after those fields are set.
                getIntroduceGoods();
                getRedPackageList();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

            @Override
            protected void onError(LiveInfoBean bean, Response<LiveInfoBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }
        });
    }

    private void getMemberList() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        // Fails silently, unlike getLiveRoomInfo; the timer calls it every five ticks.
        NetHelper.getLiveMemberList(liveUserId).execute(new BeanCallback<MemberListBean>(MemberListBean.class) {
            @Override
            protected void onSuccess(MemberListBean bean, Response<MemberListBean> response) {
                if (isFinishing() || isDestroyed() || null == vu) {
                    return;
                }
                vu.setMemberInfo(bean.getData());
            }

            @Override
            protected void onError(MemberListBean bean, Response<MemberListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }
        });
    }

    private void getRedPackageList() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        // Keyed by actorNum, not liveUserId, so it can only run after the room info has loaded.
        NetHelper.getRedPackageList(actorNum).execute(new BeanCallback<RedPackageListBean>(RedPackageListBean.class) {
            @Override
            protected void onSuccess(RedPackageListBean bean, Response<RedPackageListBean> response) {
                if (isFinishing() || isDestroyed() || null == vu || null == bean.getData() || bean.getData().isEmpty()) {
                    return;
                }
                for (RedPackageData redPackageData :
                        bean.getData()) {
                    // packetType 1 goes to the normal list and 2 to the import list, other values
                    // are dropped; IM messages use types 2 and 3 for the same two lists.
                    if (redPackageData.getPacketType() == 1) {
                        vu.addNormalRedPackage(RedPackageMsgData.convert2RedPackageMsgData(redPackageData));
                    } else if (redPackageData.getPacketType() == 2) {
                        vu.addImportRedPackage(RedPackageMsgData.convert2RedPackageMsgData(redPackageData));
                    }
                }
            }
        });
    }

    private void getIntroduceGoods() {
        if (null == liveData) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            return;
        }
        NetHelper.getIntroduceGoods(liveData.getStoreId(), liveUserId).execute(new BeanCallback<GoodsInfoBean>(GoodsInfoBean.class) {
            @Override
            protected void onSuccess(GoodsInfoBean bean, Response<GoodsInfoBean> response) {
                // Set before the lifecycle check; null data becomes "", so a later goodsLayout tap
                // stops at the empty check in getGoodsDetailInfo.
                introduceGoodsId = null == bean.getData() ? "" : bean.getData().getId();
                if (isFinishing() || isDestroyed() || null == vu) {
                    return;
                }
                vu.setIntroduceGoodsInfo(GoodsShelfMsgData.convert2GoodsShelfMsgData(bean.getData()));
            }
        });
    }

    private void getGoodsList() {
        if (null == liveData) {
            return;
        }
        // An empty storeId shows the no-goods-on-shelf toast instead of making a request.
        if (TextUtils.isEmpty(liveData.getStoreId())) {
            showToast(Helper.getStr(R.string.liver_not_shelf_goods));
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.getGoodsList(liveData.getStoreId(), liveUserId).execute(new BeanCallback<VipGoodsListBean>(VipGoodsListBean.class) {
            @Override
            protected void onSuccess(VipGoodsListBean bean, Response<VipGoodsListBean> response) {
                if (isFinishing() || isDestroyed() || null == vu) {
                    return;
                }
                showGoodsListDialog(bean.getData());
            }

            @Override
            protected void onError(VipGoodsListBean bean, Response<VipGoodsListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    private void joinInIM() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // Kept in a local so the callback posts to the same group it applied to.
        String livingImId = TimIMUtil.getLivingImId(liveUserId);
        TimIMUtil.applyJoinGroup(livingImId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            // On success a type 1 message with empty data is sent to the group; if it comes back
            // through ReceiveCustomMsgEvent, handleCustomMsg adds the local notice after it.
            @Override
            public void onSuccess() {
                //通知进入直播间
                TimIMUtil.sendGroupCustomMsg(1, livingImId, "", null);
            }
        });
    }

    private void getGoodsDetailInfo() {
        // Nothing to open until an introduced goods id is known.
        if (TextUtils.isEmpty(introduceGoodsId)) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.getGoodsDetailInfo(introduceGoodsId, liveUserId).execute(new BeanCallback<GoodsDetailBean>(GoodsDetailBean.class) {
            @Override
            protected void onSuccess(GoodsDetailBean bean, Response<GoodsDetailBean> response) {
                if (isFinishing() || isDestroyed() || null == vu) {
                    return;
                }
                showLiveBuyGoodsDialog(bean.getData());
            }

            @Override
            protected void onError(GoodsDetailBean bean, Response<GoodsDetailBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    private void commitPraise() {
        if (liveData == null) {
            return;
        }
        // Skips the request when no likes have been collected, so idle ticks send nothing.
        if (vu.getPraiseNum() <= 0) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // The count is taken before the request so success subtracts only what was sent: with 7
        // sent and 2 more taps while pending, 2 remain for the next flush.
        int commitPraiseNum = vu.getPraiseNum();
        NetHelper.praise(liveData.getUserId(), vu.getPraiseNum()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (isFinishing() || isDestroyed() || null == vu) {
                    return;
                }
                vu.minusPraiseNum(commitPraiseNum);
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }
        });
    }

    private void focus() {
        if (liveData == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.focus(liveData.getUserId()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                // The flag is updated together with the view so the next tap on focus calls
                // cancelFocus.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                liveData.setIsFollowed(true);
                vu.setFocus(true);
                showToast(R.string.focus_suc);
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    private void cancelFocus() {
        if (liveData == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.cancelFocus(liveData.getUserId()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Clearing the flag makes the next tap on focus call focus again.
                liveData.setIsFollowed(false);
                vu.setFocus(false);
                showToast(R.string.cancel_focus_suc);
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    private void getRecommendLivers() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        NetHelper.getLiveList(-106, 1).execute(new BeanCallback<LiveListBean>(LiveListBean.class) {
            @Override
            protected void onSuccess(LiveListBean bean, Response<LiveListBean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (null == bean.getData() || null == vu) {
                    return;
                }
                // Only the records of the returned page are passed to the view.
                vu.setLiverData(bean.getData().getRecords());
            }
        });
    }

    @Subscribe
    public void receiveCustomMsg(ReceiveCustomMsgEvent event) {
        if (null == event || null == event.getCustomMsg() || null == vu) {
            return;
        }
        handleCustomMsg(event.getCustomMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshFocus(RefreshFocusEvent event) {
        if (null == event || null == vu) {
            return;
        }
        // An event whose first entry is the streamer already being watched is ignored; otherwise
        // the first entry is shown, and a null or empty list clears the tips with null.
        if (null != event.getLiveDataList() && !event.getLiveDataList().isEmpty() && !TextUtils.isEmpty(liveUserId) && liveUserId.equals(event.getLiveDataList().get(0).getUserId())) {
            return;
        }
        vu.setLivingTipsData(null == event.getLiveDataList() || event.getLiveDataList().isEmpty() ? null : event.getLiveDataList().get(0));
    }
}
