/*
 * ButterKnife binding for AddSpecificationView. The constructor looks up each bound id in the
 * source view, casts it, and assigns it to the target's field. It also installs a debouncing click
 * listener on the add icon that calls target.onClick. unbind reverses this by nulling the fields
 * and removing the listener, and it can run only once. The one-argument constructor uses the view
 * itself as the lookup root.
 */
package com.dortatec.hb.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class AddSpecificationView_ViewBinding implements Unbinder {
  private AddSpecificationView target;

  /**
   * Keeps the add view so unbind can remove its listener after the target's field has been
   * cleared.
   */
  private View view2131296304;

  @UiThread
  public AddSpecificationView_ViewBinding(AddSpecificationView target) {
    this(target, target);
  }

  @UiThread
  public AddSpecificationView_ViewBinding(final AddSpecificationView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.specificationsView = Utils.findRequiredViewAsType(source, R.id.specificationsView, "field 'specificationsView'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131296304 = view;
    // The debouncing listener keeps rapid repeat taps on add from each calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpecificationView target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.specificationsView = null;
    target.edit = null;
    target.add = null;
    target.addLayout = null;
    target.contentLayout = null;

    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
