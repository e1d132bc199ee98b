/*
 * Dialog shown after a successful sign-in: it inflates its layout with a bounce-in and slide-out
 * animation, and setPoints fills in the points text.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * @Description 签到成功dialog
 */
public class SignInSucDialog extends BaseDialog<SignInSucDialog> {

    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.points)
    TextView points;

    private Context context;

    public SignInSucDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View view = View.inflate(context, R.layout.dialog_sign_in_suc, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    public void setPoints(String points) {
        // The null check makes calls made before onCreateView binds the views do nothing instead
        // of failing. add_points is formatted with the given string unchanged.
        if (this.points != null) {
            this.points.setText(String.format(context.getString(R.string.add_points), points));
        }
    }

}
