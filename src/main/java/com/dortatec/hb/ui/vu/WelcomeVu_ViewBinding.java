/*
 * Connects WelcomeVu to its inflated layout: the constructor finds the view with id contentLayout
 * in source, casts it to FrameLayout and stores it in the target's field. unbind clears that field
 * and drops the held target, so it can run only once.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class WelcomeVu_ViewBinding implements Unbinder {
    private WelcomeVu target;

    @UiThread
    public WelcomeVu_ViewBinding(WelcomeVu target, View source) {
        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeVu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
    }
}
