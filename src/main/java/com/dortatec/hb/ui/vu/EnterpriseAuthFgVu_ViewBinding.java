/*
 * Binds and releases the five views of EnterpriseAuthFgVu. The constructor stores each view found
 * by id under source in the target, throwing with the field's name if an id is absent or of the
 * wrong type. unbind nulls those fields and throws if called again, after which the target's
 * methods see null fields.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class EnterpriseAuthFgVu_ViewBinding implements Unbinder {
  private EnterpriseAuthFgVu target;

  @UiThread
  public EnterpriseAuthFgVu_ViewBinding(EnterpriseAuthFgVu target, View source) {
    this.target = target;

    target.businessLicenseImg = Utils.findRequiredViewAsType(source, R.id.businessLicenseImg, "field 'businessLicenseImg'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.cameraIcon = Utils.findRequiredViewAsType(source, R.id.cameraIcon, "field 'cameraIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAuthFgVu target = this.target;
    // A second unbind ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessLicenseImg = null;
    target.commit = null;
    target.desc = null;
    target.tips = null;
    target.cameraIcon = null;
  }
}
