/*
 * Looks up eleven views in an inflated layout and stores each one in the matching package-visible
 * field of a MyTeamVu, then clears those fields again on unbind. The constructor does all the
 * binding at once, so the source view must already hold every listed id, and unbind may run only
 * once per instance.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyTeamVu_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private MyTeamVu target;

  @UiThread
  public MyTeamVu_ViewBinding(MyTeamVu target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; the quoted field name
    // only labels the exception ButterKnife throws when it does not.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.memberNum = Utils.findRequiredViewAsType(source, R.id.memberNum, "field 'memberNum'", TextView.class);
    target.keywords = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'keywords'", EditText.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamVu target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance is marked released, while the local copy is still
    // used below.
    this.target = null;

    // Dropping the view references lets the views be collected even while the target object lives
    // on.
    target.titleBarLayout = null;
    target.headImg = null;
    target.nick = null;
    target.userId = null;
    target.infoLayout = null;
    target.role = null;
    target.memberNum = null;
    target.keywords = null;
    target.contentView = null;
    target.fomRefreshLayout = null;
    target.noDataView = null;
  }
}
