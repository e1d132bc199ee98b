/*
 * Connects SharePosterDialog to its layout by looking up seven required views and casting each
 * into the dialog field of the same name. Only savePoster and share also get a
 * DebouncingOnClickListener forwarding to onClick. Only those two are kept here, so unbind can
 * remove their listeners. unbind works once: it nulls all seven dialog fields, including
 * contentLayout, which the dialog's network callback checks, and a second call throws
 * IllegalStateException.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.RoundRelativeLayout;

public class SharePosterDialog_ViewBinding implements Unbinder {
  private SharePosterDialog target;

  private View savePosterClick;
  private View shareClick;

  @UiThread
  public SharePosterDialog_ViewBinding(SharePosterDialog target) {
    // Searches from the window's decor view, so the dialog content must already be set on that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePosterDialog_ViewBinding(final SharePosterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, throwing on a missing id or a wrong view type
    // instead of leaving the field null.
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.coverImg, "field 'coverImg'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.minProgressQrCode = Utils.findRequiredViewAsType(source, R.id.minProgressQrCode, "field 'minProgressQrCode'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RoundRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.savePoster, "field 'savePoster' and method 'onClick'");
    target.savePoster = Utils.castView(view, R.id.savePoster, "field 'savePoster'", TextView.class);
    savePosterClick = view;
    // Debouncing keeps a rapid double tap from running onClick twice, which would otherwise save
    // the image or open ShareDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareClick = view;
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
    SharePosterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;
    target.headImg = null;
    target.nick = null;
    target.minProgressQrCode = null;
    target.contentLayout = null;
    target.savePoster = null;
    target.share = null;

    savePosterClick.setOnClickListener(null);
    savePosterClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
  }
}
