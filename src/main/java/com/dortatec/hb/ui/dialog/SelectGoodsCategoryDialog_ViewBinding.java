/*
 * Binds SelectGoodsCategoryDialog's title text, confirm button, category wheel and button row to
 * its fields. Confirm's clicks go through a debouncing listener to the dialog's onClick. unbind
 * reverses all of this and refuses to run twice.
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

public class SelectGoodsCategoryDialog_ViewBinding implements Unbinder {
  private SelectGoodsCategoryDialog target;

  private View view2131296409;

  @UiThread
  public SelectGoodsCategoryDialog_ViewBinding(SelectGoodsCategoryDialog target) {
    // Uses the dialog window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsCategoryDialog_ViewBinding(final SelectGoodsCategoryDialog target, View source) {
    this.target = target;

    View view;
    target.selectRegion = Utils.findRequiredViewAsType(source, R.id.selectRegion, "field 'selectRegion'", TextView.class);
    // Every lookup here is required, so a missing id or a wrong view type fails at once instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    // Kept so unbind can detach the listener from exactly this view.
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsCategoryView = Utils.findRequiredViewAsType(source, R.id.goodsCategoryView, "field 'goodsCategoryView'", NumberPickerView.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsCategoryDialog target = this.target;
    // target is cleared before anything else, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectRegion = null;
    target.confirm = null;
    target.goodsCategoryView = null;
    target.operateLayout = null;

    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
