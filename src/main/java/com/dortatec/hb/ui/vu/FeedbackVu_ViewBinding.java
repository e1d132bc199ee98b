/*
 * Connects the views of an inflated layout to the fields of a FeedbackVu and later disconnects
 * them. The constructor finds seven views by resource id, each checked against its field's class,
 * including a LabelsView and three EditTexts. unbind drops the target reference and then nulls
 * those fields. Each lookup throws IllegalStateException if the id is missing or the class is
 * wrong.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.donkingliang.labels.LabelsView;

public class FeedbackVu_ViewBinding implements Unbinder {
    private FeedbackVu target;

    @UiThread
    public FeedbackVu_ViewBinding(FeedbackVu target, View source) {
        this.target = target;

        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
        target.feedbackTypes = Utils.findRequiredViewAsType(source, R.id.feedbackTypes, "field 'feedbackTypes'", LabelsView.class);
        target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
        target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", EditText.class);
        target.linkPhone = Utils.findRequiredViewAsType(source, R.id.linkPhone, "field 'linkPhone'", EditText.class);
        target.feedbackTips = Utils.findRequiredViewAsType(source, R.id.feedbackTips, "field 'feedbackTips'", TextView.class);
        target.commitFeedback = Utils.findRequiredViewAsType(source, R.id.commitFeedback, "field 'commitFeedback'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackVu target = this.target;
        // Checking a local copy makes a second unbind throw rather than repeat the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarLayout = null;
        target.feedbackTypes = null;
        target.feedback = null;
        target.emailAddress = null;
        target.linkPhone = null;
        target.feedbackTips = null;
        target.commitFeedback = null;
    }
}
