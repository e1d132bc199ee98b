/*
 * Wraps Alipay account authorisation and payment for one activity at a time, turning SDK results
 * into toasts and EventBus events. getInstance must run first, because it stores the activity in a
 * shared static weak reference that author, simpleAuthor and pay all read. author and pay run the
 * blocking SDK call on a new thread and hand the result map to a static handler, which shows a
 * message and posts the event. simpleAuthor instead gets its result through a callback that posts
 * directly. If the activity has been collected, these calls do nothing and no event is posted.
 */
package com.dortatec.hb.common.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.mode.event.AliAuthorResultEvent;
import com.dortatec.hb.mode.event.PayResultEvent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝操作类
 */
public class AliUtil {
    private static AliUtil aliUtil;
    private static final int MSG_ALI_AUTHOR = 100;
    private static final int MSG_ALI_PAY = 101;
    /**
     * Created once with the no-argument constructor, so it processes messages on the looper of the
     * thread that made the first getInstance call.
     */
    private static AliHandler handler;
    /**
     * Replaced on every getInstance call, so pending and future work only ever uses the most
     * recently passed activity.
     */
    private static WeakReference<Activity> actReference;

    public static AliUtil getInstance(Activity activity) {
        // A null activity is rejected with a RuntimeException before any shared state changes.
        if (activity == null) throw new RuntimeException("activity is null!");
        // Double-checked creation under the class lock; the handler is built together with the
        // singleton.
        if (aliUtil == null) {
            synchronized (AliUtil.class) {
                if (aliUtil == null) {
                    aliUtil = new AliUtil();
                    handler = new AliHandler();
                }
            }
        }
        if (null != actReference) {
            actReference.clear();
            actReference = null;
        }
        actReference = new WeakReference<Activity>(activity);
        return aliUtil;
    }

    /**
     * 支付宝账号授权操作
     */
    public void author(final String authorInfo) {
        // An empty request returns silently, so no result event is ever posted for it.
        if (TextUtils.isEmpty(authorInfo)) {
            return;
        }
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // The activity is read when the thread runs; if it has been collected by then,
                // authorisation is skipped and no message is sent.
                if (actReference != null && actReference.get() != null) {
                    AuthTask authTask = new AuthTask(actReference.get());
                    //调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authorInfo, true);
                    Message msg = new Message();
                    msg.what = MSG_ALI_AUTHOR;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 新版授权登录
     * 将获取 auth_code 的 URL 作为 loginUrl 传入本接口，结果通过 AliAuthorResultEvent 返回
     */
    public void simpleAuthor(String loginUrl) {
        // Does nothing when no live activity is held; otherwise the result arrives later through
        // openAuthCallback.
        if (actReference != null && actReference.get() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("url", loginUrl);
            new OpenAuthTask(actReference.get()).execute(
                    "wm_alipy", OpenAuthTask.BizType.AccountAuth,
                    params, openAuthCallback, true);
        }
    }

    /**
     * Result code 9000 counts as success and its auth_code is read from the bundle; any other code
     * posts failure with an empty code. Unlike author, no toast is shown and the activity state is
     * not checked.
     */
    private final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String memo, Bundle bundle) {
            String authorCode;
            boolean isSuc;
            if (resultCode == 9000) {
                authorCode = bundle.getString("auth_code");
                LogUtils.d(String.format("支付宝授权成功，结果码: %s\n结果信息: %s\n结果数据: %s",
                        resultCode, memo, bundleToString(bundle)));
                isSuc = true;
            } else {
                authorCode = "";
                isSuc = false;
                LogUtils.d(String.format("支付宝授权失败，结果码: %s\n结果信息: %s\n结果数据: %s",
                        resultCode, memo, bundleToString(bundle)));
            }
            EventBus.getDefault().post(new AliAuthorResultEvent(isSuc, authorCode));
        }
    };

    /**
     * Renders each bundle entry as key=>value on its own line for logging; a null bundle becomes
     * the text null.
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        final StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    public void pay(final String orderInfo) {
        // Empty order data is only logged as an error; no PayResultEvent follows.
        if (TextUtils.isEmpty(orderInfo)) {
            LogUtils.e("支付宝支付参数为空，请检查！");
            return;
        }
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (actReference != null && actReference.get() != null) {
                    PayTask alipay = new PayTask(actReference.get());
                    // payV2 blocks until the SDK returns, which is why it runs on its own thread;
                    // the result map goes to the handler for interpretation.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = MSG_ALI_PAY;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private static class AliHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results that arrive after the activity is gone, finishing or destroyed are dropped
            // with no toast or event, so listeners may never hear back.
            if (actReference == null || actReference.get() == null || actReference.get().isFinishing() ||
                    actReference.get().isDestroyed()) return;
            switch (msg.what) {
                case MSG_ALI_AUTHOR:
                    @SuppressWarnings("unchecked")
                    AliAuthResult aliAuthResult = new AliAuthResult((Map<String, String>) msg.obj, true);

                    String aliAuthorResult;
                    boolean isAliAuthorSuccess;
                    String authCode;

                    // Success needs both status 9000 and result code 200. On failure, a missing
                    // auth code is shown as cancellation and a present one as failure, and the
                    // event then carries an empty code.
                    if (TextUtils.equals(aliAuthResult.getResultStatus(), "9000")
                            && TextUtils.equals(aliAuthResult.getResultCode(), "200")) {
                        // 授权成功
                        aliAuthorResult = Helper.getStr(R.string.author_suc);
                        authCode = aliAuthResult.getAuthCode();
                        isAliAuthorSuccess = true;
                    } else {
                        isAliAuthorSuccess = false;
                        authCode = "";
                        // 授权失败
                        if (TextUtils.isEmpty(aliAuthResult.getAuthCode())) {
                            aliAuthorResult = Helper.getStr(R.string.author_cancel);
                        } else {
                            aliAuthorResult = Helper.getStr(R.string.author_fail);
                        }
                    }
                    Helper.showToast(aliAuthorResult);
                    LogUtils.d("支付宝授权结果：" + aliAuthorResult);
                    EventBus.getDefault().post(new AliAuthorResultEvent(isAliAuthorSuccess, authCode));
                    break;
                case MSG_ALI_PAY:
                    @SuppressWarnings("unchecked")
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);

                    String aliPayResultStatus = aliPayResult.getResultStatus();

                    String aliPayResultInfo;
                    boolean isAliPaySuccess;

                    // Only status 9000 counts as paid; 6001 and 8000 pick the cancel and
                    // confirming messages but still post failure, and any other status shows the
                    // fail message.
                    if (TextUtils.equals(aliPayResultStatus, "9000")) {
                        // 支付成功
                        aliPayResultInfo = Helper.getStr(R.string.pay_suc);
                        isAliPaySuccess = true;
                    } else {
                        isAliPaySuccess = false;
                        // 支付未成功
                        if (TextUtils.equals(aliPayResultStatus, "6001")) {
                            aliPayResultInfo = Helper.getStr(R.string.pay_cancel);
                        } else if (TextUtils.equals(aliPayResultStatus, "8000")) {
                            aliPayResultInfo = Helper.getStr(R.string.pay_result_confirming);
                        } else {
                            aliPayResultInfo = Helper.getStr(R.string.pay_fail);
                        }
                    }
                    Helper.showToast(aliPayResultInfo);
                    LogUtils.d("支付宝支付结果：" + aliPayResultInfo);
                    // The event carries the fixed channel name alipay and a success flag.
                    EventBus.getDefault().post(new PayResultEvent("alipay", isAliPaySuccess));
                    break;
                default:
                    break;
            }
        }
    }
}
