/*
 * Binds the six view fields of an AddSpecificationVu to views in its layout and clears them in
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which fails when the id is missing or the
 * view has another class, for instance if contentView were not a RecyclerView.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class AddSpecificationVu_ViewBinding implements Unbinder {
  private AddSpecificationVu target;

  /**
   * Must run on the UI thread, after the layout under source has been inflated.
   */
  @UiThread
  public AddSpecificationVu_ViewBinding(AddSpecificationVu target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.specificationName = Utils.findRequiredViewAsType(source, R.id.specificationName, "field 'specificationName'", EditText.class);
    target.addSpecification = Utils.findRequiredViewAsType(source, R.id.addSpecification, "field 'addSpecification'", ImageView.class);
    target.addSpecificationLayout = Utils.findRequiredViewAsType(source, R.id.addSpecificationLayout, "field 'addSpecificationLayout'", RelativeLayout.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  /**
   * Nulls target first so that a repeat call throws "Bindings already cleared.", then releases the
   * same six fields the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSpecificationVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.contentView = null;
    target.specificationName = null;
    target.addSpecification = null;
    target.addSpecificationLayout = null;
    target.save = null;
  }
}
