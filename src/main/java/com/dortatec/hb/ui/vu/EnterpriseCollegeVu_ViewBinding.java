/*
 * Connects the views of an inflated layout to the fields of an EnterpriseCollegeVu and later
 * disconnects them. The constructor finds a title bar and nine text views in the source view by
 * resource id and stores each one in the matching field of the target. unbind drops the target
 * reference and then nulls every one of those fields. It can run only once after construction.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class EnterpriseCollegeVu_ViewBinding implements Unbinder {
    /**
     * Holds the object whose fields are filled; it is set only between construction and unbind,
     * and null afterwards marks the binding as cleared.
     */
    private EnterpriseCollegeVu target;

    @UiThread
    public EnterpriseCollegeVu_ViewBinding(EnterpriseCollegeVu target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is not in the source view or the view
        // is not of the given class, and the quoted field text is what that message names.
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
        target.liveCheckPolicy = Utils.findRequiredViewAsType(source, R.id.liveCheckPolicy, "field 'liveCheckPolicy'", TextView.class);
        target.liveRecommendPolicy = Utils.findRequiredViewAsType(source, R.id.liveRecommendPolicy, "field 'liveRecommendPolicy'", TextView.class);
        target.basicCreativeSkills = Utils.findRequiredViewAsType(source, R.id.basicCreativeSkills, "field 'basicCreativeSkills'", TextView.class);
        target.advancedSmallVideoCreation = Utils.findRequiredViewAsType(source, R.id.advancedSmallVideoCreation, "field 'advancedSmallVideoCreation'", TextView.class);
        target.accountOperationStrategy = Utils.findRequiredViewAsType(source, R.id.accountOperationStrategy, "field 'accountOperationStrategy'", TextView.class);
        target.advancedLive = Utils.findRequiredViewAsType(source, R.id.advancedLive, "field 'advancedLive'", TextView.class);
        target.takeDeliveryStrategy = Utils.findRequiredViewAsType(source, R.id.takeDeliveryStrategy, "field 'takeDeliveryStrategy'", TextView.class);
        target.liveStrategy = Utils.findRequiredViewAsType(source, R.id.liveStrategy, "field 'liveStrategy'", TextView.class);
        target.starMapStrategy = Utils.findRequiredViewAsType(source, R.id.starMapStrategy, "field 'starMapStrategy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseCollegeVu target = this.target;
        // Reading into a local and checking it first makes a second unbind throw instead of
        // quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarLayout = null;
        target.liveCheckPolicy = null;
        target.liveRecommendPolicy = null;
        target.basicCreativeSkills = null;
        target.advancedSmallVideoCreation = null;
        target.accountOperationStrategy = null;
        target.advancedLive = null;
        target.takeDeliveryStrategy = null;
        target.liveStrategy = null;
        target.starMapStrategy = null;
    }
}
