/*
 * Binds the seven views of a PersonalAuthFgVu by resource id and clears them on unbind.
 * Construction fails if any id is missing or belongs to the wrong view class. unbind throws
 * IllegalStateException on a second call, because it nulls target first.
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

public class PersonalAuthFgVu_ViewBinding implements Unbinder {
  private PersonalAuthFgVu target;

  @UiThread
  public PersonalAuthFgVu_ViewBinding(PersonalAuthFgVu target, View source) {
    this.target = target;

    // Each lookup casts to the class named here, so the layout's elements must be ImageView or
    // TextView (or subclasses) to match.
    target.positiveIdCardImg = Utils.findRequiredViewAsType(source, R.id.positiveIdCardImg, "field 'positiveIdCardImg'", ImageView.class);
    target.negativeIdCardImg = Utils.findRequiredViewAsType(source, R.id.negativeIdCardImg, "field 'negativeIdCardImg'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.positiveCameraIcon = Utils.findRequiredViewAsType(source, R.id.positiveCameraIcon, "field 'positiveCameraIcon'", ImageView.class);
    target.negativeCameraIcon = Utils.findRequiredViewAsType(source, R.id.negativeCameraIcon, "field 'negativeCameraIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAuthFgVu target = this.target;
    // A null target means the bindings were already cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the seven fields the constructor set.
    target.positiveIdCardImg = null;
    target.negativeIdCardImg = null;
    target.commit = null;
    target.desc = null;
    target.tips = null;
    target.positiveCameraIcon = null;
    target.negativeCameraIcon = null;
  }
}
