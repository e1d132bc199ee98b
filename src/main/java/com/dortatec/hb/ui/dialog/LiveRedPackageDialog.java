/*
 * Shows a red-package popup in a live room: it renders either a package to claim or a lottery
 * result from a RedPackageMsgData, claims the package over the network when it is tapped, and
 * lists claim or lottery records. setData relies on the views bound in onCreateView, and it resets
 * the panels to the initial one or, for type 3, straight to the result. A tap on the package runs
 * receiveRedPackage, whose server reply switches to the good- or bad-luck panel, notifies the
 * optional listener and sets hasReceived so later taps do nothing. The records button loads
 * lottery or package records into the RecyclerView adapter. Each of the three requests shows the
 * host activity's loading dialog and hides it again in onFinish.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.binddata.adapter.ReceiveRedPackageRecordAdapter;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.LotteryRecordsBean;
import com.dortatec.hb.mode.bean.ReceiveRedPackageBean;
import com.dortatec.hb.mode.bean.ReceiveRedPackageData;
import com.dortatec.hb.mode.bean.ReceiveRedPackageRecordsBean;
import com.dortatec.hb.mode.bean.RedPackageMsgData;
import com.dortatec.hb.mode.bean.WinRecord;
import com.dortatec.hb.ui.activity.LivePlayRoomActivity;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Locale;

/**
 * Built on Flyco's BaseDialog, which obtains the dialog content from onCreateView.
 */
public class LiveRedPackageDialog extends BaseDialog<LiveRedPackageDialog> {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.redPackageLayout)
    FrameLayout redPackageLayout;
    @BindView(R.id.scanRecords)
    TextView scanRecords;
    @BindView(R.id.initLayout)
    RelativeLayout initLayout;
    @BindView(R.id.goodLuckyLayout)
    LinearLayout goodLuckyLayout;
    @BindView(R.id.badLuckyLayout)
    LinearLayout badLuckyLayout;
    @BindView(R.id.resultLayout)
    RelativeLayout resultLayout;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.liveStatus)
    TextView liveStatus;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.coinNum)
    TextView coinNum;
    @BindView(R.id.recordsLayout)
    RelativeLayout recordsLayout;
    /**
     * Used to inflate the layout, start LivePlayRoomActivity and find the host activity that owns
     * the loading dialog.
     */
    private Context context;
    private ReceiveRedPackageRecordAdapter adapter;
    private boolean hasReceived;//是否已经抢过红包
    /**
     * The message currently shown; while it is null, claiming and every records request return at
     * once.
     */
    private RedPackageMsgData data;
    private String liveUserId;//当前所在直播间主播id
    /**
     * Optional; receives the claimed data on success and null on every failure except status 410.
     */
    private ReceiveRedPackageListener listener;

    public LiveRedPackageDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_live_red_package, null);
        // Binding has to come before initWidget, which reads contentView.
        ButterKnife.bind(this, inflate);
        initWidget();
        return inflate;
    }

    /**
     * Nothing to prepare before showing; setData fills the views.
     */
    @Override
    public void setUiBeforShow() {
    }

    /**
     * One handler for the three clickable views, dispatched by view id.
     */
    @OnClick({R.id.close, R.id.redPackageLayout, R.id.scanRecords})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close://关闭
                dismiss();
                break;
            case R.id.scanRecords://查看记录
                scanRecords();
                break;
            case R.id.redPackageLayout://领取红包
                receiveRedPackage();
                break;
        }
    }

    /**
     * Sets up a vertical list whose adapter is filled later by setRecords.
     */
    private void initWidget() {
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ReceiveRedPackageRecordAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setReceiveRedPackageListener(ReceiveRedPackageListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the dialog for a new message: hides the result, luck and records panels, restores the
     * default desc text and clears hasReceived, then configures the views by type. A null message
     * only closes the dialog and leaves the previous state as it was. A type other than 1, 2 or 3
     * keeps the reset panels without setting background, avatar or nick.
     */
    public void setData(String liveUserId, RedPackageMsgData data) {
        if (data == null) {
            dismiss();
            return;
        }
        this.liveUserId = liveUserId;
        this.data = data;
        hasReceived = false;
        initLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        goodLuckyLayout.setVisibility(View.GONE);
        badLuckyLayout.setVisibility(View.GONE);
        recordsLayout.setVisibility(View.GONE);
        desc.setText(Helper.getStr(R.string.hands_slow));
        switch (data.getType()) {
            case 1:/*普通红包*/
                initLayout.setBackgroundResource(R.drawable.img_red_package_bg);
                GlideUtil.loadCircleImg(headImg, data.getSendAvatar());
                liveStatus.setVisibility(View.GONE);
                nick.setText(String.format(Helper.getStr(R.string.user_normal_red_package), data.getSendNick()));
                coinNum.setVisibility(View.VISIBLE);
                // Two decimals with the Chinese locale, so a total of 12.5 shows as 12.50.
                coinNum.setText(String.format(Locale.CHINA, "%.2f", data.getTotalMoney()));
                break;
            case 2:/*私密红包*/
                initLayout.setBackgroundResource(R.drawable.img_private_red_package_bg);
                GlideUtil.loadCircleImg(headImg, data.getSendAvatar());
                liveStatus.setVisibility(View.VISIBLE);
                // The nick format takes both the sender nick and the total money, which is why the
                // separate coin count is hidden for this type.
                nick.setText(String.format(Helper.getStr(R.string.user_import_red_package), data.getSendNick(), data.getTotalMoney()));
                coinNum.setVisibility(View.GONE);
                break;
            case 3:/*未中奖信息/得到用户金额*/
                initLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                desc.setText(Helper.getStr(R.string.not_win_lottery));
                // Set so a tap on a result-only message cannot start a claim.
                hasReceived = true;
                // An empty id shows the bad-luck panel; otherwise the received amount is formatted
                // into the price string.
                if (TextUtils.isEmpty(data.getId())) {
                    goodLuckyLayout.setVisibility(View.GONE);
                    badLuckyLayout.setVisibility(View.VISIBLE);
                } else {
                    goodLuckyLayout.setVisibility(View.VISIBLE);
                    badLuckyLayout.setVisibility(View.GONE);
                    money.setText(String.format(Helper.getStr(R.string.price), data.getReceiveMoney()));
                }
                break;
        }
    }

    public void setRecords(List<WinRecord> records) {
        adapter.setData(records);
    }

    /**
     * Opens the live room of the given user, then closes this dialog.
     */
    private void gotoLivePlayRoomActivity(String liveUserId) {
        Intent intent = new Intent(context, LivePlayRoomActivity.class);
        intent.putExtra("liveUserId", liveUserId);
        context.startActivity(intent);
        dismiss();
    }

    /**
     * Type 3 lists lottery records, every other type lists package records; both requests use the
     * message id.
     */
    private void scanRecords() {
        if (data == null) return;
        if (data.getType() == 3) {
            scanLotteryRecords();
        } else {
            scanRedPackageRecords();
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; a null context, or a chain ending
     * without an Activity, gives null.
     */
    private Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Claims the package at most once per setData; returns early with no message, after a claim or
     * result, or when offline.
     */
    private void receiveRedPackage() {
        if (data == null || hasReceived) return;
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // A private package sent by someone other than the current room's anchor takes the viewer
        // to the sender's room instead of claiming; with an empty liveUserId the claim proceeds
        // here.
        if (data.getType() == 2 && !TextUtils.isEmpty(liveUserId) && !liveUserId.equals(data.getSendUserId())) {
            gotoLivePlayRoomActivity(data.getSendUserId());
            return;
        }
        // The host found through the context is expected to be one of the two base activity types,
        // since the else branch casts to BasePresenterActivity.
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }
        // The UI updates in these callbacks are skipped when contentView is null.
        NetHelper.receiveRedPackage(data.getId()).execute(new BeanCallback<ReceiveRedPackageBean>(ReceiveRedPackageBean.class) {
            @Override
            protected void onSuccess(ReceiveRedPackageBean bean, Response<ReceiveRedPackageBean> response) {
                // The listener is told before the panel switches and receives the bean's data even
                // when that data is null.
                if (listener != null) {
                    listener.receiveRedPackage(bean.getData());
                }
                if (contentView != null && bean.getData() != null) {
                    initLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                    goodLuckyLayout.setVisibility(View.VISIBLE);
                    badLuckyLayout.setVisibility(View.GONE);
                    money.setText(String.format(Helper.getStr(R.string.price), bean.getData().getReceiveMoney()));
                }
            }

            @Override
            protected void onError(ReceiveRedPackageBean bean, Response<ReceiveRedPackageBean> response) {
                // Status 1002 shows the bad-luck panel, 1003 toasts and opens the records list,
                // and any other status toasts the server message and closes the dialog.
                super.onError(bean, response);
                if (bean != null && bean.getStatus() == 1002) {//手慢啦
                    if (contentView != null) {
                        initLayout.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        goodLuckyLayout.setVisibility(View.GONE);
                        badLuckyLayout.setVisibility(View.VISIBLE);
                    }
                } else if (bean != null && bean.getStatus() == 1003) {//已领取红包
                    Helper.showToast(R.string.has_received_red_package);
                    scanRecords();
                } else {
                    Helper.showToast(NetHelper.getMsg(bean));
                    dismiss();
                }
                // Every failure except status 410 also notifies the listener with null.
                if (bean != null && bean.getStatus() == 410) {
                    LogUtils.d("需要关注后领取红包");
                } else if (listener != null) {
                    listener.receiveRedPackage(null);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Set after any outcome, including a failure, so a second tap never sends another
                // claim until setData clears the flag.
                hasReceived = true;
                if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                    ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
                } else {
                    ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Swaps the result panel for the records panel before loading, so the list area is visible
     * while the request runs.
     */
    private void scanRedPackageRecords() {
        if (data == null) return;
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        resultLayout.setVisibility(View.GONE);
        recordsLayout.setVisibility(View.VISIBLE);
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }
        NetHelper.getRedPackageRecords(data.getId()).execute(new BeanCallback<ReceiveRedPackageRecordsBean>(ReceiveRedPackageRecordsBean.class) {
            @Override
            protected void onSuccess(ReceiveRedPackageRecordsBean bean, Response<ReceiveRedPackageRecordsBean> response) {
                if (contentView != null && bean.getData() != null) {
                    // Records are written back to JSON and parsed as WinRecord so the adapter
                    // always gets one item type; fields a record lacks stay at their defaults.
                    setRecords(JSON.parseArray(JSON.toJSONString(bean.getData().getRecords()), WinRecord.class));
                }
            }

            @Override
            protected void onError(ReceiveRedPackageRecordsBean bean, Response<ReceiveRedPackageRecordsBean> response) {
                super.onError(bean, response);
                Helper.showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                    ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
                } else {
                    ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
                }
            }
        });
    }

    private void scanLotteryRecords() {
        if (data == null) return;
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // Same panel swap as for package records.
        resultLayout.setVisibility(View.GONE);
        recordsLayout.setVisibility(View.VISIBLE);
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }
        NetHelper.getLotteryRecords(data.getId()).execute(new BeanCallback<LotteryRecordsBean>(LotteryRecordsBean.class) {
            @Override
            protected void onSuccess(LotteryRecordsBean bean, Response<LotteryRecordsBean> response) {
                if (contentView != null && bean.getData() != null) {
                    // Here the response data itself is the record list, so it is converted whole.
                    setRecords(JSON.parseArray(JSON.toJSONString(bean.getData()), WinRecord.class));
                }
            }

            @Override
            protected void onError(LotteryRecordsBean bean, Response<LotteryRecordsBean> response) {
                super.onError(bean, response);
                Helper.showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                    ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
                } else {
                    ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Told the claimed data after a successful claim, and null after a failed one unless the
     * status is 410.
     */
    public interface ReceiveRedPackageListener {
        void receiveRedPackage(ReceiveRedPackageData data);
    }
}
