/*
 * Binds SelectImgDialog's three option views to its fields and routes clicks on each to the
 * dialog's single onClick, which tells them apart by id. Each view is also kept in its own view
 * field, so unbind can remove exactly those listeners after clearing the dialog's fields. unbind
 * throws if it is called again.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class SelectImgDialog_ViewBinding implements Unbinder {
  private SelectImgDialog target;

  private View view2131296947;

  private View view2131296844;

  private View view2131296375;

  @UiThread
  public SelectImgDialog_ViewBinding(SelectImgDialog target) {
    // With no explicit root, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectImgDialog_ViewBinding(final SelectImgDialog target, View source) {
    this.target = target;

    // view is reused for each lookup in turn, so each result must be stored in its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.takePhoto, "field 'takePhoto' and method 'onClick'");
    target.takePhoto = Utils.castView(view, R.id.takePhoto, "field 'takePhoto'", TextView.class);
    view2131296947 = view;
    // Each option gets its own debouncing listener, but all of them forward to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectPhoto, "field 'selectPhoto' and method 'onClick'");
    target.selectPhoto = Utils.castView(view, R.id.selectPhoto, "field 'selectPhoto'", TextView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131296375 = view;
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
    SelectImgDialog target = this.target;
    // target is nulled first, so a second unbind fails here instead of dereferencing view fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhoto = null;
    target.selectPhoto = null;
    target.cancel = null;

    // Removing the listeners drops each view's reference back to the dialog.
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
