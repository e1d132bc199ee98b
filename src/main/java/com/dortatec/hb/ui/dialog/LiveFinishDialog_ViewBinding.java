/*
 * Connects LiveFinishDialog's annotated fields to the views in a given root and routes clicks on
 * the commit view to the dialog's onClick. unbind later clears those references. The one-argument
 * constructor searches the dialog window's decor view. The two-argument constructor searches
 * whatever root it is given. Each lookup fails with an exception when the id is missing or the
 * view has the wrong type, and the exception message names the field.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class LiveFinishDialog_ViewBinding implements Unbinder {

  private LiveFinishDialog target;

  /**
   * Holds the commit view so that unbind can detach its click listener.
   */
  private View view2131296403;

  @UiThread
  public LiveFinishDialog_ViewBinding(LiveFinishDialog target) {
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveFinishDialog_ViewBinding(final LiveFinishDialog target,View source) {
      this.target = target;

    View   view = source;
      target.nick = Utils.findRequiredViewAsType(view, R.id.nick, "field 'nick'", TextView.class);
      target.liveTime = Utils.findRequiredViewAsType(view, R.id.liveTime, "field 'liveTime'", TextView.class);
      target.totalSalesMoney = Utils.findRequiredViewAsType(view, R.id.totalSalesMoney, "field 'totalSalesMoney'", TextView.class);
      target.dealOrder = Utils.findRequiredViewAsType(view, R.id.dealOrder, "field 'dealOrder'", TextView.class);
      target.totalAudience = Utils.findRequiredViewAsType(view, R.id.totalAudience, "field 'totalAudience'", TextView.class);
      target.addFans = Utils.findRequiredViewAsType(view, R.id.addFans, "field 'addFans'", TextView.class);
      target.totalCouponMoney = Utils.findRequiredViewAsType(view, R.id.totalCouponMoney, "field 'totalCouponMoney'", TextView.class);
      target.problem = Utils.findRequiredViewAsType(view, R.id.problem, "field 'problem'", EditText.class);
    // The commit view is first fetched untyped because the same view both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(view, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131296403 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
      LiveFinishDialog target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nick = null;
    target.liveTime = null;
    target.totalSalesMoney = null;
    target.dealOrder = null;
    target.totalAudience = null;
    target.addFans = null;
    target.totalCouponMoney = null;
    target.problem = null;
    target.commit = null;

    // Detaching the listener stops a later click from reaching a dialog whose fields are already
    // cleared.
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
