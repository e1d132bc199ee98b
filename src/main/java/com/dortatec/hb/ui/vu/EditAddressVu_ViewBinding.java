/*
 * Binds the eight views of EditAddressVu: the constructor finds each id under source, checks its
 * type and stores it in the target's matching field, throwing with the field name in the message
 * if an id is missing or mistyped. unbind nulls the same eight fields and refuses a second call
 * with IllegalStateException.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class EditAddressVu_ViewBinding implements Unbinder {
  private EditAddressVu target;

  @UiThread
  public EditAddressVu_ViewBinding(EditAddressVu target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.belongArea = Utils.findRequiredViewAsType(source, R.id.belongArea, "field 'belongArea'", TextView.class);
    target.belongAreaLayout = Utils.findRequiredViewAsType(source, R.id.belongAreaLayout, "field 'belongAreaLayout'", RelativeLayout.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detailAddress, "field 'detailAddress'", EditText.class);
    // The layout must have a CheckBox under this id, since the form reads its checked state.
    target.setDef = Utils.findRequiredViewAsType(source, R.id.setDef, "field 'setDef'", CheckBox.class);
    target.operate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'operate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first while the fields are still reached through
    // it.
    EditAddressVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.name = null;
    target.phone = null;
    target.belongArea = null;
    target.belongAreaLayout = null;
    target.detailAddress = null;
    target.setDef = null;
    target.operate = null;
  }
}
