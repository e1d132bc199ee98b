/*
 * Runs the host side of a live room. init fills liveData and the host and actor ids from the
 * cached user info, registers on the event bus, starts the camera preview through TXLivePusher,
 * fetches a push URL and starts pushing once it arrives, and starts a one-second timer that
 * re-fetches the audience list. Button clicks and the callbacks of the decorate, more-menu,
 * red-package-type and close dialogs lead to camera settings, lazily built dialogs or network
 * requests. Custom IM messages from the bus are filtered by room and appended to a list that the
 * view redraws. finishLive undoes the set-up, both on destroy and when CloseLiveDialog calls
 * closeLive.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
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
import com.dortatec.hb.mode.bean.FilterDataList;
import com.dortatec.hb.mode.bean.GoodsShelfMsgData;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.mode.bean.LotteryMsgData;
import com.dortatec.hb.mode.bean.MemberListBean;
import com.dortatec.hb.mode.bean.RedPackageMsgData;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.mode.bean.StringBean;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.mode.bean.VipGoodsListBean;
import com.dortatec.hb.mode.bean.WinLotteryUserInfo;
import com.dortatec.hb.mode.event.ReceiveCustomMsgEvent;
import com.dortatec.hb.mode.event.SelectFilterEvent;
import com.dortatec.hb.ui.dialog.CloseLiveDialog;
import com.dortatec.hb.ui.dialog.DecorateLiveRoomDialog;
import com.dortatec.hb.ui.dialog.LiveGoodsListDialog;
import com.dortatec.hb.ui.dialog.LiveMoreDialog;
import com.dortatec.hb.ui.dialog.LiveSendRedPackageDialog;
import com.dortatec.hb.ui.dialog.SelectFilterDialog;
import com.dortatec.hb.ui.dialog.SelectRedPackageTypeDialog;
import com.dortatec.hb.ui.dialog.SharePosterDialog;
import com.dortatec.hb.ui.vu.LivePushRoomVu;
import com.lzy.okgo.model.Response;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own listener for four dialogs; each callback passes an int type code that the switch
 * statements below map to an action.
 */
public class LivePushRoomActivity extends BasePresenterActivity<LivePushRoomVu> implements
        SelectRedPackageTypeDialog.SelectRedPackageTypeListener, LiveMoreDialog.OnOperateListener,
        CloseLiveDialog.OnCloseLiveListener, DecorateLiveRoomDialog.OnDecorateListener {
    private SelectRedPackageTypeDialog selectRedPackageTypeDialog;
    private LiveSendRedPackageDialog sendRedPackageDialog;
    private SelectFilterDialog selectFilterDialog;
    private DecorateLiveRoomDialog decorateLiveRoomDialog;
    private LiveMoreDialog liveMoreDialog;
    private LiveGoodsListDialog liveGoodsListDialog;
    private SharePosterDialog sharePosterDialog;
    private CloseLiveDialog closeLiveDialog;
    /**
     * Holds every message accepted by handleCustomMsg in arrival order, plus one extra entry per
     * lottery winner; nothing here removes entries.
     */
    private List<CustomMsg> msgList = new ArrayList<>();
    /**
     * Current mirror state; starts false and is flipped by the more menu before being sent to the
     * pusher.
     */
    private boolean hasMirror;
    /**
     * Index of the last filter chosen through SelectFilterEvent, starting at 0; the filter dialog
     * is preselected with it each time it opens.
     */
    private int selectedFilterIndex;
    /**
     * Starts false; init calls switchBeauty once, which flips it to true, so beauty is on right
     * after the preview starts.
     */
    private boolean hasBeauty;
    /**
     * liveUserId is null only when there is no cached user info; actorId and actorNum are also
     * null without an actor record, and the red-package dialog then refuses to open.
     */
    private String liveUserId;
    private String actorId;
    private String actorNum;
    private TXLivePusher mLivePusher;
    private CountDownTimer timer;
    /**
     * Ticks counted since the last member-list refresh, reset to 0 when it reaches 5.
     */
    private int duration;
    /**
     * Stays null when there is no cached user info and is then handed as null to the share poster
     * dialog; without an actor record it holds only an empty LiveData.
     */
    private LiveData liveData;

    @Override
    protected Class<LivePushRoomVu> getVuClass() {
        return LivePushRoomVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    /**
     * Returning true consumes the back key, so leaving goes through the close dialog; an open
     * message input is hidden first.
     */
    @Override
    public boolean handleBackPressed() {
        if (vu.isSendMsgViewShow()) {
            vu.showSendMsgView(false);
        }
        showCloseLiveDialog();
        return true;
    }

    /**
     * Teardown runs here as well as from closeLive, so the pusher, timer, dialogs and listeners
     * are released even if the activity goes away without the close dialog.
     */
    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        finishLive();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {
            case R.id.msgEdit:
                //编辑消息
                vu.showSendMsgView(true);
                break;
            case R.id.decorate:
                //装饰直播间
                showDecorateLiveRoomDialog();
                break;
            case R.id.moreMenu:
                //更多菜单
                showLiveMoreDialog();
                break;
            // The type passed on (1 here, 2 from the more menu) reaches
            // LiveGoodsListDialog.setData unchanged.
            case R.id.living:
                getGoodsList(1);
                break;
            case R.id.closeRoom:
                //关闭直播间
                showCloseLiveDialog();
                break;
            case R.id.closeLive:
                //关闭直播
                showCloseLiveDialog();
                break;
        }
    }

    @Override
    public void decorate(int type) {
        switch (type) {
            case 1:
                //美颜
                switchBeauty(true);
                break;
            // Type 2 has no action yet and only shows a notice.
            case 2:
                Helper.showToast(R.string.is_developing);
                break;
            case 3:
                //滤镜
                showSelectFilterDialog();
                break;
        }
    }

    /**
     * Codes not listed, such as 4, match no case and do nothing.
     */
    @Override
    public void operate(int type) {
        switch (type) {
            case 1:
                //切换摄像头
                mLivePusher.switchCamera();
                break;
            case 2:
                //镜面旋转
                hasMirror = !hasMirror;
                mLivePusher.setMirror(hasMirror);
                break;
            case 3:
                Helper.showToast(R.string.is_developing);
                break;
            case 5:
                //分享海报
                showSharePosterDialog();
                break;
            case 6:
                //选择红包类型
                showSelectRedPackageTypeDialog();
                break;
            // Opens the red-package sender directly with type 3, skipping the type selection
            // dialog used by code 6.
            case 7:
                showSendRedPackageDialog(3);
                break;
            case 8:
                getGoodsList(2);
                break;
            case 9:
                vu.showSendMsgView(true, true);
                break;
            case 10:
                //申请成为热门
                applyHot();
                break;
        }
    }

    /**
     * Called by SelectRedPackageTypeDialog with the chosen type, which goes straight to the sender
     * dialog.
     */
    @Override
    public void selectRedPackageType(int type) {
        showSendRedPackageDialog(type);
    }

    /**
     * Invoked from CloseLiveDialog; runs the same teardown as onDestroyVu.
     */
    @Override
    public void closeLive() {
        finishLive();
    }

    /**
     * The pusher is created before switchBeauty and getLivePushUrl because both dereference
     * mLivePusher.
     */
    private void init() {
        UserInfo info = Helper.getUserInfo();
        if (info != null) {
            liveData = new LiveData();
            liveUserId = info.getUid();
            if (info.getLiveActorUser() != null) {
                actorId = info.getLiveActorUser().getActorId();
                actorNum = info.getLiveActorUser().getActorNum();
                liveData.setUserId(liveUserId);
                liveData.setUserAvatar(info.getAvatar());
                liveData.setActorNickName(info.getNickname());
                liveData.setActorId(actorId);
                liveData.setActorNum(actorNum);
                liveData.setLiveHouseName(info.getLiveActorUser().getLiveHouseName());
                liveData.setCoverUrl(info.getLiveActorUser().getCoverUrl());
            }
        }
        // Matched by bus.unregister in finishLive; custom messages and filter choices arrive
        // through this registration.
        bus.register(this);
        mLivePusher = new TXLivePusher(this);
        TXLivePushConfig config = new TXLivePushConfig();
        mLivePusher.setConfig(config);

        // The preview starts right away; publishing begins only when getLivePushUrl succeeds.
        mLivePusher.startCameraPreview(vu.getCloudVideoView());
        // false suppresses the toast; hasBeauty goes from false to true, turning beauty on.
        switchBeauty(false);

        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 10 or less is treated as the keyboard being closed, which hides the
                // message input bar.
                if (height <= 10) {
                    vu.showSendMsgView(false);
                }
            }
        });

        // These requests run asynchronously; without a network only the push URL request gives up
        // with a toast, and it is not retried, while the member list keeps being polled.
        getLivePushUrl();
        getMemberList();
        countDown();
    }

    /**
     * Messages whose target id differs from the living IM id for liveUserId are dropped before
     * touching the list; the casts of getObj assume each type code carries its matching payload
     * class.
     */
    private void handleCustomMsg(CustomMsg msg) {
        if (msg != null && vu != null) {
            if (!TimIMUtil.getLivingImId(liveUserId).equals(msg.getTargetId())) {
                return;
            }
            // Types 2, 3 and 6 also update the view; every message that passes the room check,
            // including types not listed, is then added to msgList.
            switch (msg.getType()) {
                case 2:
                    //普通红包
                    vu.addNormalRedPackage((RedPackageMsgData) msg.getObj());
                    break;
                case 3:
                    vu.addImportRedPackage((RedPackageMsgData) msg.getObj());
                    break;
                case 6:
                    vu.setIntroduceGoodsInfo((GoodsShelfMsgData) msg.getObj());
                    break;
            }

            msgList.add(msg);

            // For a lottery result with at least one winner, one type-8 entry per winner follows
            // the lottery message itself; for example 3 winners add 4 entries in total.
            if (msg.getType() == 7
                    && ((LotteryMsgData) msg.getObj()).getWinLotteryUserInfoList() != null
                    && !((LotteryMsgData) msg.getObj()).getWinLotteryUserInfoList().isEmpty()) {
                RedPackageMsgData data = new RedPackageMsgData();
                data.setType(3);
                // A JSON round trip makes a separate copy of the message, and clearing its obj
                // keeps the lottery payload out of every later copy.
                String json = JSON.toJSONString(msg);
                CustomMsg redPackageMsg = JSON.parseObject(json, CustomMsg.class);
                redPackageMsg.setObj(null);
                // one message per lottery winner
                for (WinLotteryUserInfo info : ((LotteryMsgData) msg.getObj()).getWinLotteryUserInfoList()) {
                    // Each winner gets its own copy, so setting type 8 and the winner object
                    // leaves the earlier entries and the original message unchanged.
                    json = JSON.toJSONString(redPackageMsg);
                    CustomMsg message = JSON.parseObject(json, CustomMsg.class);
                    message.setType(8);
                    message.setObj(info);
                    msgList.add(message);

                    if (Helper.getUserId().equals(info.getUid())) {
                        data.setId(((LotteryMsgData) msg.getObj()).getId());
                        data.setReceiveMoney(info.getReceiveMoney());
                        data.setReceiveTimestamps(((LotteryMsgData) msg.getObj()).getLotteryTimestamps());
                    }
                }
            }

            // The full list is handed to the view after every accepted message, not just the new
            // entries.
            vu.setMsgList(msgList);
        }
    }

    /**
     * The guard keeps a second call from starting another timer while one exists.
     */
    private void countDown() {
        if (timer != null) {
            return;
        }
        // Integer.MAX_VALUE milliseconds is about 24.8 days with one tick per second; onFinish
        // does nothing, so the refresh stops after that span.
        timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks after the activity is finishing or the view is gone neither count nor send
                // requests. Ticks 1 to 4 raise duration to 4, the fifth reaches 5, resets it to 0
                // and fetches the list, so a refresh happens about every 5 seconds.
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    duration++;
                    // refresh the member list every 5 ticks
                    if (duration >= 5) {
                        duration = 0;
                        getMemberList();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    /**
     * Clearing the field lets countDown start a fresh timer later.
     */
    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Each call inverts hasBeauty and applies the matching setting, levels of 9 when turning on
     * and zeros when turning off; needTips decides whether a toast confirms the change.
     */
    private void switchBeauty(boolean needTips) {
        hasBeauty = !hasBeauty;
        if (hasBeauty) {
            mLivePusher.setBeautyFilter(0,
                    9,
                    9,
                    9);
            if (needTips) {
                Helper.showToast(R.string.open_beauty_suc);
            }
        } else {
            mLivePusher.setBeautyFilter(0,
                    0,
                    0,
                    0);
            if (needTips) {
                Helper.showToast(R.string.close_beauty_suc);
            }
        }
    }

    /**
     * Dialogs here follow one pattern: built once on first use and reused, shown only if not
     * already visible, and dismissed by the matching hide method from finishLive.
     */
    private void showDecorateLiveRoomDialog() {
        if (decorateLiveRoomDialog == null) {
            decorateLiveRoomDialog = new DecorateLiveRoomDialog(this);
            decorateLiveRoomDialog.setOnDecorateListener(this);
        }
        if (!decorateLiveRoomDialog.isShowing()) {
            decorateLiveRoomDialog.show();
        }
    }

    private void hideDecorateLiveRoomDialog() {
        if (decorateLiveRoomDialog != null && decorateLiveRoomDialog.isShowing()) {
            decorateLiveRoomDialog.dismiss();
        }
    }

    private void showLiveMoreDialog() {
        if (liveMoreDialog == null) {
            liveMoreDialog = new LiveMoreDialog(this);
            liveMoreDialog.setOnOperateListener(this);
        }
        if (!liveMoreDialog.isShowing()) {
            liveMoreDialog.show();
        }
    }

    private void hideLiveMoreDialog() {
        if (liveMoreDialog != null && liveMoreDialog.isShowing()) {
            liveMoreDialog.dismiss();
        }
    }

    private void showSelectRedPackageTypeDialog() {
        if (selectRedPackageTypeDialog == null) {
            selectRedPackageTypeDialog = new SelectRedPackageTypeDialog(this);
            selectRedPackageTypeDialog.setSelectRedPackageListener(this);
        }
        if (!selectRedPackageTypeDialog.isShowing()) {
            selectRedPackageTypeDialog.show();
        }
    }

    private void hideSelectRedPackageTypeDialog() {
        if (selectRedPackageTypeDialog != null && selectRedPackageTypeDialog.isShowing()) {
            selectRedPackageTypeDialog.dismiss();
        }
    }

    /**
     * Does nothing, without feedback, while any of the three ids is missing. The ids and type are
     * set after show on every call, so a dialog that is already open switches to the new type.
     */
    private void showSendRedPackageDialog(int type) {
        if (TextUtils.isEmpty(liveUserId) || TextUtils.isEmpty(actorId) || TextUtils.isEmpty(actorNum)) {
            return;
        }

        if (sendRedPackageDialog == null) {
            sendRedPackageDialog = new LiveSendRedPackageDialog(this);
        }
        if (!sendRedPackageDialog.isShowing()) {
            sendRedPackageDialog.show();
        }
        sendRedPackageDialog.setInfo(liveUserId, actorId, actorNum);
        sendRedPackageDialog.setRedPackageType(type);
    }

    private void hideSendRedPackageDialog() {
        if (sendRedPackageDialog != null && sendRedPackageDialog.isShowing()) {
            sendRedPackageDialog.dismiss();
        }
    }

    /**
     * Data is applied after show, so a repeated request refreshes an open dialog in place.
     */
    private void showGoodsListDialog(int type, List<SearchGoodsData> list) {
        if (liveGoodsListDialog == null) {
            liveGoodsListDialog = new LiveGoodsListDialog(this);
        }
        if (!liveGoodsListDialog.isShowing()) {
            liveGoodsListDialog.show();
        }
        liveGoodsListDialog.setData(type, list);
    }

    private void hideGoodsListDialog() {
        if (liveGoodsListDialog != null && liveGoodsListDialog.isShowing()) {
            liveGoodsListDialog.dismiss();
        }
    }

    private void showSelectFilterDialog() {
        if (selectFilterDialog == null) {
            selectFilterDialog = new SelectFilterDialog(this);
        }
        if (!selectFilterDialog.isShowing()) {
            selectFilterDialog.show();
        }
        // Preselects the index stored by the last SelectFilterEvent.
        selectFilterDialog.setSelectedFilterIndex(selectedFilterIndex);
    }

    public void hideSelectFilterDialog() {
        if (selectFilterDialog != null && selectFilterDialog.isShowing()) {
            selectFilterDialog.dismiss();
        }
    }

    private void showSharePosterDialog() {
        if (sharePosterDialog == null) {
            sharePosterDialog = new SharePosterDialog(this);
        }
        if (!sharePosterDialog.isShowing()) {
            sharePosterDialog.show();
        }
        // Receives null when init found no cached user info.
        sharePosterDialog.setData(liveData);
    }

    private void hideSharePosterDialog() {
        if (sharePosterDialog != null && sharePosterDialog.isShowing()) {
            sharePosterDialog.dismiss();
        }
    }

    private void showCloseLiveDialog() {
        if (closeLiveDialog == null) {
            closeLiveDialog = new CloseLiveDialog(this);
            closeLiveDialog.setOnCloseLiveListener(this);
        }
        if (!closeLiveDialog.isShowing()) {
            closeLiveDialog.show();
        }
    }

    private void hideCloseLiveDialog() {
        if (closeLiveDialog != null && closeLiveDialog.isShowing()) {
            closeLiveDialog.dismiss();
        }
    }

    /**
     * stopPusher is called only while pushing, so this also works if the push URL never arrived;
     * the camera preview is stopped either way.
     */
    private void stopLivePush() {
        if (mLivePusher != null) {
            if (mLivePusher.isPushing()) {
                mLivePusher.stopPusher();
            }
            //停止摄像头
            mLivePusher.stopCameraPreview(true);
        }
    }

    /**
     * The stream and timer are stopped before the dialogs are dismissed and the listeners removed,
     * so the timer schedules no further member refreshes after this.
     */
    private void finishLive() {
        stopLivePush();
        cancelCountDown();
        hideSelectRedPackageTypeDialog();
        hideSendRedPackageDialog();
        hideDecorateLiveRoomDialog();
        hideLiveMoreDialog();
        hideGoodsListDialog();
        hideSelectFilterDialog();
        hideSharePosterDialog();
        hideCloseLiveDialog();
        bus.unregister(this);
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }

    /**
     * On success the returned string is handed to startPusher, and a return value of -5 is logged
     * as a failed license check.
     */
    private void getLivePushUrl() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getLivePushUrl().execute(new BeanCallback<StringBean>(StringBean.class) {
            @Override
            protected void onSuccess(StringBean stringBean, Response<StringBean> response) {
                // Late replies are ignored once the activity is finishing, and when the data is
                // null or the view is unbound.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (stringBean.getData() == null) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                if (mLivePusher.startPusher(stringBean.getData()) == -5) {
                    LogUtils.e("live push error:license 校验失败");
                }
            }

            @Override
            protected void onError(StringBean stringBean, Response<StringBean> response) {
                super.onError(stringBean, response);
                showToast(NetHelper.getMsg(stringBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Unlike the other requests it does no connectivity check and shows no loading dialog; the
     * timer also calls it every 5 ticks, and each failed attempt shows a toast.
     */
    private void getMemberList() {
        NetHelper.getLiveMemberList(liveUserId).execute(new BeanCallback<MemberListBean>(MemberListBean.class) {
            @Override
            protected void onSuccess(MemberListBean listBean, Response<MemberListBean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                vu.setMemberInfo(listBean.getData());
            }

            @Override
            protected void onError(MemberListBean listBean, Response<MemberListBean> response) {
                super.onError(listBean, response);
                showToast(NetHelper.getMsg(listBean));
            }
        });
    }

    /**
     * A shop id is required first, otherwise a toast explains why nothing opens. The loading
     * dialog shown before the request is hidden in onFinish whether it succeeds or fails.
     */
    private void getGoodsList(int type) {
        if (TextUtils.isEmpty(Helper.getShopId())) {
            showToast(R.string.no_shop_or_goods_tips);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.getGoodsList(Helper.getShopId(), liveUserId).execute(new BeanCallback<VipGoodsListBean>(VipGoodsListBean.class) {
            @Override
            protected void onSuccess(VipGoodsListBean vipGoodsListBean, Response<VipGoodsListBean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                showGoodsListDialog(type, vipGoodsListBean.getData());
            }

            @Override
            protected void onError(VipGoodsListBean vipGoodsListBean, Response<VipGoodsListBean> response) {
                super.onError(vipGoodsListBean, response);
                showToast(NetHelper.getMsg(vipGoodsListBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Success only shows a toast and changes no local state.
     */
    private void applyHot() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.applyHot().execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean baseBean, Response<BaseBean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                Helper.showToast(R.string.apply_hot_suc);
            }

            @Override
            protected void onError(BaseBean baseBean, Response<BaseBean> response) {
                super.onError(baseBean, response);
                showToast(NetHelper.getMsg(baseBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Delivered only while registered, between init and finishLive; null events or messages and an
     * unbound view are ignored.
     */
    @Subscribe
    public void receiveCustomMsg(ReceiveCustomMsgEvent event) {
        if (event == null || event.getCustomMsg() == null) {
            return;
        }
        if (vu == null) {
            return;
        }
        handleCustomMsg(event.getCustomMsg());
    }

    /**
     * The index is stored before it is applied so the filter dialog reopens on the current choice;
     * the bitmap for it comes from FilterDataList.
     */
    @Subscribe
    public void selectFilter(SelectFilterEvent event) {
        if (event == null || mLivePusher == null) {
            return;
        }
        if (vu == null) {
            return;
        }
        selectedFilterIndex = event.getSelectedFilterIndex();
        mLivePusher.setFilter(FilterDataList.getFilterBitmapByIndex(selectedFilterIndex));
        showToast(R.string.set_filter_suc);
    }
}
