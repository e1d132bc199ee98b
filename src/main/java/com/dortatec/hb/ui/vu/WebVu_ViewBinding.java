/*
 * Looks up the web view and title bar under WebVu's root by id, failing if either is missing or of
 * another type, and sets both fields to null on unbind. A second unbind throws, because the first
 * drops the stored target before clearing the fields.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.ProgressWebView;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class WebVu_ViewBinding implements Unbinder {
  private WebVu target;

  @UiThread
  public WebVu_ViewBinding(WebVu target, View source) {
    this.target = target;

    // webView is public on WebVu, so callers can reach it directly once this constructor has run.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleBarLayout = null;
  }
}
