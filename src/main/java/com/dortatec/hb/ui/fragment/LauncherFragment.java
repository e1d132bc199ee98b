/*
 * Runs the launch screen's countdown, then replaces the launch activity with the home screen or
 * the password login screen, depending on login state. A background thread counts seconds down
 * from LAUNCHER_DURATION and sends each remaining value to a Handler, which enters at zero.
 * Pausing cancels the countdown and sets gotoHome, so the next resume enters at once instead of
 * restarting the wait.
 */
package com.dortatec.hb.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.PwdLoginActivity;
import com.dortatec.hb.ui.vu.LauncherFgVu;

public class LauncherFragment extends BasePresenterV4Fragment<LauncherFgVu> {

    /**
     * Countdown length in seconds.
     */
    public static final int LAUNCHER_DURATION = 3;

    private int count;
    /**
     * Static, so every instance shares it.
     */
    private static boolean cancelCount;
    private MyHandler handler;
    private boolean gotoHome = false;

    @Override
    protected Class<LauncherFgVu> getVuClass() {
        return LauncherFgVu.class;
    }

    public static LauncherFragment newInstance() {
        return new LauncherFragment();
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();

        if (gotoHome) {
            enter();
        }
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        removeMessage();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();

        removeMessage();
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void init() {
        // Reset first because an earlier instance may have left it true.
        cancelCount = false;
        handler = new MyHandler();
        countDown();
    }

    /**
     * 启动页倒计时
     */
    private void countDown() {
        count = LAUNCHER_DURATION;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Example: count starts at 3; after one, two and three seconds the thread sends
                // what values 2, 1 and 0, and the 0 triggers enter. The loop stops early once
                // cancelCount turns true.
                while (count > 0 && !cancelCount) {
                    SystemClock.sleep(1000);
                    handler.sendEmptyMessage(--count);
                }
            }
        }).start();
    }

    private void removeMessage() {
        gotoHome = true;
        cancelCount = true;
        if (handler != null) {
            // A null token removes every pending message, including a queued 0.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void enter() {
        if (getActivity() == null) {
            return;
        }

        // The activity is finished first, but getActivity still returns it here, so the next
        // screen can be started from it.
        getActivity().finish();
        if (Helper.isLogin()) {
            getActivity().startActivity(new Intent(getActivity(), HomeActivity.class));
        } else {
            getActivity().startActivity(new Intent(getActivity(), PwdLoginActivity.class));
        }
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // The thread can send one more message after removeMessage cleared the queue, so
            // cancelCount is checked here as well.
            if (msg.what <= 0 && !cancelCount) {
                enter();
            }
        }
    }
}
