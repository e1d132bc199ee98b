/*
 * Binds the seven views of a RedPackageRecordsVu to the target's fields by id, including the grid,
 * the refresh layout and the empty-state view that its initWidget configures right after. unbind
 * releases them, and only the first call succeeds.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RedPackageRecordsVu_ViewBinding implements Unbinder {
  /**
   * The screen being bound; unbind empties it, and later calls use that null to detect that the
   * bindings are gone.
   */
  private RedPackageRecordsVu target;

  @UiThread
  public RedPackageRecordsVu_ViewBinding(RedPackageRecordsVu target, View source) {
    this.target = target;

    // Each lookup throws immediately if the view is absent from the layout or of another type,
    // naming the field in the error.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    // The view id uses underscores, but the field name does not; the quoted text names the field.
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageRecordsVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a repeated unbind fails the null check
    // above.
    this.target = null;

    target.titleBarLayout = null;
    target.headImg = null;
    target.nick = null;
    target.info = null;
    target.contentView = null;
    target.fomRefreshLayout = null;
    target.noDataView = null;
  }
}
