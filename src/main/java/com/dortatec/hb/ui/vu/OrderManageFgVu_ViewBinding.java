/*
 * Binds the nine views of an OrderManageFgVu from a source view by resource id, and clears them
 * again on unbind. Each lookup in the constructor must find a view of the stated class, or
 * construction stops with an exception. unbind works only once, because it nulls target and throws
 * IllegalStateException when called again.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OrderManageFgVu_ViewBinding implements Unbinder {
  private OrderManageFgVu target;

  @UiThread
  public OrderManageFgVu_ViewBinding(OrderManageFgVu target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    // The id fom_refresh_layout differs from the field name fomRefreshLayout. The description
    // string names the field, so a missing view is reported against fomRefreshLayout.
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.seller = Utils.findRequiredViewAsType(source, R.id.seller, "field 'seller'", TextView.class);
    target.selectSellerLayout = Utils.findRequiredViewAsType(source, R.id.selectSellerLayout, "field 'selectSellerLayout'", RelativeLayout.class);
    target.keywords = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'keywords'", EditText.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.printAll = Utils.findRequiredViewAsType(source, R.id.printAll, "field 'printAll'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageFgVu target = this.target;
    // A null target means unbind has already run; throwing here makes a repeat call an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's list of fields, so any field added there must also be nulled here.
    target.contentView = null;
    target.fomRefreshLayout = null;
    target.noDataView = null;
    target.seller = null;
    target.selectSellerLayout = null;
    target.keywords = null;
    target.topLayout = null;
    target.printAll = null;
    target.bottomLayout = null;
  }
}
