package com.dortatec.hb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.WXPayUtil;
import com.dortatec.hb.mode.bean.PayInfo;
import com.dortatec.hb.mode.event.PayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen (fixed name <package>.wxapi.WXPayEntryActivity) with the result of
 * WXPayUtil.pay. The result is shown as a toast and posted as a PayResultEvent tagged "weixin",
 * like AliUtil does for Alipay; then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXPayUtil.APP_ID);
        // An intent that is not a WeChat response brings no onResp, so close at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean suc = resp.errCode == BaseResp.ErrCode.ERR_OK;
            if (suc) {
                Helper.showToast(R.string.pay_suc);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Helper.showToast(R.string.pay_cancel);
            } else {
                Helper.showToast(R.string.pay_fail);
            }
            EventBus.getDefault().post(new PayResultEvent(PayInfo.P_T_WECHAT, suc));
        }
        finish();
    }
}
