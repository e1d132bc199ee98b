/*
 * Looks up the six child views of a SettingItemView by id, stores them in its fields, and sets
 * them to null again on unbind.
 */
package com.dortatec.hb.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class SettingItemView_ViewBinding implements Unbinder {
    private SettingItemView target;

    @UiThread
    public SettingItemView_ViewBinding(SettingItemView target) {
        this(target, target);
    }

    @UiThread
    public SettingItemView_ViewBinding(SettingItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the type differs, so the inflated layout must
        // contain all six.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
        // The divider is kept as a plain View, so no type is checked for it.
        target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingItemView target = this.target;
        // Throws on a repeat call; once unbound, SettingItemView's setters skip their work because
        // the fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.info = null;
        target.value = null;
        target.rightArrow = null;
        target.dividerLine = null;
        target.contentLayout = null;
    }
}
