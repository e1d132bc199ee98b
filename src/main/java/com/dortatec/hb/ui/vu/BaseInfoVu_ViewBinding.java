/*
 * Fills BaseInfoVu's four view fields from an inflated layout and clears them again. The
 * constructor resolves each id under the given root with a required type check. unbind nulls the
 * same fields once and fails on a repeat call.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.SettingItemView;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class BaseInfoVu_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private BaseInfoVu target;

  @UiThread
  public BaseInfoVu_ViewBinding(BaseInfoVu target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with the quoted field name in
    // the message, so the layout and the field types must stay in step.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'headerImg'", ImageView.class);
    target.headerImgLayout = Utils.findRequiredViewAsType(source, R.id.headerImgLayout, "field 'headerImgLayout'", RelativeLayout.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", SettingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoVu target = this.target;
    // Rejects a second unbind because target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.headerImg = null;
    target.headerImgLayout = null;
    target.nick = null;
  }
}
