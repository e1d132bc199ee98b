/*
 * Connects HelpOpenVipDialog's ButterKnife fields to views in a layout and routes clicks on
 * confirm and close to the dialog's onClick. The one-argument constructor uses the dialog window's
 * decor view as the root. The two-argument constructor looks up each view by id and fails if a
 * view is missing or has the wrong type. unbind undoes this once: it nulls the dialog's fields and
 * removes both click listeners.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class HelpOpenVipDialog_ViewBinding implements Unbinder {
  private HelpOpenVipDialog target;

  /**
   * Kept so unbind can remove the confirm listener; the next field does the same for close.
   */
  private View view2131296409;

  private View view2131296397;

  @UiThread
  public HelpOpenVipDialog_ViewBinding(HelpOpenVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpOpenVipDialog_ViewBinding(final HelpOpenVipDialog target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296409 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling onClick, so a double
    // tap on confirm does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpOpenVipDialog target = this.target;
    // Because target is cleared first, a second call fails here instead of running on nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.contentView = null;
    target.confirm = null;
    target.close = null;

    // Removing the listeners stops these views from calling back into a dialog that is no longer
    // bound.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
