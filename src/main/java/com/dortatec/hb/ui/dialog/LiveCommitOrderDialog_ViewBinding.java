/*
 * Connects LiveCommitOrderDialog's annotated fields to views found by id under a root view, and
 * routes clicks on the address row and the commit button to its onClick. ButterKnife.bind(target,
 * source), called from the dialog's onCreateView, runs the two-argument constructor with the
 * inflated layout. unbind reverses every assignment and detaches both click listeners. After that,
 * the dialog's view fields are null, which its network callbacks check before touching the UI.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.CountView;

public class LiveCommitOrderDialog_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private LiveCommitOrderDialog target;

    /**
     * Hold the clickable addressLayout and commitOrder views so unbind can remove their listeners.
     */
    private View view2131296318;
    private View view2131296405;

    /**
     * Uses the dialog window's decor view as the search root.
     */
    @UiThread
    public LiveCommitOrderDialog_ViewBinding(LiveCommitOrderDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveCommitOrderDialog_ViewBinding(final LiveCommitOrderDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under the source or the view has a different
        // type. A layout without one of these ids therefore fails at bind time rather than on
        // later use.
        target.linkMan = Utils.findRequiredViewAsType(source, R.id.linkMan, "field 'linkMan'", TextView.class);
        target.linkPhone = Utils.findRequiredViewAsType(source, R.id.linkPhone, "field 'linkPhone'", TextView.class);
        target.linkAddress = Utils.findRequiredViewAsType(source, R.id.linkAddress, "field 'linkAddress'", TextView.class);
        target.addressInfoLayout = Utils.findRequiredViewAsType(source, R.id.addressInfoLayout, "field 'addressInfoLayout'", RelativeLayout.class);
        target.selectAddress = Utils.findRequiredViewAsType(source, R.id.selectAddress, "field 'selectAddress'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        // The view is fetched once and used both for the field and for the click listener.
        View view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onClick'");
        target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
        view2131296318 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shopIcon, "field 'shopIcon'", ImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
        target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", CountView.class);
        target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
        target.weChatPay = Utils.findRequiredViewAsType(source, R.id.weChatPay, "field 'weChatPay'", RadioButton.class);
        target.aliPay = Utils.findRequiredViewAsType(source, R.id.aliPay, "field 'aliPay'", RadioButton.class);
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.payLayout, "field 'payLayout'", RadioGroup.class);
        target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
        target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", RelativeLayout.class);
        target.useBalance = Utils.findRequiredViewAsType(source, R.id.useBalance, "field 'useBalance'", CheckBox.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commitOrder, "field 'commitOrder' and method 'onClick'");
        target.commitOrder = Utils.castView(view, R.id.commitOrder, "field 'commitOrder'", TextView.class);
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", RelativeLayout.class);
    }

    /**
     * Throws on a second call. The fields are nulled first, then the listeners are removed from
     * the two views saved in the constructor.
     */
    @CallSuper
    @Override
    public void unbind() {
        LiveCommitOrderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkMan = null;
        target.linkPhone = null;
        target.linkAddress = null;
        target.addressInfoLayout = null;
        target.selectAddress = null;
        target.arrow = null;
        target.addressLayout = null;
        target.shopIcon = null;
        target.shopName = null;
        target.goodsImg = null;
        target.goodsName = null;
        target.specification = null;
        target.goodsPrice = null;
        target.goodsNum = null;
        target.countView = null;
        target.postage = null;
        target.weChatPay = null;
        target.aliPay = null;
        target.payLayout = null;
        target.coupon = null;
        target.rightArrow = null;
        target.couponLayout = null;
        target.useBalance = null;
        target.infoLayout = null;
        target.totalPrice = null;
        target.commitOrder = null;
        target.operateLayout = null;

        // Removing the listeners stops the anonymous click classes from keeping the dialog
        // reachable through these views.
        view2131296318.setOnClickListener(null);
        view2131296318 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
    }

}
