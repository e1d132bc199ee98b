/*
 * Connects a LiveRedPackageDialog to its layout. The constructor looks up each bound view by id
 * and stores it in the matching field of the dialog. It also wires the scanRecords, close and
 * redPackageLayout views so that a click on any of them calls the dialog's single onClick(View).
 * unbind() reverses this by clearing the dialog's fields and the three click listeners, and it can
 * succeed only once per binding.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class LiveRedPackageDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private LiveRedPackageDialog target;

    /**
     * The three views that received click listeners, kept so that unbind can detach exactly those
     * listeners.
     */
    private View view2131296817;
    private View view2131296397;
    private View view2131296777;

    @UiThread
    public LiveRedPackageDialog_ViewBinding(LiveRedPackageDialog target) {
        // Uses the dialog window's decor view as the search root, so the lookups cover everything
        // shown in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveRedPackageDialog_ViewBinding(final LiveRedPackageDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has another type, so the layout must contain all fifteen ids.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
        target.liveStatus = Utils.findRequiredViewAsType(source, R.id.liveStatus, "field 'liveStatus'", TextView.class);
        target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
        target.coinNum = Utils.findRequiredViewAsType(source, R.id.coinNum, "field 'coinNum'", TextView.class);
        target.initLayout = Utils.findRequiredViewAsType(source, R.id.initLayout, "field 'initLayout'", RelativeLayout.class);
        target.badLuckyLayout = Utils.findRequiredViewAsType(source, R.id.badLuckyLayout, "field 'badLuckyLayout'", LinearLayout.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.goodLuckyLayout = Utils.findRequiredViewAsType(source, R.id.goodLuckyLayout, "field 'goodLuckyLayout'", LinearLayout.class);
        // A view that also gets a click listener is found untyped first and then cast for the
        // field, so the same instance is both stored and given the listener.
        view = Utils.findRequiredView(source, R.id.scanRecords, "field 'scanRecords' and method 'onClick'");
        target.scanRecords = Utils.castView(view, R.id.scanRecords, "field 'scanRecords'", TextView.class);
        view2131296817 = view;
        // The debouncing listener drops a click that follows another too quickly. It passes the
        // clicked view itself to onClick, so one handler serves all three sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.resultLayout = Utils.findRequiredViewAsType(source, R.id.resultLayout, "field 'resultLayout'", RelativeLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
        target.recordsLayout = Utils.findRequiredViewAsType(source, R.id.recordsLayout, "field 'recordsLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.redPackageLayout, "field 'redPackageLayout' and method 'onClick'");
        target.redPackageLayout = Utils.castView(view, R.id.redPackageLayout, "field 'redPackageLayout'", FrameLayout.class);
        view2131296777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRedPackageDialog target = this.target;
        // After the first call target is null, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the dialog drop its references to the views once it is unbound.
        target.headImg = null;
        target.liveStatus = null;
        target.nick = null;
        target.coinNum = null;
        target.initLayout = null;
        target.badLuckyLayout = null;
        target.money = null;
        target.goodLuckyLayout = null;
        target.scanRecords = null;
        target.resultLayout = null;
        target.contentView = null;
        target.recordsLayout = null;
        target.close = null;
        target.redPackageLayout = null;
        target.desc = null;

        // Detaching the listeners removes the anonymous listener objects, which hold the dialog,
        // from the views.
        view2131296817.setOnClickListener(null);
        view2131296817 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
        view2131296777.setOnClickListener(null);
        view2131296777 = null;
    }
}
