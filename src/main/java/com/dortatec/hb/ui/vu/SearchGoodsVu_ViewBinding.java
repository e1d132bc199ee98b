/*
 * Connects SearchGoodsVu's seven view fields to the views of an inflated layout and clears them
 * again on unbind. statusView is looked up without a type check because it is a plain View, and
 * each other field uses findRequiredViewAsType, which fails on a missing view or one of the wrong
 * class. unbind may run only once.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchGoodsVu_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null here means the bindings are already
     * cleared.
     */
    private SearchGoodsVu target;

    @UiThread
    public SearchGoodsVu_ViewBinding(SearchGoodsVu target, View source) {
        this.target = target;

        // A missing statusView id fails here with a message naming the field.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
        // The layout id uses underscores, while the field it fills is fomRefreshLayout.
        target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGoodsVu target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this object no longer
        // keeps the screen reachable.
        this.target = null;

        target.statusView = null;
        target.searchEdit = null;
        target.searchLayout = null;
        target.topLayout = null;
        target.contentView = null;
        target.fomRefreshLayout = null;
        target.noDataView = null;
    }
}
