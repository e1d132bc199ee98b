/*
 * Connects ScanLogisticsVu's seven view fields to the views in an inflated layout and later clears
 * them. The constructor looks up each id in source with Utils.findRequiredViewAsType, which fails
 * when a view is missing or has the wrong type. unbind drops the target and nulls every field, and
 * it may be called only once.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class ScanLogisticsVu_ViewBinding implements Unbinder {
    /**
     * The target is held until unbind runs, and null afterwards marks the bindings as cleared.
     */
    private ScanLogisticsVu target;

    @UiThread
    public ScanLogisticsVu_ViewBinding(ScanLogisticsVu target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // is not a TitleBarLayout.
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.logisticsCompany = Utils.findRequiredViewAsType(source, R.id.logisticsCompany, "field 'logisticsCompany'", TextView.class);
        target.logisticsNoDesc = Utils.findRequiredViewAsType(source, R.id.logisticsNoDesc, "field 'logisticsNoDesc'", TextView.class);
        target.logisticsNo = Utils.findRequiredViewAsType(source, R.id.logisticsNo, "field 'logisticsNo'", TextView.class);
        target.copyLogisticsNo = Utils.findRequiredViewAsType(source, R.id.copyLogisticsNo, "field 'copyLogisticsNo'", TextView.class);
        target.logisticsView = Utils.findRequiredViewAsType(source, R.id.logisticsView, "field 'logisticsView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanLogisticsVu target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so this binding no longer keeps
        // the target reachable.
        this.target = null;

        target.titleBarLayout = null;
        target.icon = null;
        target.logisticsCompany = null;
        target.logisticsNoDesc = null;
        target.logisticsNo = null;
        target.copyLogisticsNo = null;
        target.logisticsView = null;
    }
}
