/*
 * Wires each annotated field of VerifyShopFgVu to the view with the matching id under the inflated
 * root, and clears those fields again on unbind. The constructor fills every field at bind time,
 * so a layout that lacks one of these ids, or holds a different view type there, fails at that
 * point. unbind may run only once; after it the target reference is dropped.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class VerifyShopFgVu_ViewBinding implements Unbinder {
  private VerifyShopFgVu target;

  @UiThread
  public VerifyShopFgVu_ViewBinding(VerifyShopFgVu target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyShopFgVu target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchLayout = null;
    target.contentView = null;
    target.fomRefreshLayout = null;
    target.noDataView = null;
  }
}
