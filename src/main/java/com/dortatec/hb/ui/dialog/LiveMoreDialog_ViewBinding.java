/*
 * Binds the ten option rows of LiveMoreDialog to its fields and routes a click on any of them to
 * the dialog's single onClick method, then undoes both in unbind. The constructor looks up each
 * required view by id under the source view, casts it to LinearLayout and stores it in the
 * dialog's field. It also keeps its own reference to that view so the listener can still be
 * removed after the dialog's fields are cleared. unbind may run only once after construction; a
 * second call throws.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

/**
 * The target field doubles as the bound flag: it is non-null from construction until the first
 * unbind.
 */
public class LiveMoreDialog_ViewBinding implements Unbinder {
    private LiveMoreDialog target;
    /**
     * Each ...ClickView field holds the same view object as the matching dialog field, kept here
     * so unbind can detach its listener independently of the dialog.
     */
    private View switchCameraLayoutClickView;
    private View mirrorLayoutClickView;
    private View recordingScreenLayoutClickView;
    private View manageLayoutClickView;
    private View shareLayoutClickView;
    private View redPackageLayoutClickView;
    private View lotteryLayoutClickView;
    private View mallLayoutClickView;
    private View replyMsgLayoutClickView;
    private View goHotLayoutClickView;

    /**
     * Uses the dialog window's decor view as the search root, so the dialog's content view must
     * already be on its window when this runs, or the first required lookup fails.
     */
    @UiThread
    public LiveMoreDialog_ViewBinding(LiveMoreDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveMoreDialog_ViewBinding(final LiveMoreDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException carrying this description when the id
        // is absent from source, and castView throws when the view is not a LinearLayout; the
        // first such failure stops binding, leaving later rows unbound.
        view = Utils.findRequiredView(source, R.id.switchCameraLayout, "field 'switchCameraLayout' and method 'onClick'");
        target.switchCameraLayout = Utils.castView(view, R.id.switchCameraLayout, "field 'switchCameraLayout'", LinearLayout.class);
        switchCameraLayoutClickView = view;
        // Butterknife's debouncing listener ignores further clicks until a re-enable it posts to
        // the main thread has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten rows share this one handler, which receives the clicked view, so the
                // dialog has to tell the rows apart by the view's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mirrorLayout, "field 'mirrorLayout' and method 'onClick'");
        target.mirrorLayout = Utils.castView(view, R.id.mirrorLayout, "field 'mirrorLayout'", LinearLayout.class);
        mirrorLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recordingScreenLayout, "field 'recordingScreenLayout' and method 'onClick'");
        target.recordingScreenLayout = Utils.castView(view, R.id.recordingScreenLayout, "field 'recordingScreenLayout'", LinearLayout.class);
        recordingScreenLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.manageLayout, "field 'manageLayout' and method 'onClick'");
        target.manageLayout = Utils.castView(view, R.id.manageLayout, "field 'manageLayout'", LinearLayout.class);
        manageLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareLayout, "field 'shareLayout' and method 'onClick'");
        target.shareLayout = Utils.castView(view, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
        shareLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.redPackageLayout, "field 'redPackageLayout' and method 'onClick'");
        target.redPackageLayout = Utils.castView(view, R.id.redPackageLayout, "field 'redPackageLayout'", LinearLayout.class);
        redPackageLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lotteryLayout, "field 'lotteryLayout' and method 'onClick'");
        target.lotteryLayout = Utils.castView(view, R.id.lotteryLayout, "field 'lotteryLayout'", LinearLayout.class);
        lotteryLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mallLayout, "field 'mallLayout' and method 'onClick'");
        target.mallLayout = Utils.castView(view, R.id.mallLayout, "field 'mallLayout'", LinearLayout.class);
        mallLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.replyMsgLayout, "field 'replyMsgLayout' and method 'onClick'");
        target.replyMsgLayout = Utils.castView(view, R.id.replyMsgLayout, "field 'replyMsgLayout'", LinearLayout.class);
        replyMsgLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last row; its lookup, cast, field store and listener follow the same steps as the nine
        // above, and the order of these blocks only decides which missing id is reported first.
        view = Utils.findRequiredView(source, R.id.goHotLayout, "field 'goHotLayout' and method 'onClick'");
        target.goHotLayout = Utils.castView(view, R.id.goHotLayout, "field 'goHotLayout'", LinearLayout.class);
        goHotLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before any other work makes a second
        // call fail fast with IllegalStateException instead of dereferencing cleared views.
        LiveMoreDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the dialog's view fields drops its references to the inflated rows.
        target.switchCameraLayout = null;
        target.mirrorLayout = null;
        target.recordingScreenLayout = null;
        target.manageLayout = null;
        target.shareLayout = null;
        target.redPackageLayout = null;
        target.lotteryLayout = null;
        target.mallLayout = null;
        target.replyMsgLayout = null;
        target.goHotLayout = null;

        // Listeners are removed through the ClickView copies because the dialog's fields were
        // nulled just above; each copy is then cleared too, so the views no longer reference the
        // dialog through the listeners.
        switchCameraLayoutClickView.setOnClickListener(null);
        switchCameraLayoutClickView = null;
        mirrorLayoutClickView.setOnClickListener(null);
        mirrorLayoutClickView = null;
        recordingScreenLayoutClickView.setOnClickListener(null);
        recordingScreenLayoutClickView = null;
        manageLayoutClickView.setOnClickListener(null);
        manageLayoutClickView = null;
        shareLayoutClickView.setOnClickListener(null);
        shareLayoutClickView = null;
        redPackageLayoutClickView.setOnClickListener(null);
        redPackageLayoutClickView = null;
        lotteryLayoutClickView.setOnClickListener(null);
        lotteryLayoutClickView = null;
        mallLayoutClickView.setOnClickListener(null);
        mallLayoutClickView = null;
        replyMsgLayoutClickView.setOnClickListener(null);
        replyMsgLayoutClickView = null;
        goHotLayoutClickView.setOnClickListener(null);
        goHotLayoutClickView = null;
    }
}
