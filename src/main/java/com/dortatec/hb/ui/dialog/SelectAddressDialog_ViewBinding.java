/*
 * Wires a SelectAddressDialog's views to its fields. The two-argument constructor looks up each
 * required view under a root view, casts it to its widget type, and sends the confirm view's
 * clicks to the dialog's onClick. unbind undoes this by clearing every bound field and detaching
 * the click listener, so the views no longer point back at the dialog. unbind may run only once
 * per binding.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dortatec.hb.R;

public class SelectAddressDialog_ViewBinding implements Unbinder {
  private SelectAddressDialog target;

  private View view2131296409;

  @UiThread
  public SelectAddressDialog_ViewBinding(SelectAddressDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the dialog's content
    // must already be in place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressDialog_ViewBinding(final SelectAddressDialog target, View source) {
    this.target = target;

    View view;
    target.selectRegion = Utils.findRequiredViewAsType(source, R.id.selectRegion, "field 'selectRegion'", TextView.class);
    target.selectRegionDesc = Utils.findRequiredViewAsType(source, R.id.selectRegionDesc, "field 'selectRegionDesc'", TextView.class);
    // The confirm view is looked up once and reused for the field, the listener and
    // view2131296409, so unbind can later detach that same listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296409 = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores clicks that arrive in
    // quick succession before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", NumberPickerView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", NumberPickerView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", NumberPickerView.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressDialog target = this.target;
    // Because target is cleared first, a second unbind fails fast here instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectRegion = null;
    target.selectRegionDesc = null;
    target.confirm = null;
    target.province = null;
    target.city = null;
    target.district = null;
    target.operateLayout = null;

    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
