/*
 * Shows a centered form for editing a goods item, with price, stock and coupon-count inputs and a
 * coupon row. It bounces in from the top and slides out at the bottom. Views are bound in
 * onCreateView, and the close icon dismisses the dialog.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;

public class EditGoodsDialog extends BaseDialog<EditGoodsDialog> {
    @BindView(R.id.goodsPrice)
    EditText goodsPrice;
    @BindView(R.id.goodsStock)
    EditText goodsStock;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.couponLayout)
    RelativeLayout couponLayout;
    @BindView(R.id.couponNum)
    EditText couponNum;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.close)
    ImageView close;

    /**
     * Context used to inflate the form layout.
     */
    private Context context;

    public EditGoodsDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View view = View.inflate(context, R.layout.dialog_edit_goods, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * All three clickable views arrive here; only close dismisses, so the dialog stays open after
     * taps on the other two.
     */
    @OnClick({R.id.couponLayout, R.id.confirm, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.couponLayout:
                break;
            case R.id.confirm:
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

}
