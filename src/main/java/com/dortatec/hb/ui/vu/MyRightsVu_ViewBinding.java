/*
 * Looks up the twenty-two view fields of a MyRightsVu in an inflated layout, stores each in its
 * matching field, and clears them all later. The constructor does every lookup at once, and unbind
 * undoes them in the same field order. A bound field added to MyRightsVu has to appear in both
 * places, or it is either never set or never released.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyRightsVu_ViewBinding implements Unbinder {
  private MyRightsVu target;

  /**
   * UiThread marks the constructor as meant for the main thread, where the view hierarchy is read.
   */
  @UiThread
  public MyRightsVu_ViewBinding(MyRightsVu target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class. The quoted field
    // name goes into that error, so a broken layout points straight at the field.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    // These twelve rights views are bound as fields, and setMyVipRights also finds the same views
    // again by resource name, so both routes rely on these ids existing in the layout.
    target.vip1RightsName = Utils.findRequiredViewAsType(source, R.id.vip1RightsName, "field 'vip1RightsName'", TextView.class);
    target.vip1RightsStock = Utils.findRequiredViewAsType(source, R.id.vip1RightsStock, "field 'vip1RightsStock'", TextView.class);
    target.vip1RightsLayout = Utils.findRequiredViewAsType(source, R.id.vip1RightsLayout, "field 'vip1RightsLayout'", LinearLayout.class);
    target.vip2RightsName = Utils.findRequiredViewAsType(source, R.id.vip2RightsName, "field 'vip2RightsName'", TextView.class);
    target.vip2RightsStock = Utils.findRequiredViewAsType(source, R.id.vip2RightsStock, "field 'vip2RightsStock'", TextView.class);
    target.vip2RightsLayout = Utils.findRequiredViewAsType(source, R.id.vip2RightsLayout, "field 'vip2RightsLayout'", LinearLayout.class);
    target.vip4RightsName = Utils.findRequiredViewAsType(source, R.id.vip4RightsName, "field 'vip4RightsName'", TextView.class);
    target.vip4RightsStock = Utils.findRequiredViewAsType(source, R.id.vip4RightsStock, "field 'vip4RightsStock'", TextView.class);
    target.vip4RightsLayout = Utils.findRequiredViewAsType(source, R.id.vip4RightsLayout, "field 'vip4RightsLayout'", LinearLayout.class);
    target.vip6RightsName = Utils.findRequiredViewAsType(source, R.id.vip6RightsName, "field 'vip6RightsName'", TextView.class);
    target.vip6RightsStock = Utils.findRequiredViewAsType(source, R.id.vip6RightsStock, "field 'vip6RightsStock'", TextView.class);
    target.vip6RightsLayout = Utils.findRequiredViewAsType(source, R.id.vip6RightsLayout, "field 'vip6RightsLayout'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", TextView.class);
    target.openLayout = Utils.findRequiredViewAsType(source, R.id.openLayout, "field 'openLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRightsVu target = this.target;
    // The target is read into a local and the field is nulled before any clearing, so a second
    // unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the MyRightsVu's hold on the views, so any use of them after unbind
    // throws a NullPointerException.
    target.titleBarLayout = null;
    target.headImg = null;
    target.nick = null;
    target.userId = null;
    target.infoLayout = null;
    target.role = null;
    target.vip1RightsName = null;
    target.vip1RightsStock = null;
    target.vip1RightsLayout = null;
    target.vip2RightsName = null;
    target.vip2RightsStock = null;
    target.vip2RightsLayout = null;
    target.vip4RightsName = null;
    target.vip4RightsStock = null;
    target.vip4RightsLayout = null;
    target.vip6RightsName = null;
    target.vip6RightsStock = null;
    target.vip6RightsLayout = null;
    target.contentView = null;
    target.fomRefreshLayout = null;
    target.open = null;
    target.openLayout = null;
  }
}
