/*
 * Connects ShareDialog to its inflated layout. Each of the three ids is looked up as a required
 * view, cast into the matching dialog field, and given a DebouncingOnClickListener that forwards
 * to ShareDialog.onClick. The views are also kept in this object's own fields so unbind can detach
 * those listeners later. unbind can run once: it nulls the dialog's fields and this object's
 * references, and a second call throws IllegalStateException.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View wechatFriendsClick;
  private View wechatCircleClick;
  private View cancelClick;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the dialog window's decor view as the search root, so the content must already be set
    // on that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent, so a layout
    // without this id stops binding here.
    view = Utils.findRequiredView(source, R.id.wechatFriendsLayout, "field 'wechatFriendsLayout' and method 'onClick'");
    target.wechatFriendsLayout = Utils.castView(view, R.id.wechatFriendsLayout, "field 'wechatFriendsLayout'", LinearLayout.class);
    wechatFriendsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatCircleLayout, "field 'wechatCircleLayout' and method 'onClick'");
    target.wechatCircleLayout = Utils.castView(view, R.id.wechatCircleLayout, "field 'wechatCircleLayout'", LinearLayout.class);
    wechatCircleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of touching
    // already nulled views.
    this.target = null;

    target.wechatFriendsLayout = null;
    target.wechatCircleLayout = null;
    target.cancel = null;

    wechatFriendsClick.setOnClickListener(null);
    wechatFriendsClick = null;
    wechatCircleClick.setOnClickListener(null);
    wechatCircleClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
  }
}
