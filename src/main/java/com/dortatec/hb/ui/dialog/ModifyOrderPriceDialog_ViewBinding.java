/*
 * Connects a ModifyOrderPriceDialog's price, confirm and close fields to views under the given
 * root and routes clicks on confirm and close to its onClick. The two clickable views are also
 * held here so unbind can detach their listeners. unbind clears the target, nulls each dialog
 * field, then removes each listener and drops the held views.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class ModifyOrderPriceDialog_ViewBinding implements Unbinder {
  private ModifyOrderPriceDialog target;

  /**
   * Holds the confirm view so unbind can remove its click listener.
   */
  private View view2131296409;

  /**
   * Holds the close view for the same reason.
   */
  private View view2131296397;

  @UiThread
  public ModifyOrderPriceDialog_ViewBinding(ModifyOrderPriceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyOrderPriceDialog_ViewBinding(final ModifyOrderPriceDialog target, View source) {
    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    View view;
    // findRequiredView and castView are split so the one view can be stored in the typed field and
    // also given the listener. castView throws if confirm is not a TextView.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296409 = view;
    // The debouncing listener ignores a tap that follows another too closely, which limits double
    // submits from confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the tapped view to onClick, which switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyOrderPriceDialog target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.confirm = null;
    target.close = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // dialog.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
