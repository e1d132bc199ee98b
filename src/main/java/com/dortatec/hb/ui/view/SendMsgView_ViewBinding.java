/*
 * Finds SendMsgView's input field and send button by id and routes button clicks to the target's
 * onClick; unbind undoes both.
 */
package com.dortatec.hb.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class SendMsgView_ViewBinding implements Unbinder {
    private SendMsgView target;

    private View sendMsgView;

    @UiThread
    public SendMsgView_ViewBinding(SendMsgView target) {
        this(target, target);
    }

    @UiThread
    public SendMsgView_ViewBinding(final SendMsgView target, View source) {
        this.target = target;

        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sendMsg, "field 'sendMsg' and method 'onClick'");
        target.sendMsg = Utils.castView(view, R.id.sendMsg, "field 'sendMsg'", TextView.class);
        // Kept so unbind can detach the listener after the target reference is cleared.
        sendMsgView = view;
        // The debouncing listener ignores clicks that arrive right after one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendMsgView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input = null;
        target.sendMsg = null;

        // Detaching stops the button from calling onClick on a view whose fields are now null.
        sendMsgView.setOnClickListener(null);
        sendMsgView = null;
    }
}
