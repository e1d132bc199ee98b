/*
 * Runs the "mine" tab screen: profile header, message dot, order-status badges and many entry
 * rows, all of which send clicks to one listener. inflateLayout inflates and binds the layout,
 * sizes the header for the status bar and fills it from Helper.getUserInfo through
 * refreshUserInfo. refreshUserInfo can be called again later to switch between the logged-out and
 * logged-in states. showShopManage toggles the shop entry on its own. Every method except getView
 * and init needs inflateLayout to have run first, and unBind clears the bound fields at the end.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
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
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.UserInfo;

import java.util.Locale;

public class TabMineFgVu implements Vu {
    @BindView(R.id.msgLayout)
    FrameLayout msgLayout;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.msgDot)
    View msgDot;
    @BindView(R.id.shopManage)
    ImageView shopManage;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.infoLayout)
    FrameLayout infoLayout;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.userInfoLayout)
    LinearLayout userInfoLayout;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.fansLayout)
    LinearLayout fansLayout;
    @BindView(R.id.focusLayout)
    LinearLayout focusLayout;
    @BindView(R.id.praiseLayout)
    LinearLayout praiseLayout;
    @BindView(R.id.scanAllOrder)
    TextView scanAllOrder;
    @BindView(R.id.waitPayLayout)
    LinearLayout waitPayLayout;
    @BindView(R.id.waitPayOrderNum)
    TextView waitPayOrderNum;
    @BindView(R.id.waitSendLayout)
    LinearLayout waitSendLayout;
    @BindView(R.id.waitSendOrderNum)
    TextView waitSendOrderNum;
    @BindView(R.id.waitReceiveLayout)
    LinearLayout waitReceiveLayout;
    @BindView(R.id.waitReceiveOrderNum)
    TextView waitReceiveOrderNum;
    @BindView(R.id.completedLayout)
    LinearLayout completedLayout;
    @BindView(R.id.completedOrderNum)
    TextView completedOrderNum;
    @BindView(R.id.refundLayout)
    LinearLayout refundLayout;
    @BindView(R.id.myTeamLayout)
    LinearLayout myTeamLayout;
    @BindView(R.id.myWalletLayout)
    LinearLayout myWalletLayout;
    @BindView(R.id.myAddressLayout)
    LinearLayout myAddressLayout;
    @BindView(R.id.myBenefitsLayout)
    LinearLayout myBenefitsLayout;
    @BindView(R.id.baseCollegeLayout)
    LinearLayout baseCollegeLayout;
    @BindView(R.id.feedbackLayout)
    LinearLayout feedbackLayout;
    @BindView(R.id.aboutUsLayout)
    LinearLayout aboutUsLayout;
    @BindView(R.id.helpCenterLayout)
    LinearLayout helpCenterLayout;

    private Unbinder unbinder;
    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.fragment_tab_mine, parent, false);
        // Fields are bound before initWidget because it reads them to size views and show user
        // data.
        unbinder = ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {
        // One listener serves all twenty-one views, so it must tell them apart by view id. msgDot,
        // nick, userId and the order count labels get no listener.
        headImg.setOnClickListener(clickListener);
        infoLayout.setOnClickListener(clickListener);
        msgLayout.setOnClickListener(clickListener);
        fansLayout.setOnClickListener(clickListener);
        focusLayout.setOnClickListener(clickListener);
        praiseLayout.setOnClickListener(clickListener);
        scanAllOrder.setOnClickListener(clickListener);
        waitPayLayout.setOnClickListener(clickListener);
        waitSendLayout.setOnClickListener(clickListener);
        waitReceiveLayout.setOnClickListener(clickListener);
        completedLayout.setOnClickListener(clickListener);
        refundLayout.setOnClickListener(clickListener);
        shopManage.setOnClickListener(clickListener);
        myTeamLayout.setOnClickListener(clickListener);
        myWalletLayout.setOnClickListener(clickListener);
        myAddressLayout.setOnClickListener(clickListener);
        myBenefitsLayout.setOnClickListener(clickListener);
        baseCollegeLayout.setOnClickListener(clickListener);
        feedbackLayout.setOnClickListener(clickListener);
        aboutUsLayout.setOnClickListener(clickListener);
        helpCenterLayout.setOnClickListener(clickListener);
    }

    private void initWidget() {
        setViewHeight();
        refreshUserInfo();
    }

    private void setViewHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setViewHeight(statusView, BarUtils.getStatusBarHeight());
            // From KitKat on, the top area is the dimension resource plus 15dp. For example, a
            // 200px dimension on a density-2 screen gives 200 + 30 = 230px, and the cast truncates
            // any fraction of the sum.
            setViewHeight(topLayout, (int) (Helper.getDimen(R.dimen.mine_top_layout_height) + SizeUtils.dp2px(15.0f)));
        } else {
            // Below KitKat the status spacer collapses, and the top area keeps only its resource
            // height.
            setViewHeight(statusView, 0);
            setViewHeight(topLayout, (int) Helper.getDimen(R.dimen.mine_top_layout_height));
        }
    }

    private void setViewHeight(View view, int height) {
        // Edits the view's current layout params in place and sets them back to trigger a new
        // layout. The view must already have params.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public void refreshUserInfo() {
        UserInfo userInfo = Helper.getUserInfo();
        // A null user means logged out. The login prompt and default avatar replace the profile,
        // and the dot and all four order badges are hidden. nick is not reset in this branch.
        if (null == userInfo) {
            userInfoLayout.setVisibility(View.GONE);
            login.setVisibility(View.VISIBLE);
            GlideUtil.loadCircleImg(headImg, Integer.valueOf(R.drawable.def_img));
            msgDot.setVisibility(View.GONE);
            waitPayOrderNum.setVisibility(View.GONE);
            waitSendOrderNum.setVisibility(View.GONE);
            waitReceiveOrderNum.setVisibility(View.GONE);
            completedOrderNum.setVisibility(View.GONE);
        } else {
            userInfoLayout.setVisibility(View.VISIBLE);
            login.setVisibility(View.GONE);
            GlideUtil.loadCircleImg(headImg, userInfo.getAvatar());
            nick.setText(userInfo.getNickname());
            // The id line shows only when all three conditions hold: the user is an actor, the
            // actor record is present and its number is non-empty. Otherwise it is hidden so that
            // no earlier id stays visible.
            if (userInfo.getIsActor() && null != userInfo.getLiveActorUser() && !TextUtils.isEmpty(userInfo.getLiveActorUser().getActorNum())) {
                userId.setVisibility(View.VISIBLE);
                userId.setText(String.format(Helper.getStr(R.string.id), userInfo.getLiveActorUser().getActorNum()));
            } else {
                userId.setVisibility(View.GONE);
            }
            // Only an unread count above zero shows the dot; zero or a negative count hides it.
            msgDot.setVisibility(userInfo.getUnReadMsgCount() > 0 ? View.VISIBLE : View.GONE);
            if (null != userInfo.getOrderStatusNum()) {
                // Each badge is visible only when its count is above zero, but its text is always
                // set. For example, unpaid 3 shows "3", while unpaid 0 hides a label that holds
                // "0". Locale.CHINA makes the digit formatting independent of the device locale.
                waitPayOrderNum.setVisibility(userInfo.getOrderStatusNum().getUnpaidCount() > 0 ? View.VISIBLE : View.GONE);
                waitPayOrderNum.setText(String.format(Locale.CHINA, "%d", userInfo.getOrderStatusNum().getUnpaidCount()));
                waitSendOrderNum.setVisibility(userInfo.getOrderStatusNum().getUnshippedCount() > 0 ? View.VISIBLE : View.GONE);
                waitSendOrderNum.setText(String.format(Locale.CHINA, "%d", userInfo.getOrderStatusNum().getUnshippedCount()));
                waitReceiveOrderNum.setVisibility(userInfo.getOrderStatusNum().getReceivedCount() > 0 ? View.VISIBLE : View.GONE);
                waitReceiveOrderNum.setText(String.format(Locale.CHINA, "%d", userInfo.getOrderStatusNum().getReceivedCount()));
                completedOrderNum.setVisibility(userInfo.getOrderStatusNum().getCompleteCount() > 0 ? View.VISIBLE : View.GONE);
                completedOrderNum.setText(String.format(Locale.CHINA, "%d", userInfo.getOrderStatusNum().getCompleteCount()));
            } else {
                // Without an order summary, all four badges are hidden rather than keeping counts
                // from an earlier call.
                waitPayOrderNum.setVisibility(View.GONE);
                waitSendOrderNum.setVisibility(View.GONE);
                waitReceiveOrderNum.setVisibility(View.GONE);
                completedOrderNum.setVisibility(View.GONE);
            }
        }
    }

    public void showShopManage(boolean show) {
        // Only this method sets the shop entry's visibility, and refreshUserInfo never touches it,
        // so the caller decides it separately.
        shopManage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void unBind() {
        // The null check guards calls made before inflateLayout, when no binder exists yet.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}
