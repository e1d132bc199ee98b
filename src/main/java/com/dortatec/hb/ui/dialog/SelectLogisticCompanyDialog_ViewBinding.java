/*
 * Connects the views of SelectLogisticCompanyDialog's layout to its fields and routes clicks on
 * confirm to its onClick. unbind releases them later. The one-argument constructor searches the
 * dialog window's decor view, and the two-argument form searches any given root, which is the form
 * ButterKnife.bind(this, inflate) uses.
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

public class SelectLogisticCompanyDialog_ViewBinding implements Unbinder {
  private SelectLogisticCompanyDialog target;

  /**
   * Kept so unbind can detach the click listener from the confirm view.
   */
  private View view2131296409;

  @UiThread
  public SelectLogisticCompanyDialog_ViewBinding(SelectLogisticCompanyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLogisticCompanyDialog_ViewBinding(final SelectLogisticCompanyDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id. The quoted text names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296409 = view;
    // DebouncingOnClickListener drops taps that follow a previous one too closely, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logisticCompanyView = Utils.findRequiredViewAsType(source, R.id.logisticCompanyView, "field 'logisticCompanyView'", NumberPickerView.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLogisticCompanyDialog target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.logisticCompanyView = null;
    target.operateLayout = null;

    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
