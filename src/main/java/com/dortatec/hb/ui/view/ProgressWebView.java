/*
 * A web view with a thin horizontal progress bar over its top edge, a cached page title, and its
 * own handling of links and downloads. init is called from every constructor; it adds the bar and
 * installs the chrome client, the web view client and a download listener. The chrome client moves
 * the bar with the loading progress and records each page title, passing it on to an optional
 * RefreshInfo. The web view client lets the WebView load only http, https and ftp addresses and
 * hands every other scheme to openAppByDeepLink. Downloads go to an external activity, and
 * onScrollChanged keeps the bar at the top of the visible area.
 */
package com.dortatec.hb.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.base.BaseApp;

import java.util.List;

public class ProgressWebView extends BaseWebView {

    private ProgressBar progressbar;
    private RefreshInfo refreshInfo;
    private String webTitle;

    public ProgressWebView(Context context) {
        super(context);
        init();
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressWarnings("deprecation")
    public void init() {
        progressbar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // The bar is full width, 3 px high and starts at position 0,0. It uses AbsoluteLayout
        // params because it is a child of the web view, and its x and y are updated later on
        // scroll.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0));

        addView(progressbar);
        setWebViewClient(new MyWebViewClient());
        setWebChromeClient(new MyWebChromeClient());
        // Download links are not fetched inside the view; the URL is passed to downloadByBrowser.
        setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                downloadByBrowser(url);
            }
        });
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value makes it visible again, so the next page
            // load brings it back.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Stored for getTitle, which returns null until the first title arrives.
            webTitle = title;
            if (refreshInfo != null) {
                refreshInfo.refresh(title);
            }
        }
    }

    public static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning the default result lets the WebView load web addresses itself.
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // Returning true stops the WebView from loading the URL, whether or not an app was
            // opened.
            openAppByDeepLink(url);
            return true;

        }
    }

    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the view's context is not an
        // activity. If no activity can handle the URL, the failure is only logged.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("no activity to handle download:" + e.getMessage());
        }
    }

    private static boolean isInstalledApp(String deeplink) {
        try {
            Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An app counts as installed when at least one activity resolves the intent with
            // MATCH_DEFAULT_ONLY; any exception is logged and gives false.
            List<ResolveInfo> infos = BaseApp.getInstance().getPackageManager().queryIntentActivities(action, PackageManager.MATCH_DEFAULT_ONLY);
            if (infos != null && infos.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("check app install by deepLink exception:" + e.getMessage());
            return false;
        }
        return false;
    }

    public static boolean openAppByDeepLink(String deeplink) {
        // Empty or null links return false without resolving anything.
        if (TextUtils.isEmpty(deeplink)) {
            return false;
        }
        try {
            boolean isInstalledApp = isInstalledApp(deeplink);
            if (isInstalledApp) {
                LogUtils.d("installed app, open app");
                Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The activity is started from the application instance, which needs NEW_TASK
                // because it is not an activity.
                BaseApp.getInstance().startActivity(action);
                return true;
            } else {
                LogUtils.e("app not installed");
                return false;
            }
        } catch (Exception e) {
            LogUtils.e("open app exception:" + e.getMessage());
            return false;
        }
    }

    public String getTitle() {
        return webTitle;
    }

    public interface RefreshInfo {
        void refresh(String title);
    }

    public void setRefreshInfo(RefreshInfo refreshInfo) {
        this.refreshInfo = refreshInfo;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // These are the x/y params set in init. Writing the new scroll offsets into them keeps the
        // bar pinned to the top of the visible area instead of scrolling away with the content.
        LayoutParams layoutParams = (LayoutParams) progressbar.getLayoutParams();
        layoutParams.x = l;
        layoutParams.y = t;
        progressbar.setLayoutParams(layoutParams);

        super.onScrollChanged(l, t, oldl, oldt);
    }
}
