/*
 * Fills the 21 view fields of an AddShopFgVu from its inflated layout and clears them again. The
 * constructor looks up each id under source with Utils.findRequiredViewAsType, which fails on the
 * first id that is missing or belongs to another view class. unbind detaches the target and nulls
 * the same fields. The Unbinder that AddShopFgVu.inflateLayout stores from ButterKnife.bind is
 * what AddShopFgVu.unBind calls.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class AddShopFgVu_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is how a repeat call is detected.
     */
    private AddShopFgVu target;

    /**
     * Runs on the UI thread. If a lookup fails, the fields set before it keep their views and the
     * rest stay null.
     */
    @UiThread
    public AddShopFgVu_ViewBinding(AddShopFgVu target, View source) {
        this.target = target;

        // Each form row pairs a FrameLayout container with its label and input. shopIcon is the
        // ImageView that setShopImg loads into, and getVerifyCode is the TextView whose text
        // setCountDown replaces.
        target.shopIconLayout = Utils.findRequiredViewAsType(source, R.id.shopIconLayout, "field 'shopIconLayout'", FrameLayout.class);
        target.shopNameDesc = Utils.findRequiredViewAsType(source, R.id.shopNameDesc, "field 'shopNameDesc'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", EditText.class);
        target.shopNameLayout = Utils.findRequiredViewAsType(source, R.id.shopNameLayout, "field 'shopNameLayout'", FrameLayout.class);
        target.shopAddressDesc = Utils.findRequiredViewAsType(source, R.id.shopAddressDesc, "field 'shopAddressDesc'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shopAddress, "field 'shopAddress'", EditText.class);
        target.shopAddressLayout = Utils.findRequiredViewAsType(source, R.id.shopAddressLayout, "field 'shopAddressLayout'", FrameLayout.class);
        target.linkManDesc = Utils.findRequiredViewAsType(source, R.id.linkManDesc, "field 'linkManDesc'", TextView.class);
        target.linkMan = Utils.findRequiredViewAsType(source, R.id.linkMan, "field 'linkMan'", EditText.class);
        target.linkManLayout = Utils.findRequiredViewAsType(source, R.id.linkManLayout, "field 'linkManLayout'", FrameLayout.class);
        target.linkPhoneDesc = Utils.findRequiredViewAsType(source, R.id.linkPhoneDesc, "field 'linkPhoneDesc'", TextView.class);
        target.linkPhone = Utils.findRequiredViewAsType(source, R.id.linkPhone, "field 'linkPhone'", EditText.class);
        target.linkPhoneLayout = Utils.findRequiredViewAsType(source, R.id.linkPhoneLayout, "field 'linkPhoneLayout'", FrameLayout.class);
        target.verifyCodeDesc = Utils.findRequiredViewAsType(source, R.id.verifyCodeDesc, "field 'verifyCodeDesc'", TextView.class);
        target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
        target.getVerifyCode = Utils.findRequiredViewAsType(source, R.id.getVerifyCode, "field 'getVerifyCode'", TextView.class);
        target.verifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.verifyCodeLayout, "field 'verifyCodeLayout'", FrameLayout.class);
        target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
        target.depositLayout = Utils.findRequiredViewAsType(source, R.id.depositLayout, "field 'depositLayout'", FrameLayout.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shopIcon, "field 'shopIcon'", ImageView.class);
    }

    /**
     * A second call throws IllegalStateException because the first call already cleared the
     * target; CallSuper requires overrides to call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddShopFgVu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Must list the same 21 fields as the constructor, so that no bound view stays referenced
        // after unbind.
        target.shopIconLayout = null;
        target.shopNameDesc = null;
        target.shopName = null;
        target.shopNameLayout = null;
        target.shopAddressDesc = null;
        target.shopAddress = null;
        target.shopAddressLayout = null;
        target.linkManDesc = null;
        target.linkMan = null;
        target.linkManLayout = null;
        target.linkPhoneDesc = null;
        target.linkPhone = null;
        target.linkPhoneLayout = null;
        target.verifyCodeDesc = null;
        target.verifyCode = null;
        target.getVerifyCode = null;
        target.verifyCodeLayout = null;
        target.deposit = null;
        target.depositLayout = null;
        target.confirm = null;
        target.shopIcon = null;
    }
}
