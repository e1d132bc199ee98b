/*
 * Shows a centered confirmation prompt that bounces in from the top and slides out at the bottom.
 * It carries a message, an optional image, and cancel and confirm buttons. Views are bound inside
 * onCreateView, so the setters below only take effect once the dialog has built its content. The
 * caller registers a ConfirmListener, which hears only a confirm tap. Either button then dismisses
 * the dialog.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.listener.ConfirmListener;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 确认弹窗
 */
public class ConfirmDialog extends BaseDialog<ConfirmDialog> {


    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.button_line)
    View buttonLine;

    /**
     * Optional; when null, a confirm tap just closes the dialog.
     */
    private ConfirmListener confirmListener;
    private Context context;

    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Skips silently while msg is still unbound, that is before onCreateView has run, so text set
     * that early is lost.
     */
    public void setConfirmMsg(String value) {
        if (msg == null) {
            return;
        }
        msg.setText(value);
    }

    /**
     * Resource ids are positive, so 0 or any value at most 0 hides the image. Unlike
     * setConfirmMsg, this needs img to be bound already.
     */
    public void setImgRes(@DrawableRes int value) {
        if (value <= 0) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(value);
        }
    }

    public void setConfirmText(@StringRes int value) {
        confirm.setText(value);
    }

    public void setCancelText(@StringRes int value) {
        cancel.setText(value);
    }

    /**
     * Hides cancel together with its divider so only confirm remains; nothing in this class shows
     * them again.
     */
    public void setSingleBtnMode() {
        cancel.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                break;
            case R.id.confirm:
                if (confirmListener != null) {
                    // Clears the slide-out set in onCreateView, so the dismiss below skips it on
                    // this path.
                    dismissAnim(null);
                    confirmListener.confirm(view, false);
                }
                break;
        }
        // Reached for both buttons; the cancel case falls through to here without notifying the
        // listener.
        dismiss();
    }
}
