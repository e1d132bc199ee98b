/*
 * Drives the host's screen of a live push room: it inflates the layout, binds its views with
 * ButterKnife, and exposes setters that the caller uses to update the header, audience avatars and
 * counts, likes, red packages, the featured goods panel and the chat message list. inflateLayout
 * must be called first, since it binds every view field and creates the message adapter that the
 * other methods rely on; registerClickListener must come after it. The video view is handed out
 * through getCloudVideoView, and the chat input panel and soft keyboard are shown or hidden
 * together through showSendMsgView.
 */
package com.dortatec.hb.ui.vu;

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
import com.dortatec.hb.binddata.adapter.LiveMsgAdapter;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.dortatec.hb.mode.bean.CustomMsg;
import com.dortatec.hb.mode.bean.GoodsShelfMsgData;
import com.dortatec.hb.mode.bean.MemberData;
import com.dortatec.hb.mode.bean.MemberInfo;
import com.dortatec.hb.mode.bean.RedPackageMsgData;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.ui.view.RedPackageView;
import com.dortatec.hb.ui.view.SendMsgView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public class LivePushRoomVu implements Vu {
    /**
     * Root of the inflated layout; it is null until inflateLayout runs, and getView returns it as
     * it is.
     */
    public View view;
    /**
     * The fields below are filled by ButterKnife from the matching layout ids and must stay
     * package-visible so the binding class can assign them.
     */
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView pusherTxCloudView;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.userBaseInfoLayout)
    LinearLayout userBaseInfoLayout;
    @BindView(R.id.userInfoLayout)
    RelativeLayout userInfoLayout;
    @BindView(R.id.joinHeadImgOne)
    ImageView joinHeadImgOne;
    @BindView(R.id.joinHeadImgTwo)
    ImageView joinHeadImgTwo;
    @BindView(R.id.joinHeadImgThird)
    ImageView joinHeadImgThird;
    @BindView(R.id.joinNum)
    TextView joinNum;
    @BindView(R.id.closeRoom)
    ImageView closeRoom;
    @BindView(R.id.loveNum)
    TextView loveNum;
    @BindView(R.id.normalRedPackageView)
    RedPackageView normalRedPackageView;
    @BindView(R.id.importRedPackageView)
    RedPackageView importRedPackageView;
    @BindView(R.id.redPackageLayout)
    LinearLayout redPackageLayout;
    @BindView(R.id.msgView)
    RecyclerView msgView;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsNo)
    TextView goodsNo;
    @BindView(R.id.liveStatus)
    TextView liveStatus;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.livingLayout)
    RelativeLayout livingLayout;
    @BindView(R.id.goodsLayout)
    FrameLayout goodsLayout;
    @BindView(R.id.msgEdit)
    TextView msgEdit;
    @BindView(R.id.decorate)
    ImageView decorate;
    @BindView(R.id.closeLive)
    ImageView closeLive;
    @BindView(R.id.moreMenu)
    ImageView moreMenu;
    @BindView(R.id.living)
    ImageView living;
    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;
    @BindView(R.id.infoLayout)
    RelativeLayout infoLayout;
    @BindView(R.id.sendMsgView)
    SendMsgView sendMsgView;
    /**
     * Created in initWidget; setMsgList depends on it, so setMsgList must not be called before
     * inflateLayout.
     */
    private LiveMsgAdapter adapter;

    /**
     * Binding happens right after inflation so that initWidget can use the fields. Inflating with
     * attachToRoot set to false uses parent only for layout params and leaves adding the view to
     * the caller.
     */
    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.activity_live_push_room, parent, false);
        ButterKnife.bind(this, view);

        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context context) {

    }

    /**
     * One listener serves six controls. A tap on the video view is handled here instead and only
     * closes the chat input panel and its keyboard.
     */
    @Override
    public void registerClickListener(View.OnClickListener listener) {
        closeRoom.setOnClickListener(listener);
        msgEdit.setOnClickListener(listener);
        decorate.setOnClickListener(listener);
        closeLive.setOnClickListener(listener);
        moreMenu.setOnClickListener(listener);
        living.setOnClickListener(listener);
        pusherTxCloudView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivePushRoomVu.this.showSendMsgView(false);
            }
        });
    }

    /**
     * Sets the message list up as a vertical, non-reversed list before filling the header from the
     * logged-in user. With no user info, or no live actor user, the method returns early, leaving
     * the header texts, the send target and the red package owner ids unset, though the adapter is
     * already attached.
     */
    private void initWidget() {
        setStatusViewHeight();
        msgView.setItemAnimator(new DefaultItemAnimator());
        msgView.setLayoutManager(new LinearLayoutManager(msgView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new LiveMsgAdapter(msgView.getContext());
        msgView.setAdapter(adapter);
        UserInfo userInfo = Helper.getUserInfo();
        if (userInfo == null || userInfo.getLiveActorUser() == null) {
            return;
        }
        GlideUtil.loadCircleImg(headImg, userInfo.getAvatar());
        nick.setText(userInfo.getLiveActorUser().getLiveHouseName());
        // The id text is the R.string.id format string filled in with the actor number.
        id.setText(String.format(Helper.getStr(R.string.id),userInfo.getLiveActorUser()==null?"":userInfo.getLiveActorUser().getActorNum()));
        // The target of sendMsgView is the id that TimIMUtil derives from the user's uid.
        sendMsgView.setTargetId(TimIMUtil.getLivingImId(userInfo.getUid()));

        normalRedPackageView.setLiveUserId(userInfo.getUid());
        importRedPackageView.setLiveUserId(userInfo.getUid());
    }

    /**
     * 设置状态栏高度
     */
    private void setStatusViewHeight() {
        // On KITKAT (API 19) and later the spacer takes the real status bar height; on older
        // versions it collapses to zero height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusViewHeight(BarUtils.getStatusBarHeight());
        } else {
            setStatusViewHeight(0);
        }
    }

    /**
     * 设置状态栏高度
     *
     * @param height
     */
    private void setStatusViewHeight(int height) {
        // Changes the height in the existing layout params and sets them again so the change
        // triggers a new layout. This relies on statusView already having params, which it gets
        // from being inflated inside a parent.
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        lp.height = height;
        statusView.setLayoutParams(lp);
    }

    public TXCloudVideoView getCloudVideoView() {
        return pusherTxCloudView;
    }

    /**
     * 显示聊天框
     */
    public void showSendMsgView(boolean show) {
        showSendMsgView(show, false);
    }

    /**
     * 显示聊天框
     *
     * @param delay 是否延迟弹出输入框
     */
    public void showSendMsgView(boolean show, boolean delay) {
        // Visibility changes at once in both cases; only the keyboard and focus request can be
        // deferred.
        sendMsgView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            if (delay) {
                // Waits 500 milliseconds before showing the keyboard and focusing the input field;
                // the Runnable is posted on sendMsgView, so it runs on the UI thread.
                sendMsgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(sendMsgView);
                        sendMsgView.getInput().requestFocus();
                    }
                }, 500);
            } else {
                KeyboardUtils.showSoftInput(sendMsgView);
                sendMsgView.getInput().requestFocus();
            }
        } else {
            // Hiding only closes the keyboard; the input keeps whatever focus it had.
            KeyboardUtils.hideSoftInput(sendMsgView);
        }
    }

    /**
     * 聊天框是否显示中
     */
    public boolean isSendMsgViewShow() {
        return sendMsgView.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示正在介绍的商品信息
     *
     * @param data
     */
    public void setIntroduceGoodsInfo(GoodsShelfMsgData data) {
        // A null value clears the panel by hiding it; otherwise the panel is shown and its image,
        // goods id and formatted price are replaced.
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
     * 设置观众信息
     *
     * @param data
     */
    public void setMemberInfo(MemberInfo data) {
        // A null value changes nothing, so the previous avatars and counts stay on screen.
        if (data == null) {
            return;
        }
        setMemberList(data.getMemberList());
        setMemberNum(data.getTotalMemberNum());
        setPraiseNum(data.getLikeNum());
    }

    /**
     * 动态设置观众数字
     *
     * @param newVal
     */
    public void setMemberNum(int newVal) {
        // The text comes from Helper.formatNum rather than from the raw number.
        joinNum.setText(Helper.formatNum(newVal));
    }

    /**
     * 设置观众列表（头像）
     *
     * @param data
     */
    public void setMemberList(List<MemberData> data) {
        // All three avatar slots are hidden first so that a shorter list never leaves old avatars
        // showing. Only the first three members are shown: with two members, slots one and two
        // become visible and the third stays gone, and members past index 2 are ignored.
        joinHeadImgOne.setVisibility(View.GONE);
        joinHeadImgTwo.setVisibility(View.GONE);
        joinHeadImgThird.setVisibility(View.GONE);
        if (data == null || data.isEmpty()) {
            return;
        }
        joinHeadImgOne.setVisibility(View.VISIBLE);
        MemberData memberData = data.get(0);
        GlideUtil.loadCircleImg(joinHeadImgOne, memberData.getAvatar());
        if (data.size() >= 2) {
            joinHeadImgTwo.setVisibility(View.VISIBLE);
            memberData = data.get(1);
            GlideUtil.loadCircleImg(joinHeadImgTwo, memberData.getAvatar());
        }
        if (data.size() >= 3) {
            joinHeadImgThird.setVisibility(View.VISIBLE);
            memberData = data.get(2);
            GlideUtil.loadCircleImg(joinHeadImgThird, memberData.getAvatar());
        }
    }

    /**
     * 总共收到的点赞数量
     *
     * @param newVal
     */
    public void setPraiseNum(int newVal) {
        // Shows the plain decimal value with no grouping or abbreviation, for example 12345
        // becomes "12345", unlike the audience count, which goes through Helper.formatNum.
        loveNum.setText(String.format("%s", newVal));
    }

    /**
     * 添加普通红包
     *
     * @param data
     */
    public void addNormalRedPackage(RedPackageMsgData data) {
        // The two kinds of red package go to separate views, so callers pick the target view by
        // calling the matching method.
        normalRedPackageView.addRedPackage(data);
    }

    /**
     * 添加碰运气红包
     *
     * @param data
     */
    public void addImportRedPackage(RedPackageMsgData data) {
        importRedPackageView.addRedPackage(data);
    }

    /**
     * 设置消息列表
     *
     * @param data
     */
    public void setMsgList(List<CustomMsg> data) {
        // After the adapter data is replaced, the list jumps to its last item so that the list
        // ends on the last message.
        adapter.setData(data);
        msgView.scrollToPosition(adapter.getItemCount() - 1);
    }
}
