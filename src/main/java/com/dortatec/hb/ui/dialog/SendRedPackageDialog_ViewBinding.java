/*
 * Fills SendRedPackageDialog's tab bar, pager and three text views from a root view, and clears
 * them in unbind. None of these views gets a click listener here, so binding is lookup only and
 * unbind only nulls the five fields.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class SendRedPackageDialog_ViewBinding implements Unbinder {
  private SendRedPackageDialog target;

  @UiThread
  public SendRedPackageDialog_ViewBinding(SendRedPackageDialog dialog) {
    // Uses the dialog window's decor view as the root to search.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public SendRedPackageDialog_ViewBinding(SendRedPackageDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'rules'", TextView.class);
    target.vLine = Utils.findRequiredViewAsType(source, R.id.vLine, "field 'vLine'", TextView.class);
    target.records = Utils.findRequiredViewAsType(source, R.id.records, "field 'records'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRedPackageDialog target = this.target;
    // Stops a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rules = null;
    target.vLine = null;
    target.records = null;
    target.viewPager = null;
  }
}
