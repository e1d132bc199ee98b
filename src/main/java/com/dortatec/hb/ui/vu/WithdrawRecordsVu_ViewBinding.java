/*
 * Connects WithdrawRecordsVu to its inflated layout by finding four views by id in source and
 * casting each one to the type of its matching field. The constructor fails if any of those views
 * is missing or has another type. unbind nulls the target first, so a second call throws, and then
 * clears every field so the Vu no longer holds the views.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WithdrawRecordsVu_ViewBinding implements Unbinder {
    private WithdrawRecordsVu target;

    @UiThread
    public WithdrawRecordsVu_ViewBinding(WithdrawRecordsVu target, View source) {
        this.target = target;

        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
        target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordsVu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarLayout = null;
        target.contentView = null;
        target.fomRefreshLayout = null;
        target.noDataView = null;
    }
}
