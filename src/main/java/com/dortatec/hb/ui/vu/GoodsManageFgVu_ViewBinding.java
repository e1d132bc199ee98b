/*
 * Binds GoodsManageFgVu's RecyclerView and refresh layout by id and later clears them. The
 * constructor assigns both views directly into the target's package-private fields. unbind is
 * reached through the Unbinder the Vu keeps; it nulls both fields and refuses a second call.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class GoodsManageFgVu_ViewBinding implements Unbinder {
  private GoodsManageFgVu target;

  @UiThread
  public GoodsManageFgVu_ViewBinding(GoodsManageFgVu target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    // The id fom_refresh_layout maps to the camel-cased field fomRefreshLayout; the quoted
    // description is what an error message would name.
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageFgVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.fomRefreshLayout = null;
  }
}
