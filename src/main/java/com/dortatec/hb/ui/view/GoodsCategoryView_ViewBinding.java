/*
 * Wires a GoodsCategoryView's child fields to views found by id, and clears them again. The
 * constructor looks up each id in the source view, which by default is the target itself, and
 * fails if a view is missing or of the wrong type. unbind nulls the fields and may be called only
 * once.
 */
package com.dortatec.hb.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class GoodsCategoryView_ViewBinding implements Unbinder {
    private GoodsCategoryView target;

    @UiThread
    public GoodsCategoryView_ViewBinding(GoodsCategoryView target) {
        // The view serves as its own source, so the ids are searched among its inflated children.
        this(target, target);
    }

    @UiThread
    public GoodsCategoryView_ViewBinding(GoodsCategoryView target, View source) {
        this.target = target;

        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCategoryView target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.divider = null;
        target.icon = null;
        target.name = null;
        target.contentLayout = null;
    }
}
