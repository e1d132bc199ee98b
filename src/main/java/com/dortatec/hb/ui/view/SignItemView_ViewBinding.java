/*
 * Fills SignItemView's img, day and contentLayout fields from the views with those ids, and clears
 * them on unbind.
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

public class SignItemView_ViewBinding implements Unbinder {
    private SignItemView target;

    @UiThread
    public SignItemView_ViewBinding(SignItemView target) {
        this(target, target);
    }

    @UiThread
    public SignItemView_ViewBinding(SignItemView target, View source) {
        this.target = target;

        // Throws if any of the three ids is missing or its view is of another type.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignItemView target = this.target;
        // Guards against a second unbind, which throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.day = null;
        target.contentLayout = null;
    }
}
