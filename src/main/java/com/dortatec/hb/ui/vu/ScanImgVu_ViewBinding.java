/*
 * ButterKnife binding for a ScanImgVu: the constructor sets only its viewPager field from the view
 * with that id under source, and unbind nulls it. A missing or mistyped view makes
 * findRequiredViewAsType throw.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class ScanImgVu_ViewBinding implements Unbinder {
  private ScanImgVu target;

  @UiThread
  public ScanImgVu_ViewBinding(ScanImgVu target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanImgVu target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
