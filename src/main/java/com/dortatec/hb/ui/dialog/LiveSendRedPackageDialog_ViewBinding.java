/*
 * Connects a LiveSendRedPackageDialog to its layout. The dialog's onCreateView reaches this class
 * through ButterKnife.bind, with the freshly inflated view as source. The constructor looks up
 * nine views by id into the dialog's fields. Five of them, the three package items, the send
 * button and the close icon, get a click listener that forwards to the dialog's onClick(View).
 * unbind() clears those fields and detaches the five listeners, and it can succeed only once.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.RedPackageItemView;

public class LiveSendRedPackageDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled. unbind sets it to null so that a repeated unbind can be
     * detected.
     */
    private LiveSendRedPackageDialog target;

    /**
     * Views given click listeners, kept so that unbind can remove exactly those listeners.
     */
    private View view2131296774;
    private View view2131296775;
    private View view2131296776;
    private View view2131296855;
    private View view2131296397;

    @UiThread
    public LiveSendRedPackageDialog_ViewBinding(LiveSendRedPackageDialog target) {
        // This one-argument form searches from the window's decor view. The dialog's own bind call
        // uses the two-argument form against its inflated view instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveSendRedPackageDialog_ViewBinding(final LiveSendRedPackageDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, if the id is missing or the view has another
        // class. Here the view is fetched untyped so it can be both cast into the field and given
        // a listener.
        view = Utils.findRequiredView(source, R.id.redPackageItem1, "field 'redPackageItem1' and method 'onClick'");
        target.redPackageItem1 = Utils.castView(view, R.id.redPackageItem1, "field 'redPackageItem1'", RedPackageItemView.class);
        view2131296774 = view;
        // A click that comes too soon after the previous one is dropped. For example, a double tap
        // on the send button issues one send() rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.redPackageItem2, "field 'redPackageItem2' and method 'onClick'");
        target.redPackageItem2 = Utils.castView(view, R.id.redPackageItem2, "field 'redPackageItem2'", RedPackageItemView.class);
        view2131296775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.redPackageItem3, "field 'redPackageItem3' and method 'onClick'");
        target.redPackageItem3 = Utils.castView(view, R.id.redPackageItem3, "field 'redPackageItem3'", RedPackageItemView.class);
        view2131296776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio buttons and the group get no listener. The dialog only reads the checked id
        // when a red package of type 1 is sent.
        target.receiveAfterFiveMinutes = Utils.findRequiredViewAsType(source, R.id.receiveAfterFiveMinutes, "field 'receiveAfterFiveMinutes'", RadioButton.class);
        target.receiveNow = Utils.findRequiredViewAsType(source, R.id.receiveNow, "field 'receiveNow'", RadioButton.class);
        target.sendTimeGroup = Utils.findRequiredViewAsType(source, R.id.sendTimeGroup, "field 'sendTimeGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.sendRedPackage, "field 'sendRedPackage' and method 'onClick'");
        target.sendRedPackage = Utils.castView(view, R.id.sendRedPackage, "field 'sendRedPackage'", TextView.class);
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.importRedPackageDelayTimeDesc = Utils.findRequiredViewAsType(source, R.id.importRedPackageDelayTimeDesc, "field 'importRedPackageDelayTimeDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveSendRedPackageDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redPackageItem1 = null;
        target.redPackageItem2 = null;
        target.redPackageItem3 = null;
        target.receiveAfterFiveMinutes = null;
        target.receiveNow = null;
        target.sendTimeGroup = null;
        target.sendRedPackage = null;
        target.close = null;
        target.importRedPackageDelayTimeDesc = null;

        // Removing the listeners takes the anonymous objects that hold the dialog off the views.
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296775.setOnClickListener(null);
        view2131296775 = null;
        view2131296776.setOnClickListener(null);
        view2131296776 = null;
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
    }
}
