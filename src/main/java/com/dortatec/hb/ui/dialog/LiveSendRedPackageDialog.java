/*
 * Lets a user pick one of three preset package items in a live room and send it as a red package
 * or as a lottery: first an HTTP request, then, on success, a custom message to the room's group
 * chat. onCreateView inflates and binds the layout and preselects item 1 with the five-minute
 * option. setRedPackageType then adapts the labels, the visible items and the amounts, and setInfo
 * supplies the ids used in the request and the message target. The send button runs send(), which
 * checks the user, the balance and the network before dispatching to sendRedPackage() or
 * sendLottery(). Both show the host activity's loading dialog for the request and hide it in
 * onFinish.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.dortatec.hb.mode.bean.LotteryMsgData;
import com.dortatec.hb.mode.bean.RedPackageMsgData;
import com.dortatec.hb.mode.bean.SendLotteryBean;
import com.dortatec.hb.mode.bean.SendLotteryParam;
import com.dortatec.hb.mode.bean.SendRedPackageBean;
import com.dortatec.hb.mode.bean.SendRedPackageParam;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.ui.view.RedPackageItemView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;

import java.util.Calendar;

public class LiveSendRedPackageDialog extends BaseDialog<LiveSendRedPackageDialog> {

    @BindView(R.id.redPackageItem1)
    RedPackageItemView redPackageItem1;
    @BindView(R.id.redPackageItem2)
    RedPackageItemView redPackageItem2;
    @BindView(R.id.redPackageItem3)
    RedPackageItemView redPackageItem3;
    @BindView(R.id.receiveAfterFiveMinutes)
    RadioButton receiveAfterFiveMinutes;
    @BindView(R.id.receiveNow)
    RadioButton receiveNow;
    @BindView(R.id.sendTimeGroup)
    RadioGroup sendTimeGroup;
    @BindView(R.id.sendRedPackage)
    TextView sendRedPackage;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.importRedPackageDelayTimeDesc)
    TextView importRedPackageDelayTimeDesc;

    /**
     * Context given at construction. It is used for inflation and, through scanForActivity, to
     * reach the host activity that owns the loading dialog.
     */
    private Context context;
    // 1: normal red package, 2: import red package, 3: lottery
    private int redPackageType = 1;
    /**
     * Item whose money and send count go into the request. initWidget sets it to item 1, so it is
     * non-null once the view exists.
     */
    private RedPackageItemView selectedRedPackageItemView;
    /**
     * Set only by setInfo. actorId and actorNum go into the request, and liveUserId picks the IM
     * group for the success message; without setInfo they stay null.
     */
    private String liveUserId, actorId, actorNum;

    public LiveSendRedPackageDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());

        View inflate = View.inflate(context, R.layout.dialog_live_send_red_package, null);
        // Binding must come before initWidget, which uses the bound item and radio views.
        ButterKnife.bind(this, inflate);
        initWidget();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * One handler serves five views and dispatches on id. Tapping an item only changes the
     * selection; nothing is sent until the send button is pressed.
     */
    @OnClick({R.id.redPackageItem1, R.id.redPackageItem2, R.id.redPackageItem3, R.id.sendRedPackage, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.redPackageItem1:
                setSelectedRedPackageItemView(redPackageItem1);
                break;
            case R.id.redPackageItem2:
                setSelectedRedPackageItemView(redPackageItem2);
                break;
            case R.id.redPackageItem3:
                setSelectedRedPackageItemView(redPackageItem3);
                break;
            case R.id.sendRedPackage:
                send();
                break;
        }
    }

    private void initWidget() {
        // Default state: with item 1 selected and the delayed option checked, an immediate send of
        // type 1 uses item 1 with delay 5.
        setSelectedRedPackageItemView(redPackageItem1);
        receiveAfterFiveMinutes.setChecked(true);
    }

    /**
     * Clears all three items before marking the given one, so exactly one item shows as selected
     * when the argument is one of them. A null argument fails with a NullPointerException on
     * setSelected.
     */
    public void setSelectedRedPackageItemView(RedPackageItemView selectedRedPackageItemView) {
        redPackageItem1.setSelected(false);
        redPackageItem2.setSelected(false);
        redPackageItem3.setSelected(false);
        this.selectedRedPackageItemView = selectedRedPackageItemView;
        this.selectedRedPackageItemView.setSelected(true);
    }

    /**
     * Stores the type at once but changes views only when they are bound, that is after
     * onCreateView. If it is called earlier, the views keep the initWidget defaults while send()
     * still uses the stored type. Values other than 1, 2 and 3 change no view.
     */
    public void setRedPackageType(int redPackageType) {
        this.redPackageType = redPackageType;
        if (sendRedPackage != null) {
            switch (redPackageType) {
                // Lottery hides the send-time choice and the delay text and resets item 1 to money
                // 88 and send count 10. Items 2 and 3 keep whatever values their views already
                // hold.
                case 3:
                    sendRedPackage.setText(R.string.lottery);
                    sendTimeGroup.setVisibility(View.GONE);
                    importRedPackageDelayTimeDesc.setVisibility(View.GONE);

                    redPackageItem1.setVisibility(View.VISIBLE);
                    redPackageItem2.setVisibility(View.VISIBLE);
                    redPackageItem3.setVisibility(View.VISIBLE);

                    redPackageItem1.setMoney(88);
                    redPackageItem1.setSendNum(10);
                    break;
                case 1:
                    sendRedPackage.setText(R.string.send_red_package);
                    sendTimeGroup.setVisibility(View.VISIBLE);
                    importRedPackageDelayTimeDesc.setVisibility(View.GONE);

                    redPackageItem1.setVisibility(View.VISIBLE);
                    redPackageItem2.setVisibility(View.VISIBLE);
                    redPackageItem3.setVisibility(View.VISIBLE);

                    redPackageItem1.setMoney(88);
                    redPackageItem1.setSendNum(10);
                    break;
                case 2:
                    // Import package shows only item 1, priced 100 with send count 10.
                    sendRedPackage.setText(R.string.send_import_red_package);
                    sendTimeGroup.setVisibility(View.GONE);
                    importRedPackageDelayTimeDesc.setVisibility(View.VISIBLE);

                    redPackageItem1.setVisibility(View.VISIBLE);
                    redPackageItem2.setVisibility(View.GONE);
                    // Type 2 leaves only item 1 visible, and selects it.
                    redPackageItem3.setVisibility(View.GONE);
                    setSelectedRedPackageItemView(redPackageItem1);

                    redPackageItem1.setMoney(100);
                    redPackageItem1.setSendNum(10);
                    break;
            }
        }
    }

    public void setInfo(String liveUserId, String actorId, String actorNum) {
        this.liveUserId = liveUserId;
        this.actorId = actorId;
        this.actorNum = actorNum;
    }

    /**
     * Walks down the ContextWrapper chain through getBaseContext until it meets an Activity. It
     * returns null for a null context or for a chain that ends in another kind of context.
     */
    private Activity scanForActivity(Context context) {
        if (context == null)
            return null;
        else if (context instanceof Activity)
            return (Activity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }

    /**
     * The checks run in order and each one stops the send. Missing user info returns silently. A
     * balance below the selected money shows a toast, for example nowMoney 50 against item money
     * 88. No network also shows a toast. Type 3 goes to sendLottery and every other type to
     * sendRedPackage.
     */
    private void send() {
        UserInfo userInfo = Helper.getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (userInfo.getNowMoney() < selectedRedPackageItemView.getMoney()) {
            Helper.showToast(R.string.balance_not_enough);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (redPackageType == 3) {
            sendLottery();
        } else {
            sendRedPackage();
        }

    }

    private void sendRedPackage() {
        // Builds the request from setInfo's ids and the selected item's count and money, with the
        // dialog's type as the packet type.
        SendRedPackageParam param = new SendRedPackageParam();
        param.setBizActorId(actorId);
        param.setBizId(actorNum);
        param.setCanReceiveNum(selectedRedPackageItemView.getSendNum());
        param.setPacketType(redPackageType);
        param.setTotalMoney(selectedRedPackageItemView.getMoney());
        // Type 1 sends delay 5 when the five-minute radio is checked and 0 otherwise. Type 2 sends
        // a fixed delay of 1 plus a prebuilt custom message (kind 3, from the system IM id)
        // serialized to JSON as systemNotifyContent. That message carries the count, the delay,
        // the money and the current time in milliseconds. Other types leave the delay unset.
        if (redPackageType == 1) {
            param.setDelayTime(sendTimeGroup.getCheckedRadioButtonId() == R.id.receiveAfterFiveMinutes ? 5 : 0);
        } else if (redPackageType == 2) {
            param.setDelayTime(1);

            RedPackageMsgData redPackageMsgData = new RedPackageMsgData();
            redPackageMsgData.setNum(param.getCanReceiveNum());
            redPackageMsgData.setDelayTime(1);
            redPackageMsgData.setTotalMoney(param.getTotalMoney());
            redPackageMsgData.setSendTimestamps(Calendar.getInstance().getTimeInMillis());
            param.setSystemNotifyContent(JSON.toJSONString(TimIMUtil.getCustomMsg(3, Helper.getSystemImId(), JSON.toJSONString(redPackageMsgData))));
        }

        // The host activity is looked up again on each call. If it is not a
        // BasePresenterFgAppCompatActivity it is cast to BasePresenterActivity, so the dialog's
        // context must lead to one of these two.
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }

        NetHelper.sendRedPackage(param)
                .execute(new BeanCallback<SendRedPackageBean>(SendRedPackageBean.class) {
                    @Override
                    protected void onSuccess(SendRedPackageBean bean, Response<SendRedPackageBean> response) {
                        // Skips the toast, the group message and the dismiss when the context or
                        // the send button field is null.
                        if (context != null && sendRedPackage != null) {
                            Helper.showToast(R.string.send_red_package_suc);
                            // Only type 1 announces the package to the live group, as custom
                            // message kind 2 built from the response data.
                            if (redPackageType == 1) {
                                TimIMUtil.sendGroupCustomMsg(2, TimIMUtil.getLivingImId(liveUserId), JSON.toJSONString(RedPackageMsgData.convert2RedPackageMsgData(bean.getData())), null);
                            } else if (redPackageType == 2) {

                            }
                            dismiss();
                        }
                    }

                    @Override
                    protected void onError(SendRedPackageBean bean, Response<SendRedPackageBean> response) {
                        super.onError(bean, response);
                        // After the base error handling, shows the message that NetHelper extracts
                        // from the response bean.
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

    private void sendLottery() {
        // The lottery request carries the total number and money from the selected item, with no
        // delay and no notify content.
        SendLotteryParam param = new SendLotteryParam();
        param.setBizActorId(actorId);
        param.setBizId(actorNum);
        param.setTotalNum(selectedRedPackageItemView.getSendNum());
        param.setTotalMoney(selectedRedPackageItemView.getMoney());

        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }

        NetHelper.sendLottery(param)
                .execute(new BeanCallback<SendLotteryBean>(SendLotteryBean.class) {
                    @Override
                    protected void onSuccess(SendLotteryBean bean, Response<SendLotteryBean> response) {
                        if (context != null && sendRedPackage != null) {
                            // Unlike the red package path, the dialog is dismissed before the
                            // toast and before the group message, which is custom kind 7 built
                            // from the response data.
                            dismiss();
                            Helper.showToast(R.string.send_lottery_suc);
                            TimIMUtil.sendGroupCustomMsg(7, TimIMUtil.getLivingImId(liveUserId), JSON.toJSONString(LotteryMsgData.convert2LotteryMsgData(bean.getData())), null);
                        }
                    }

                    @Override
                    protected void onError(SendLotteryBean bean, Response<SendLotteryBean> response) {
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
}
