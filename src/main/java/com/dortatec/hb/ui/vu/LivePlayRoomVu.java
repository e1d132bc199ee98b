/*
 * Drives a live-room screen: video surface, host header, like counter, chat list, viewer avatars,
 * featured goods, red packets, a finish panel and a horizontal strip of other live items.
 * inflateLayout binds the views, sets the status-bar spacing and builds both lists, so it must run
 * before registerClickListener or any setter. One click listener is shared by the action views, so
 * the caller tells them apart by view, while a tap on the video only closes the message input.
 * Likes use two counters: praiseNum counts local taps, which callers read and reduce, and
 * initPraiseNum is the total shown in loveNum.
 */
package com.dortatec.hb.ui.vu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.LiveItemAdapter;
import com.dortatec.hb.binddata.adapter.LiveMsgAdapter;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.dortatec.hb.mode.bean.CustomMsg;
import com.dortatec.hb.mode.bean.GoodsShelfMsgData;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.mode.bean.MemberData;
import com.dortatec.hb.mode.bean.MemberInfo;
import com.dortatec.hb.mode.bean.RedPackageMsgData;
import com.dortatec.hb.ui.view.LivingTipsView;
import com.dortatec.hb.ui.view.PraiseView;
import com.dortatec.hb.ui.view.RedPackageView;
import com.dortatec.hb.ui.view.SendMsgView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class LivePlayRoomVu implements Vu {

    @BindView(R.id.videoView)
    TXCloudVideoView videoView;
    @BindView(R.id.coverImg)
    ImageView coverImg;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.loveNum)
    TextView loveNum;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.closeRoom)
    ImageView closeRoom;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.livingTipsView)
    LivingTipsView livingTipsView;
    @BindView(R.id.msgView)
    RecyclerView msgView;
    @BindView(R.id.msgEdit)
    TextView msgEdit;
    @BindView(R.id.liverView)
    RecyclerView liverView;
    @BindView(R.id.sendMsgView)
    SendMsgView sendMsgView;
    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;
    @BindView(R.id.goodsLayout)
    FrameLayout goodsLayout;
    @BindView(R.id.praiseView)
    PraiseView praiseView;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsNo)
    TextView goodsNo;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.normalRedPackageView)
    RedPackageView normalRedPackageView;
    @BindView(R.id.importRedPackageView)
    RedPackageView importRedPackageView;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.sendRedPackage)
    ImageView sendRedPackage;
    @BindView(R.id.mall)
    ImageView mall;
    @BindView(R.id.closeLive)
    ImageView closeLive;
    @BindView(R.id.userInfoLayout)
    RelativeLayout userInfoLayout;
    @BindView(R.id.infoLayout)
    RelativeLayout infoLayout;
    @BindView(R.id.joinNum)
    TextView joinNum;
    @BindView(R.id.joinHeadImgOne)
    ImageView joinHeadImgOne;
    @BindView(R.id.joinHeadImgTwo)
    ImageView joinHeadImgTwo;
    @BindView(R.id.joinHeadImgThird)
    ImageView joinHeadImgThird;
    @BindView(R.id.liveStatus)
    TextView liveStatus;
    @BindView(R.id.livingLayout)
    RelativeLayout livingLayout;
    @BindView(R.id.liveFinishLayout)
    LinearLayout liveFinishLayout;
    @BindView(R.id.focusLiver)
    TextView focusLiver;
    @BindView(R.id.liverHeadImg)
    ImageView liverHeadImg;
    @BindView(R.id.userBaseInfoLayout)
    LinearLayout userBaseInfoLayout;
    @BindView(R.id.redPackageLayout)
    LinearLayout redPackageLayout;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.playIcon)
    GifImageView playIcon;


    private LiveMsgAdapter adapter;
    private LiveItemAdapter liveItemAdapter;

    /**
     * Local tap count; addPraise raises it by one and minusPraiseNum lowers it, never below zero.
     */
    private int praiseNum;
    /**
     * Total shown in loveNum: seeded by setLiveData, recomputed by setMemberInfo and raised by one
     * on each tap.
     */
    private int initPraiseNum;

    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.activity_live_play_room, parent, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        focus.setOnClickListener(onClickListener);
        closeRoom.setOnClickListener(onClickListener);
        msgEdit.setOnClickListener(onClickListener);
        goodsLayout.setOnClickListener(onClickListener);
        share.setOnClickListener(onClickListener);
        sendRedPackage.setOnClickListener(onClickListener);
        mall.setOnClickListener(onClickListener);
        closeLive.setOnClickListener(onClickListener);
        focusLiver.setOnClickListener(onClickListener);
        close.setOnClickListener(onClickListener);
        // The video gets its own listener instead of the shared one, so a tap on it hides the send
        // box and keyboard and reaches no caller.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendMsgView(false);
            }
        });
    }

    @Override
    public void init(Context context) {
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWidget() {
        setStatusViewHeight();
        msgView.setItemAnimator(new DefaultItemAnimator());
        msgView.setLayoutManager(new LinearLayoutManager(msgView.getContext(),
                RecyclerView.VERTICAL, false));
        adapter = new LiveMsgAdapter(msgView.getContext());
        msgView.setAdapter(adapter);
        // Each praise from PraiseView goes to addPraise, which updates both counters and the shown
        // number.
        praiseView.setOnPraiseListener(new PraiseView.OnPraiseListener() {
            @Override
            public void praise() {
                addPraise();
            }
        });

        liverView.setItemAnimator(new DefaultItemAnimator());
        liverView.setLayoutManager(new LinearLayoutManager(liverView.getContext(),
                RecyclerView.HORIZONTAL,
                false));
        liveItemAdapter = new LiveItemAdapter(liverView.getContext());
        liverView.setAdapter(liveItemAdapter);

        // From KitKat on, closeLive is pushed down by the status bar height; its params are cast
        // to LinearLayout.LayoutParams, so its parent must stay a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) closeLive.getLayoutParams();
            params.topMargin = BarUtils.getStatusBarHeight();
            closeLive.setLayoutParams(params);
        }
    }

    /**
     * From KitKat up the spacer view takes the status bar height; on older versions it collapses
     * to zero height.
     */
    private void setStatusViewHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusViewHeight(BarUtils.getStatusBarHeight());
        } else {
            setStatusViewHeight(0);
        }
    }

    private void setStatusViewHeight(int statusBarHeight) {
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = statusBarHeight;
        statusView.setLayoutParams(params);
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    /**
     * Null live data leaves every view unchanged.
     */
    public void setLiveData(LiveData liveData) {
        if (liveData == null) {
            return;
        }
        // The cover is made visible each time live data arrives; hiding it is left to callers
        // through showCoverImg(false).
        showCoverImg(true);
        GlideUtil.loadImgNoHolder(coverImg, liveData.getCoverUrl());
        GlideUtil.loadCircleImg(headImg, liveData.getUserAvatar());
        GlideUtil.loadCircleImg(liverHeadImg, liveData.getUserAvatar());
        nick.setText(liveData.getLiveHouseName());
        id.setText(String.format(Helper.getStr(R.string.id), liveData.getActorNum()));
        setFocus(liveData.getIsFollowed());
        // This only seeds the counter; loveNum is not updated here, so the number appears after
        // the next addPraise or setMemberInfo.
        initPraiseNum = liveData.getLikeNum();
        // The send box targets an IM id derived from the host's user id, and both red packet views
        // get the same host id.
        sendMsgView.setTargetId(TimIMUtil.getLivingImId(liveData.getUserId()));

        normalRedPackageView.setLiveUserId(liveData.getUserId());
        importRedPackageView.setLiveUserId(liveData.getUserId());
    }

    public void showCoverImg(boolean show) {
        coverImg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setFocus(boolean focused) {
        // Text, background and focusLiver switch together, so focusLiver shows only while the host
        // is not followed.
        focus.setText(focused ? R.string.focused : R.string.focus);
        focus.setBackgroundResource(focused ? R.drawable.gray_round_bg : R.drawable.red_round_bg);
        focusLiver.setVisibility(focused? View.GONE: View.VISIBLE);
    }

    public void setPraiseNum(int num) {
        // The %s format prints the int as plain text, e.g. 124 becomes "124".
        loveNum.setText(String.format("%s", num));
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * Subtracts without going below zero: with praiseNum 5, num 3 leaves 2, while num 5 or num 8
     * both leave 0.
     */
    public void minusPraiseNum(int num) {
        if (praiseNum > num) {
            praiseNum -= num;
        } else {
            praiseNum = 0;
        }
    }

    /**
     * The pre-increment shows the new total: initPraiseNum 123 becomes 124 and loveNum reads 124,
     * while praiseNum goes from 3 to 4.
     */
    public void addPraise() {
        praiseNum += 1;
        setPraiseNum(++ initPraiseNum);
    }

    public void setMemberInfo(MemberInfo data) {
        // Null info leaves avatars, member count and likes as they were.
        if (data == null) {
            return;
        }
        setMemberList(data.getMemberList());
        setMemberNum(data.getTotalMemberNum());
        // Shows the server's like count plus praiseNum, e.g. 120 + 3 gives 123. initPraiseNum
        // takes this total, so the next tap shows it + 1.
        initPraiseNum = praiseNum + data.getLikeNum();
        setPraiseNum(initPraiseNum);
    }

    public void setMemberNum(int num) {
        joinNum.setText(Helper.formatNum(num));
    }

    /**
     * All three avatar slots are hidden first, so a shorter list never leaves avatars from an
     * earlier call on screen; then up to three are filled in order. A list of two shows the first
     * two slots, and members past the third are ignored.
     */
    public void setMemberList(List<MemberData> memberList) {
        joinHeadImgOne.setVisibility(View.GONE);
        joinHeadImgTwo.setVisibility(View.GONE);
        joinHeadImgThird.setVisibility(View.GONE);
        if (memberList == null || memberList.isEmpty()) {
            return;
        }
        joinHeadImgOne.setVisibility(View.VISIBLE);
        GlideUtil.loadCircleImg(joinHeadImgOne, memberList.get(0).getAvatar());

        if (memberList.size() >= 2) {
            joinHeadImgTwo.setVisibility(View.VISIBLE);
            GlideUtil.loadCircleImg(joinHeadImgTwo, memberList.get(1).getAvatar());
        }
        if (memberList.size() >= 3) {
            joinHeadImgThird.setVisibility(View.VISIBLE);
            GlideUtil.loadCircleImg(joinHeadImgThird, memberList.get(2).getAvatar());
        }
    }

    /**
     * Showing also requests the soft keyboard and focuses the input; hiding dismisses the
     * keyboard.
     */
    public void showSendMsgView(boolean show) {
        sendMsgView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            KeyboardUtils.showSoftInput(sendMsgView);
            sendMsgView.getInput().requestFocus();
        } else {
            KeyboardUtils.hideSoftInput(sendMsgView);
        }
    }

    /**
     * Visibility is the only state for the send box, so showSendMsgView and this check stay
     * consistent.
     */
    public boolean isSendMsgViewShow() {
        return sendMsgView.getVisibility() == View.VISIBLE;
    }

    /**
     * Null data hides the goods banner; otherwise the banner shows the goods image, its id and the
     * price formatted with the price string.
     */
    public void setIntroduceGoodsInfo(GoodsShelfMsgData data) {
        if (data == null) {
            goodsLayout.setVisibility(View.GONE);
            return;
        }
        goodsLayout.setVisibility(View.VISIBLE);
        GlideUtil.loadImg(goodsImg, data.getGoodsImg());
        goodsNo.setText(data.getGoodsId());
        goodsPrice.setText(String.format(Helper.getStr(R.string.price), data.getGoodsPrice()));
    }

    /**
     * Clears both red packet views together, since the normal and import packets are kept in
     * separate views.
     */
    public void resetRedPackageData() {
        normalRedPackageView.resetData();
        importRedPackageView.resetData();
    }

    public void addNormalRedPackage(RedPackageMsgData data) {
        normalRedPackageView.addRedPackage(data);
    }

    public void addImportRedPackage(RedPackageMsgData data) {
        importRedPackageView.addRedPackage(data);
    }

    /**
     * After each update the list scrolls to its last adapter position, keeping the end of the
     * message list in view.
     */
    public void setMsgList(List<CustomMsg> list) {
        adapter.setData(list);
        msgView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public void setLivingTipsData(LiveData data) {
        livingTipsView.setData(data);
    }

    public void showLiveFinishLayout(boolean show) {
        liveFinishLayout.setVisibility(show? View.VISIBLE: View.GONE);
    }

    /**
     * Feeds the horizontal strip of live items built in initWidget, a separate adapter from the
     * message list.
     */
    public void setLiverData(List<LiveData> data) {
        liveItemAdapter.setData(data);
    }
}
