/*
 * Binds the dialog's background image and points text view to its fields by looking each up by id
 * in a root view. On unbind it clears both fields so the dialog no longer holds the views.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class SignInSucDialog_ViewBinding implements Unbinder {
  private SignInSucDialog target;

  @UiThread
  public SignInSucDialog_ViewBinding(SignInSucDialog target) {
    // Uses the dialog window's decor view as the search root, so both ids must be inside the
    // dialog's own content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInSucDialog_ViewBinding(SignInSucDialog target, View source) {
    this.target = target;

    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInSucDialog target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.points = null;
  }
}
