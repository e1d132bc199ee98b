/*
 * Connects SelectTimeView's picker and layout fields to the views with matching ids, and clears
 * them again on unbind.
 */
package com.dortatec.hb.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dortatec.hb.R;

public class SelectTimeView_ViewBinding implements Unbinder {
    private SelectTimeView target;

    @UiThread
    public SelectTimeView_ViewBinding(SelectTimeView target) {
        // Uses the view itself as the place to search for its children.
        this(target, target);
    }

    @UiThread
    public SelectTimeView_ViewBinding(SelectTimeView target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view is of another type,
        // so the layout must hold all four views.
        target.hourPicker = Utils.findRequiredViewAsType(source, R.id.hourPicker, "field 'hourPicker'", NumberPickerView.class);
        target.minutePicker = Utils.findRequiredViewAsType(source, R.id.minutePicker, "field 'minutePicker'", NumberPickerView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
        target.secondPicker = Utils.findRequiredViewAsType(source, R.id.secondPicker, "field 'secondPicker'", NumberPickerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTimeView target = this.target;
        // A second unbind call throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hourPicker = null;
        target.minutePicker = null;
        target.contentLayout = null;
        target.secondPicker = null;
    }
}
