/*
 * Binds LivingTipsView's child fields by id and attaches its click handling, then undoes both in
 * unbind. The constructor finds each required view in source, casts contentLayout to LinearLayout
 * and registers a debouncing listener on it that forwards taps to target.onClick. unbind may run
 * once. It clears the fields and removes the listener.
 */
package com.dortatec.hb.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class LivingTipsView_ViewBinding implements Unbinder {
  private LivingTipsView target;

  /**
   * Held so that unbind can still detach the listener after target's contentLayout field has been
   * nulled.
   */
  private View boundContentLayoutView;

  @UiThread
  public LivingTipsView_ViewBinding(LivingTipsView target) {
    this(target, target);
  }

  @UiThread
  public LivingTipsView_ViewBinding(final LivingTipsView target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout' and method 'onClick'");
    target.contentLayout = Utils.castView(view, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    boundContentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingTipsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nick = null;
    target.desc = null;
    target.contentLayout = null;

    // Removing the listener stops later taps from reaching a view whose fields are already null.
    boundContentLayoutView.setOnClickListener(null);
    boundContentLayoutView = null;
  }
}
