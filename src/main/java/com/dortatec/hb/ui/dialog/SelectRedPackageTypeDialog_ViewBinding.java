/*
 * Looks up the three entry views of SelectRedPackageTypeDialog in a root view and stores them in
 * the dialog's fields. Each view's clicks go to the dialog's single onClick, which tells them
 * apart by view id. unbind clears those fields and detaches the three listeners, and it may be
 * called only once.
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

public class SelectRedPackageTypeDialog_ViewBinding implements Unbinder {
  private SelectRedPackageTypeDialog target;

  /**
   * Each of these three fields holds one clicked view so that unbind can remove its listener: the
   * first holds the normal entry, the second the import entry and the third cancel.
   */
  private View view2131296696;

  private View view2131296566;

  private View view2131296375;

  @UiThread
  public SelectRedPackageTypeDialog_ViewBinding(SelectRedPackageTypeDialog target) {
    // Uses the dialog window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRedPackageTypeDialog_ViewBinding(final SelectRedPackageTypeDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout, and the quoted text names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.normalRedPackage, "field 'normalRedPackage' and method 'onClick'");
    target.normalRedPackage = Utils.castView(view, R.id.normalRedPackage, "field 'normalRedPackage'", TextView.class);
    view2131296696 = view;
    // All three listeners debounce and forward to the same onClick, so a quick second tap on any
    // entry is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.importRedPackage, "field 'importRedPackage' and method 'onClick'");
    target.importRedPackage = Utils.castView(view, R.id.importRedPackage, "field 'importRedPackage'", TextView.class);
    view2131296566 = view;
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
    SelectRedPackageTypeDialog target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalRedPackage = null;
    target.importRedPackage = null;
    target.cancel = null;

    // The anonymous listeners hold the dialog, so removing them stops these views from referencing
    // it.
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
