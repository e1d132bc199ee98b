/*
 * Connects an AboutVu to its inflated layout: the constructor looks up each view by its resource
 * id and stores it in the matching package-visible field, and unbind later clears those fields.
 * One instance serves one target, and after unbind it refuses a second call.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class AboutVu_ViewBinding implements Unbinder {
  /**
   * Holds the AboutVu from construction until unbind, then null; unbind uses that null as its
   * already-cleared marker.
   */
  private AboutVu target;

  @UiThread
  public AboutVu_ViewBinding(AboutVu target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has the wrong
    // class; the quoted field text only names the field in that error message.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.takeScoreDesc = Utils.findRequiredViewAsType(source, R.id.takeScoreDesc, "field 'takeScoreDesc'", TextView.class);
    target.takeScoreLayout = Utils.findRequiredViewAsType(source, R.id.takeScoreLayout, "field 'takeScoreLayout'", RelativeLayout.class);
    target.checkVersionDesc = Utils.findRequiredViewAsType(source, R.id.checkVersionDesc, "field 'checkVersionDesc'", TextView.class);
    target.checkVersionLayout = Utils.findRequiredViewAsType(source, R.id.checkVersionLayout, "field 'checkVersionLayout'", RelativeLayout.class);
    // The divider is kept as a plain View, so it needs only a presence check and no cast.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.certInfoDesc = Utils.findRequiredViewAsType(source, R.id.certInfoDesc, "field 'certInfoDesc'", TextView.class);
    target.certInfoLayout = Utils.findRequiredViewAsType(source, R.id.certInfoLayout, "field 'certInfoLayout'", RelativeLayout.class);
    target.serviceProtocolDesc = Utils.findRequiredViewAsType(source, R.id.serviceProtocolDesc, "field 'serviceProtocolDesc'", TextView.class);
    target.serviceProtocolLayout = Utils.findRequiredViewAsType(source, R.id.serviceProtocolLayout, "field 'serviceProtocolLayout'", RelativeLayout.class);
    target.privateProtocolDesc = Utils.findRequiredViewAsType(source, R.id.privateProtocolDesc, "field 'privateProtocolDesc'", TextView.class);
    target.privateProtocolLayout = Utils.findRequiredViewAsType(source, R.id.privateProtocolLayout, "field 'privateProtocolLayout'", RelativeLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutVu target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the AboutVu's references to its views so they are not held past
    // unbind; the fields are unusable afterwards.
    target.titleBarLayout = null;
    target.takeScoreDesc = null;
    target.takeScoreLayout = null;
    target.checkVersionDesc = null;
    target.checkVersionLayout = null;
    target.dividerView = null;
    target.certInfoDesc = null;
    target.certInfoLayout = null;
    target.serviceProtocolDesc = null;
    target.serviceProtocolLayout = null;
    target.privateProtocolDesc = null;
    target.privateProtocolLayout = null;
    target.version = null;
    target.logout = null;
  }
}
