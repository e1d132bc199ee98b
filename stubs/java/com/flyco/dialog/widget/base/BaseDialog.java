/* Stand-in for FlycoDialog's BaseDialog (com.flyco.dialog.widget.base), not served: a Dialog whose
 * window fills the screen with the subclass's content view in the middle (full width). show() builds
 * the content once, shows and plays the show animation; setUiBeforShow() runs each time the window
 * is attached, as in the library, so data set right after show() is in place by then; dismiss()
 * plays the dismiss animation first. A tap beside the content dismisses when canceled-on-touch-outside
 * is on (the default). */
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private View contentView;
    private boolean cancelOutside;
    private boolean dismissing;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
    }

    /** Creates the dialog's content; called once, on the first show(). */
    public abstract View onCreateView();

    /** Called each time the window is attached, after the content exists. */
    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    /** Where the content sits in the full-screen window; subclasses place it elsewhere. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** The content view, or null before the first show. */
    protected View getContentView() {
        return contentView;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        if (contentView == null) {
            FrameLayout root = new FrameLayout(getContext());
            contentView = onCreateView();
            // Taps on the content must not reach the root, which dismisses.
            contentView.setClickable(true);
            root.addView(contentView, contentLayoutParams());
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelOutside) {
                        dismiss();
                    }
                }
            });
            setContentView(root);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        super.show();
        if (showAnim != null) {
            showAnim.playOn(contentView, null);
        } else {
            BaseAnimatorSet.reset(contentView);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || contentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.playOn(contentView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissing = false;
                BaseDialog.super.dismiss();
            }
        });
    }
}
