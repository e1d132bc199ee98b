/*
 * Finds the signNow view of a NewSignInDialog, stores it in the dialog's field and sends its
 * clicks to onClick. unbind reverses this by clearing the field, the listener and the held view.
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

public class NewSignInDialog_ViewBinding implements Unbinder {
  private NewSignInDialog target;

  /**
   * Kept only so unbind can remove the click listener from signNow.
   */
  private View view2131296882;

  @UiThread
  public NewSignInDialog_ViewBinding(NewSignInDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSignInDialog_ViewBinding(final NewSignInDialog target, View source) {
    this.target = target;

    View view;
    // Throws if signNow is missing from source, naming both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.signNow, "field 'signNow' and method 'onClick'");
    target.signNow = Utils.castView(view, R.id.signNow, "field 'signNow'", TextView.class);
    view2131296882 = view;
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
    NewSignInDialog target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signNow = null;

    // Removing the listener drops its captured reference to the dialog.
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
  }
}
