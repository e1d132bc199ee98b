/*
 * Runs a background thread that, while the service lives, fetches a FocusListBean through
 * NetHelper.getFocusLiving every five minutes and posts its data on EventBus as a
 * RefreshFocusEvent. onCreate starts the thread, and each pass of its loop calls refreshFocus and
 * then sleeps DEF_DURATION. onDestroy sets the shared volatile stopRefresh flag and interrupts the
 * thread. refreshFocus sends no request when the user is not logged in or the device has no
 * network.
 */
package com.dortatec.hb.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.FocusListBean;
import com.dortatec.hb.mode.event.RefreshFocusEvent;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class RefreshFocusService extends Service {
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    public static final int DEF_DURATION = 5 * 60 * 1000;
    private RefreshFocusThread refreshFocusThread;
    /**
     * Volatile because onDestroy writes it on the main thread while the refresh thread reads it in
     * its loop.
     */
    private volatile boolean stopRefresh;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("start refresh focus service");
        refreshFocusThread = new RefreshFocusThread();
        refreshFocusThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag ends the loop and the interrupt ends the current sleep.
        stopRefresh = true;
        try {
            if (refreshFocusThread != null && refreshFocusThread.isAlive()) {
                refreshFocusThread.interrupt();
            }
        } catch (Exception e) {
            LogUtils.e("stop refresh focus thread exception:" + e.getMessage());
        }
        LogUtils.d("stop refresh focus service");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and starts a new thread.
        return START_STICKY;
    }
    private class RefreshFocusThread extends Thread {
        @Override
        public void run() {
            while (!stopRefresh) {
                // The first refresh runs as soon as the thread starts, before any sleep.
                refreshFocus();
                try {
                    Thread.sleep(DEF_DURATION);
                } catch (InterruptedException e) {
                    // The interrupt sent by onDestroy lands here, so the thread ends at once
                    // instead of finishing a five-minute sleep.
                    break;
                }
            }
        }
    }

    private void refreshFocus() {
        LogUtils.d("refresh focus");
        if (!Helper.isLogin()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            return;
        }
        NetHelper.getFocusLiving().execute(new BeanCallback<FocusListBean>(FocusListBean.class) {
            @Override
            protected void onSuccess(FocusListBean focusListBean, Response<FocusListBean> response) {
                // Subscribers receive the bean's getData() result; the service keeps no copy of
                // the list.
                EventBus.getDefault().post(new RefreshFocusEvent(focusListBean.getData()));
            }

            @Override
            protected void onError(FocusListBean focusListBean, Response<FocusListBean> response) {
                super.onError(focusListBean, response);
                LogUtils.e("refresh focus fail:" + NetHelper.getMsg(focusListBean));
            }
        });
    }
}
