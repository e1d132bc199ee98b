/*
 * Queues red packages arriving in a live room and shows the oldest one as a tappable icon with a
 * count badge and an optional countdown. addRedPackage appends to the list and starts timing only
 * when the list grows from empty to one item; the head item is always at index 0. A tap opens a
 * lazily created LiveRedPackageDialog for the head unless its countdown still blocks it. When the
 * dialog reports back through receiveRedPackage, the result is sent as a group message and
 * removeRedPackage moves on to the next item. resetData clears the queue, the timer and the room
 * user.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.dortatec.hb.mode.bean.ReceiveRedPackageData;
import com.dortatec.hb.mode.bean.RedPackageMsgData;
import com.dortatec.hb.ui.dialog.LiveRedPackageDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RedPackageView extends FrameLayout implements LiveRedPackageDialog.ReceiveRedPackageListener{
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    /**
     * Seconds left before the head package may be opened; 0 means there is no wait.
     */
    private int delayTime = 0;
    private CountDownTimer timer;
    private List<RedPackageMsgData> redPackageDataList;
    private LiveRedPackageDialog liveRedPackageDialog;
    private Context context;
    /**
     * Set from the XML attribute or from setType. It decides whether a countdown blocks opening
     * and which message kind is sent after receiving; only the attribute path also changes the
     * icon.
     */
    private int type = 1;
    private String liveUserId;

    public RedPackageView(Context context) {
        this(context,null);
    }

    public RedPackageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RedPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    @OnClick(R.id.contentLayout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contentLayout:
                showRedPackageDialog();
                break;
        }
    }

    @Override
    public void receiveRedPackage(ReceiveRedPackageData data) {
        if(data != null) {
            // The received money is written into the head item before that item is serialized to
            // JSON. It is then sent to the live room's IM group as message kind 5 for type 2, or 4
            // otherwise.
            redPackageDataList.get(0).setReceiveMoney(data.getReceiveMoney());
            TimIMUtil.sendGroupCustomMsg(type == 2 ? 5 : 4, TimIMUtil.getLivingImId(liveUserId),JSON.toJSONString(redPackageDataList.get(0)),null);
        }
        // The head is dropped even when data is null, so the queue moves on whatever the result.
        removeRedPackage();
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(this.context).inflate(R.layout.view_red_package,this);
        ButterKnife.bind(this,this);
        // Attributes are read after binding because the type attribute also sets img.
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs,R.styleable.RedPackageView,0,0);

        for (int i = 0;i < typedArray.getIndexCount();i++) {
            // attribute index 0 = red package type
            switch (typedArray.getIndex(i)) {
                case 0:
                    type = typedArray.getInt(typedArray.getIndex(i),1);
                    img.setImageResource(type == 2 ? R.drawable.icon_import_red_package : R.drawable.icon_normal_red_package);
                    break;
            }
        }
        typedArray.recycle();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLiveUserId(String liveUserId) {
        this.liveUserId = liveUserId;
    }

    public void resetData() {
        // Clearing the room user also removes the sender-based block in showRedPackageDialog.
        liveUserId = "";
        cancelCountDown();
        delayTime = 0;
        if(redPackageDataList != null) {
            redPackageDataList.clear();
        }
        setVisibility(View.GONE);
    }

    public void addRedPackage(RedPackageMsgData redPackageData) {
        if(redPackageData == null) {
            return;
        }
        setVisibility(VISIBLE);
        if(redPackageDataList == null) {
            redPackageDataList = new ArrayList<>();
        }
        redPackageDataList.add(redPackageData);
        setRedPackageNum();
        // Timing starts only for a new head. Later arrivals just raise the count and wait until
        // removeRedPackage makes them the head.
        if(redPackageDataList.size() == 1) {
            setTime();
        }
    }

    public void removeRedPackage() {
        if(redPackageDataList == null || redPackageDataList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        redPackageDataList.remove(0);
        if(redPackageDataList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setRedPackageNum();
        // Restarts the countdown for the new head from its own send time and delay.
        setTime();
    }

    public void setRedPackageNum() {
        int size = redPackageDataList == null ? 0 : redPackageDataList.size();
        num.setText(String.format(Locale.CHINA,"%d",size));
        // The badge is hidden at zero but keeps its space.
        num.setVisibility(size <= 0 ? View.INVISIBLE : VISIBLE);
    }

    public void setTime() {
        if(redPackageDataList == null || redPackageDataList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        if(redPackageDataList.get(0).getDelayTime() > 0) {
            // getDelayTime is in minutes and getSendTimestamps in milliseconds, and the result is
            // whole seconds left. For example, a package sent at T with a 2 minute delay, checked
            // at T+30 s, gives (T+120000−(T+30000))/1000 = 90 s. A time already past is clamped to
            // 0.
            delayTime = (int) ((redPackageDataList.get(0).getSendTimestamps() + redPackageDataList.get(0).getDelayTime() * 60 * 1000 - Calendar.getInstance().getTimeInMillis()) / 1000);
            if(delayTime < 0) {
                delayTime = 0;
            }
        } else {
            delayTime = 0;
        }
        // Any timer still running for the previous head is cancelled before the new value is
        // shown.
        cancelCountDown();
        setDelayTime(delayTime);
        if(delayTime > 0) {
            countDown();
        }
    }

    private void setDelayTime(int delayTime) {
        time.setText(Helper.formatTime2MinuteSecond(delayTime));
        time.setVisibility(delayTime > 0 ? VISIBLE : GONE);
    }

    private void countDown() {
        cancelCountDown();
        // Ticks once a second for delayTime seconds. Each tick truncates the remainder, so 89,400
        // ms shows as 89 s.
        timer = new CountDownTimer(delayTime * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The time field is null after unbind, so callbacks that arrive then skip the
                // update.
                if(time != null) {
                    delayTime = (int)(millisUntilFinished / 1000);
                    setDelayTime(delayTime);
                }
            }

            @Override
            public void onFinish() {
                if(time != null) {
                    // Reaching 0 also lifts the block in showRedPackageDialog.
                    delayTime = 0;
                    setDelayTime(delayTime);
                }
            }
        };
        timer.start();
    }

    public void showRedPackageDialog() {
        if(redPackageDataList == null || redPackageDataList.isEmpty()) {
            return;
        }
        // Opening is refused with a toast while the countdown runs, either for a type 1 package
        // or, for any type, when liveUserId matches the head's sender.
        if((type == 1 && delayTime > 0) ||
                (!TextUtils.isEmpty(liveUserId) && liveUserId.equals(redPackageDataList.get(0).getSendUserId()) && delayTime > 0)) {
            Helper.showToast(R.string.receive_red_package_desc);
            return;
        }
        if(liveRedPackageDialog == null) {
            liveRedPackageDialog = new LiveRedPackageDialog(this.context);
            liveRedPackageDialog.setReceiveRedPackageListener(this);
        }
        // The dialog is reused across taps. show is skipped if it is already showing, but the data
        // is refreshed either way.
        if(!liveRedPackageDialog.isShowing()) {
            liveRedPackageDialog.show();
        }
        // The current type is copied onto the head item so the dialog sees it.
        redPackageDataList.get(0).setType(type);
        liveRedPackageDialog.setData(liveUserId,redPackageDataList.get(0));
    }

    public void hideRedPackageDialog() {
        if(liveRedPackageDialog != null && liveRedPackageDialog.isShowing()) {
            liveRedPackageDialog.dismiss();
        }
    }

    private void cancelCountDown() {
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
