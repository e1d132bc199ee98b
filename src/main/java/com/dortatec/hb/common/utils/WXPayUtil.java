package com.dortatec.hb.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.mode.bean.PayInfo;
import com.dortatec.hb.mode.event.PayResultEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay. The result comes back to wxapi.WXPayEntryActivity, which posts it as a
 * PayResultEvent tagged "weixin".
 */
public class WXPayUtil {

    public static final String APP_ID = "";// WeChat open platform app id

    /**
     * @param payParam the server's JSON with WeChat's app pay fields appid, partnerid, prepayid,
     *                 package, noncestr, timestamp and sign
     */
    public static void pay(Activity activity, String payParam) {
        if (activity == null || TextUtils.isEmpty(payParam)) {
            LogUtils.e("wechat pay: no activity or empty pay param");
            return;
        }
        JSONObject json;
        try {
            json = JSON.parseObject(payParam);
        } catch (Exception e) {
            LogUtils.e("wechat pay param is not JSON: " + e.getMessage());
            return;
        }
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
        // sendReq fails when WeChat is missing or the request is incomplete; no result would come,
        // so the failure is reported as WXPayEntryActivity reports a failed answer.
        if (!api.sendReq(req)) {
            LogUtils.e("wechat pay request not sent");
            Helper.showToast(R.string.pay_fail);
            EventBus.getDefault().post(new PayResultEvent(PayInfo.P_T_WECHAT, false));
        }
    }
}
