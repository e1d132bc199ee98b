/*
 * WebView with JavaScript turned on and a bridge object that page scripts reach as native; every
 * constructor sets this up through initWebView. Scripts can call showMsg to show a toast, read the
 * app's version name and code, and call scanImg, which posts a ScanImgEvent on EventBus for other
 * code to handle. loadRichText shows an HTML string instead of loading a URL.
 */
package com.dortatec.hb.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.event.ScanImgEvent;
import com.yuyh.library.imgsel.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
        initWebView();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts call Native's @JavascriptInterface methods as native.showMsg(...),
        // native.getVersion() and so on.
        addJavascriptInterface(new Native(),"native");
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        setWebViewClient(new WebViewClient());
    }

    public void loadRichText(String content) {
        // Loads the string as UTF-8 HTML with an empty base URL and no history URL, so no page
        // address is fetched.
        loadDataWithBaseURL("", content, "text/html", "utf-8", null);
    }

    class Native {
        @JavascriptInterface
        public void showMsg(final String msg){
            if (TextUtils.isEmpty(msg)){
                return;
            }
            LogUtils.d("[showMsg]-->" + msg);
            // Bridge methods run on a WebView background thread, so the toast is posted to the UI
            // thread. With a context that is not an Activity, no toast is shown.
            if (getContext() != null && getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Helper.showToast(msg);
                    }
                });
            }
        }

        @JavascriptInterface
        public String getVersion(){
            LogUtils.d("[getVersion]-->" + AppUtils.getAppVersionName());
            return AppUtils.getAppVersionName();
        }

        @JavascriptInterface
        public int getVersionCode(){
            LogUtils.d("[getVersionCode]-->" + AppUtils.getAppVersionCode());
            return AppUtils.getAppVersionCode();
        }

        @JavascriptInterface
        public void scanImg(String picUrl){
            LogUtil.d("[scanImg]-->" + picUrl);
            // This also runs on the bridge thread; EventBus delivers the event to each subscriber
            // according to its thread mode.
            EventBus.getDefault().post(new ScanImgEvent(picUrl));
        }
    }
}
