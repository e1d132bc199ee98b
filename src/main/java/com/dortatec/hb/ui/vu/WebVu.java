/*
 * Inflates the web page screen and binds its progress-showing WebView and title bar. Right after
 * binding it wipes the WebView's cache, history and form data, so each page starts without
 * leftovers from earlier pages. The owner loads content through the public webView field and sets
 * the heading with setTitle.
 */
package com.dortatec.hb.ui.vu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.ui.view.ProgressWebView;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class WebVu implements Vu {
    @BindView(R.id.webView)
    public ProgressWebView webView;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_web, container, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget() {
        // Passing true removes the cached files on disk as well as those held in memory.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
    }

    public void setTitle(String title) {
        titleBarLayout.setTitle(title);
    }
}
