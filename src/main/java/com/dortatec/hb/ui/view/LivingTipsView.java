/*
 * Shows a short-lived banner saying a live room is broadcasting, with the avatar, the room name
 * and a formatted description. setData fills the views and starts a five-second countdown that
 * hides the banner when it finishes. A new call restarts the countdown, and null data hides the
 * banner at once. Tapping the content area opens LivePlayRoomActivity for the current data's user
 * id, with the tap routed to onClick by the binding class.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.ui.activity.LivePlayRoomActivity;

/**
 * 正在直播提示内容
 */
public class LivingTipsView extends LinearLayout {
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    /**
     * Milliseconds the banner stays visible after each setData. The timer ticks every second, but
     * onTick does nothing.
     */
    private static final int DEF_DURATION = 5000;
    private Context context;
    private LiveData data;
    private CountDownTimer timer;


    public LivingTipsView(Context context) {
        this(context, null);
    }

    public LivingTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_living_tips, this);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.contentLayout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contentLayout:
                gotoLivePlayRoomActivity();
                break;
        }
    }

    public void setData(LiveData data) {
        // The data is stored before the null check, so a later tap after null data opens nothing.
        this.data = data;

        if (data == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        GlideUtil.loadCircleImg(headImg, data.getUserAvatar());
        nick.setText(data.getLiveHouseName());
        // The living_tips_desc string is used as a format pattern, with the room name as its
        // argument.
        desc.setText(String.format(Helper.getStr(R.string.living_tips_desc), data.getLiveHouseName()));

        countDown();
    }

    /**
     * 直播间详情
     */
    private void gotoLivePlayRoomActivity() {
        if (data == null) return;

        Intent intent = new Intent(context, LivePlayRoomActivity.class);
        // The live room is identified to the activity only by the user id under the "liveUserId"
        // key.
        intent.putExtra("liveUserId", data.getUserId());

        context.startActivity(intent);
    }

    // 倒计时
    private void countDown() {
        // Cancelling first means repeated setData calls never leave an older timer running that
        // would hide the newer banner early.
        cancelCountDown();
        timer = new CountDownTimer(DEF_DURATION, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                setVisibility(GONE);
            }
        };
        timer.start();
    }

    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
