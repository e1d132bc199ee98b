/*
 * Bottom-sliding menu of live-stream actions such as camera switching, sharing or lotteries.
 * Clicking any of the ten bound layouts reports a fixed int code to the registered
 * OnOperateListener and then dismisses the menu. The dialog performs none of the actions itself:
 * it only translates a view click into a code for the listener.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * 直播功能选择框
 */
public class LiveMoreDialog extends BottomBaseDialog<LiveMoreDialog> {
    @BindView(R.id.switchCameraLayout)
    LinearLayout switchCameraLayout;
    @BindView(R.id.mirrorLayout)
    LinearLayout mirrorLayout;
    @BindView(R.id.recordingScreenLayout)
    LinearLayout recordingScreenLayout;
    @BindView(R.id.manageLayout)
    LinearLayout manageLayout;
    @BindView(R.id.shareLayout)
    LinearLayout shareLayout;
    @BindView(R.id.redPackageLayout)
    LinearLayout redPackageLayout;
    @BindView(R.id.lotteryLayout)
    LinearLayout lotteryLayout;
    @BindView(R.id.mallLayout)
    LinearLayout mallLayout;
    @BindView(R.id.replyMsgLayout)
    LinearLayout replyMsgLayout;
    @BindView(R.id.goHotLayout)
    LinearLayout goHotLayout;
    private Context context;
    /**
     * Optional. When it is null, clicks are ignored and the menu stays open.
     */
    private OnOperateListener listener;

    public LiveMoreDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // Enter and exit slide animations are set before inflation so that they apply when the
        // dialog shows and hides.
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View view = View.inflate(context, R.layout.dialog_live_more, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.switchCameraLayout, R.id.mirrorLayout, R.id.recordingScreenLayout, R.id.manageLayout, R.id.shareLayout, R.id.redPackageLayout, R.id.lotteryLayout, R.id.mallLayout, R.id.replyMsgLayout, R.id.goHotLayout})
    public void onClick(View view) {
        // Returning here skips the dismiss call below, so without a listener a tap leaves the menu
        // on screen.
        if (listener == null) return;
        // Each layout maps to exactly one code. For example, tapping mirrorLayout sends O_MIRROR,
        // which is 2.
        switch (view.getId()) {
            case R.id.switchCameraLayout:
                listener.operate(OnOperateListener.O_SWITCH_CAMERA);
                break;
            case R.id.mirrorLayout:
                listener.operate(OnOperateListener.O_MIRROR);
                break;
            case R.id.recordingScreenLayout:
                listener.operate(OnOperateListener.O_RECORD_SCREEN);
                break;
            case R.id.manageLayout:
                listener.operate(OnOperateListener.O_MANAGE);
                break;
            case R.id.shareLayout:
                listener.operate(OnOperateListener.O_SHARE);
                break;
            case R.id.redPackageLayout:
                listener.operate(OnOperateListener.O_RED_PACKAGE);
                break;
            case R.id.lotteryLayout:
                listener.operate(OnOperateListener.O_LOTTERY);
                break;
            case R.id.mallLayout:
                listener.operate(OnOperateListener.O_MALL);
                break;
            case R.id.replyMsgLayout:
                listener.operate(OnOperateListener.O_REPLY_MSG);
                break;
            case R.id.goHotLayout:
                listener.operate(OnOperateListener.O_GO_HOT);
                break;
        }
        // The menu closes after every reported action, whatever the listener did with it.
        dismiss();
    }

    /**
     * Replaces any earlier listener and takes effect from the next click.
     */
    public void setOnOperateListener(OnOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Receivers switch on these codes from 1 to 10, so changing a value changes which action a
     * receiver runs.
     */
    public interface OnOperateListener {
        int O_SWITCH_CAMERA = 1;//切换摄像头
        int O_MIRROR = 2;//镜像
        int O_RECORD_SCREEN = 3;//录屏
        int O_MANAGE = 4;//管理
        int O_SHARE = 5;//分享
        int O_RED_PACKAGE = 6;//红包
        int O_LOTTERY = 7;//抽奖
        int O_MALL = 8;//商城
        int O_REPLY_MSG = 9;//自动回复
        int O_GO_HOT = 10;//直播板块 去上热门

        /**
         * Called once per click with one of the codes above, just before the menu dismisses.
         */
        void operate(int type);
    }

}
