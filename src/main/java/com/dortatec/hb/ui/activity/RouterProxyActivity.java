/*
 * Hands URI routing requests to the router library. On creation it sets its layout and passes
 * itself to DefaultUriRequest.startFromProxyActivity. The completion listener logs the full
 * request on both success and error and then finishes this activity. Either outcome therefore
 * closes the screen once routing reports back.
 */
package com.dortatec.hb.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

public class RouterProxyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_proxy);
        DefaultUriRequest.startFromProxyActivity(this, new OnCompleteListener() {
            @Override
            public void onSuccess(@NonNull UriRequest request) {
                LogUtils.e(request.toFullString());
                finish();
            }

            @Override
            public void onError(@NonNull UriRequest request, int resultCode) {
                LogUtils.e(request.toFullString());
                finish();
            }
        });
    }

}
