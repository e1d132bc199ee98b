/*
 * Hosts a WebView that shows one of three kinds of content, chosen by the TYPE intent extra: a
 * remote link, an HTML string from the RICH_TEXT extra, or an asset file named by ASSETS_RES_NAME.
 * init reads all extras, wires up the page client, the download listener and the title callback,
 * then loads by type. The title bar shows the passed title, or else the page's own title reported
 * through refresh.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.ui.view.ProgressWebView;
import com.dortatec.hb.ui.vu.WebVu;
import com.umeng.analytics.MobclickAgent;

/**
 * @className: WebActivity
 * @Description: web页面承载界面
 */
public class WebActivity extends BasePresenterActivity<WebVu> implements DownloadListener,
        ProgressWebView.RefreshInfo {

    /**
     * Callers put the URL, TITLE, TYPE, ASSETS_RES_NAME and RICH_TEXT keys in the starting intent;
     * init reads each of them.
     */
    public static final String URL = "url";

    public static final String TITLE = "title";

    public static final String TYPE = "type";

    //web链接加载方式
    public static final int TYPE_LINK = 0;
    //富文本编辑器内容
    public static final int TYPE_RICH_TEXT = 1;
    //assets目录下文件加载方式
    public static final int TYPE_ASSETS = 2;
    //网页链接
    private String url;
    //网页标题
    private String title;
    //web页面加载的类型
    private int type;
    //assets目录下文件名
    public static final String ASSETS_RES_NAME = "assetsResName";
    //assets加载的文件
    public static final String ASSETS = "file:///android_asset/";
    //assets目录下文件名
    private String assetsResName;
    //富文本内容
    public static final String RICH_TEXT = "richText";
    //富文本内容
    private String richText;
    // 完成标志
    private boolean finishFlag = true;

    @Override
    protected Class<WebVu> getVuClass() {
        return WebVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        // Pairs with MobclickAgent.onPause in beforePause so Umeng can track the page session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键优先在网页内后退
        if (keyCode == KeyEvent.KEYCODE_BACK && vu.webView.canGoBack()) {
            vu.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 初始化控件
     */
    private void init() {
        vu.webView.setRefreshInfo(this);
        if (getIntent() != null) {
            title = getIntent().getStringExtra(TITLE);
            // A missing TYPE extra reads as 0, which is TYPE_LINK.
            type = getIntent().getIntExtra(TYPE, 0);
            url = getIntent().getStringExtra(URL);
            assetsResName = getIntent().getStringExtra(ASSETS_RES_NAME);
            richText = getIntent().getStringExtra(RICH_TEXT);
        }
        // The title may be null here; refresh fills it with the page's title later.
        vu.setTitle(title);
        vu.webView.setDownloadListener(this);
        vu.webView.setWebViewClient(new ProgressWebView.MyWebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                finishFlag = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webError();
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                super.onReceivedSslError(view, handler, error);
                // cancel() stops loading a page with a certificate error instead of proceeding.
                // The failure is only logged.
                handler.cancel();
                webError();
            }
        });

        switch (type) {
            case TYPE_LINK:
                // An empty link loads nothing and leaves a blank page; the url is logged either
                // way.
                if (!TextUtils.isEmpty(url)) {
                    vu.webView.loadUrl(url);
                }
                LogUtils.d("url-->" + url);
                break;
            case TYPE_RICH_TEXT:
                // Wide rich text is fitted to the screen width by combining a single-column
                // layout, wide viewport and overview mode.
                vu.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                vu.webView.getSettings().setUseWideViewPort(true);
                vu.webView.getSettings().setLoadWithOverviewMode(true);
                // The HTML string is loaded directly with an empty base URL and no history URL.
                vu.webView.loadDataWithBaseURL("", richText, "text/html", "utf-8", null);
                break;
            case TYPE_ASSETS:
                // The file name is appended to the asset root; for example "help.html" opens
                // ASSETS + "help.html".
                vu.webView.loadUrl(ASSETS + assetsResName);
                LogUtils.d("url-->" + ASSETS + assetsResName);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        // 交给系统浏览器处理下载
        url = !url.startsWith("http://") && !url.startsWith("https://") ? "http://" + url : url;
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("打开内置浏览器失败");
        }
    }

    @Override
    public void refresh(String title) {
        // The title is filled only when none came from the intent or from an earlier page. Once it
        // is set, later pages do not change it.
        if (TextUtils.isEmpty(this.title)) {
            this.title = title;
            vu.setTitle(title);
        }
    }

    private void webError() {
        LogUtils.e("webError");
    }

}
