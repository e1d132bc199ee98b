/*
 * A ButterKnife binding for ProtocolTipsDialog. It looks up each bound view by id under a source
 * view, stores it into the dialog's fields, and routes clicks on notUse and agree to the dialog's
 * onClick through debouncing listeners. unbind undoes this once, clearing the fields and
 * listeners. The dialog reaches the two-argument constructor by calling ButterKnife.bind with its
 * inflated view.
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

public class ProtocolTipsDialog_ViewBinding implements Unbinder {
    private ProtocolTipsDialog target;

    private View notUseView;
    private View agreeView;

    @UiThread
    public ProtocolTipsDialog_ViewBinding(ProtocolTipsDialog target) {
        // With no source given, views are searched under the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtocolTipsDialog_ViewBinding(final ProtocolTipsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.notUse, "field 'notUse' and method 'onClick'");
        target.notUse = Utils.castView(view, R.id.notUse, "field 'notUse'", TextView.class);
        notUseView = view;
        // A DebouncingOnClickListener suppresses rapid repeated clicks, so one fast double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.buttonLine = Utils.findRequiredView(source, R.id.button_line, "field 'buttonLine'");
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProtocolTipsDialog target = this.target;
        // unbind may run only once, because target is nulled right after this check and a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notUse = null;
        target.buttonLine = null;
        target.agree = null;
        target.title = null;
        target.content = null;

        // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
        // longer reference it.
        notUseView.setOnClickListener(null);
        notUseView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
