/*
 * Keeps the stored access token fresh by refreshing it about one minute before it expires, on a
 * background thread started in onCreate. Each pass of the loop calls initData, which reads the
 * token and works out the wait into the shared duration field, then sleeps that long, then calls
 * refreshToken. refreshToken sends a blocking OkHttp request carrying the refresh token and saves
 * the returned TokenInfo through Helper.setTokenInfo. Both methods set the volatile stopRefresh
 * flag to end the loop when there is no usable token pair, when the refresh token is missing or
 * expired, or when a refresh fails with no wait left. onDestroy sets the flag and interrupts the
 * sleep.
 */
package com.dortatec.hb.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.net.OkGoConfig;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.TokenBean;
import com.dortatec.hb.mode.bean.TokenInfo;
import com.lzy.okgo.OkGo;

import java.util.Calendar;

import okhttp3.Request;
import okhttp3.Response;

public class RefreshTokenService extends Service {
    /**
     * One hour in milliseconds, 3600000; used as the wait while offline.
     */
    public static final int DEF_DURATION = 60 * 60 * 1000;
    private RefreshTokenThread refreshTokenThread;
    private volatile boolean stopRefresh;
    /**
     * Written by initData and refreshToken on the refresh thread and read by its sleep; 0 means
     * refresh at once.
     */
    private long duration = DEF_DURATION;
    /**
     * Read fresh by initData on each pass and then used by the refreshToken call that follows.
     */
    private TokenInfo tokenInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("start refresh token service");
        refreshTokenThread = new RefreshTokenThread();
        refreshTokenThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefresh = true;
        try {
            if (refreshTokenThread != null && refreshTokenThread.isAlive()) {
                refreshTokenThread.interrupt();
            }
        } catch (Exception e) {
            LogUtils.e("stop refresh token thread exception:" + e.getMessage());
        }
        LogUtils.d("stop refresh token service");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
    private class RefreshTokenThread extends Thread {
        @Override
        public void run() {
            while (!stopRefresh) {
                // The token is read again on each pass, so a token saved by the previous refresh
                // sets the next wait.
                initData();
                try {
                    Thread.sleep(duration);
                } catch (InterruptedException e) {
                    break;
                }
                // This still runs once after initData has set stopRefresh; the loop condition ends
                // the thread afterwards.
                refreshToken();
            }
        }
    }

    private void initData() {
        tokenInfo = Helper.getTokenInfo();
        if (tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getToken()) && !TextUtils.isEmpty(tokenInfo.getRefresh_token())) {
            //到期前1分钟就刷新token
            duration = Helper.parseTime(tokenInfo.getExpires_time()) - Calendar.getInstance().getTimeInMillis() - 60 * 1000;
            // Already inside the one-minute margin, so refresh at once, or wait the default
            // period while offline. E.g. expiry 30 s away gives 30000 - 60000 = -30000, clamped to 0.
            if (duration <= 0) {
                duration = NetworkUtils.isConnected() ? 0 : DEF_DURATION;
            }
        } else {
            // Without both tokens there is nothing to refresh, so the sleep is skipped and the
            // loop is told to end.
            duration = 0;
            stopRefresh = true;
        }
        LogUtils.d("refresh token duration=" + duration);
    }

    private void refreshToken() {
        LogUtils.d("refresh token");
        // Stops for good when the refresh token or its expiry time is missing, or when that expiry
        // time has already passed.
        if (tokenInfo == null || TextUtils.isEmpty(tokenInfo.getRefresh_token())
                || TextUtils.isEmpty(tokenInfo.getRefresh_expires_time())
                || Calendar.getInstance().getTimeInMillis() >= Helper.parseTime(tokenInfo.getRefresh_expires_time())) {
            duration = 0;
            stopRefresh = true;
            return;
        }
        if (!NetworkUtils.isConnected()) {
            if (duration <= 0) {
                duration = DEF_DURATION;
            }
            return;
        }
        boolean suc = false;
        try {
            // The refresh token goes in the query string and the current access token goes in a
            // Bearer Authorization header.
            Request request = new Request.Builder()
                    .url(OkGoConfig.url("user_auth/refresh_token") + "?refreshToken=" + tokenInfo.getRefresh_token())
                    .addHeader("Authorization", "Bearer " + Helper.getToken())
                    .build();
            // execute() blocks this worker thread until the response arrives; it never runs on the
            // main thread.
            Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                // string() reads the whole body and closes it.
                TokenBean tokenBean = JSON.parseObject(response.body().string(), TokenBean.class);
                if (tokenBean != null && tokenBean.suc()) {
                    suc = true;
                    Helper.setTokenInfo(tokenBean.getData());
                    LogUtils.d("refresh token suc");
                } else {
                    LogUtils.e("refresh token fail：" + NetHelper.getMsg(tokenBean));
                }
            } else {
                // On a failed status the body is closed here so the connection is released.
                if (response.body() != null) {
                    response.body().close();
                }
                LogUtils.e("refresh token fail");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("refresh token fail：" + e.getMessage());
        }
        // A failure stops the loop only when no wait was left, meaning the token was already
        // inside its one-minute margin. If time remained, the next pass recomputes the wait and
        // tries again.
        if (!suc && duration <= 0) {
            duration = 0;
            stopRefresh = true;
        }
    }
}
