/*
 * Overlays a short heart animation wherever the user double-taps inside this frame. Every touch
 * event goes to a GestureDetector, and its double-tap callback calls addPraise. addPraise first
 * notifies the optional OnPraiseListener, then adds a new ImageView at the tap point and animates
 * it until the view is removed again. Each tap gets its own ImageView, so several hearts can
 * animate at the same time.
 */
package com.dortatec.hb.ui.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.dortatec.hb.R;

import java.util.Random;

public class PraiseView extends FrameLayout {
    /**
     * addPraise picks one drawable at random from this array for each heart; every entry holds the
     * same drawable, so all hearts look alike.
     */
    private final static int[] HEART_RES = new int[]{R.drawable.icon_red_heart,R.drawable.icon_red_heart,
            R.drawable.icon_red_heart,R.drawable.icon_red_heart};
    /**
     * Heart width and height in dp, converted to pixels with SizeUtils each time a heart is laid
     * out.
     */
    private final static int DEF_SIZE = 40;
    private OnPraiseListener listener;

    public PraiseView(@NonNull Context context) {
        this(context,null);
    }

    public PraiseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public PraiseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Field initializers run after the super constructor returns, so getContext() already holds
     * the context passed to the constructor.
     */
    GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The tap coordinates are relative to this view, which matches the margins used to
            // place the heart.
            addPraise((int)e.getX(),(int)e.getY());
            return super.onDoubleTap(e);
        }
    });

    private Context context;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the gesture from its first down event. Without that, the view
        // would not receive the later events the detector needs to recognise a second tap.
        detector.onTouchEvent(event);
        return true;
    }

    public void setOnPraiseListener(OnPraiseListener listener) {
        this.listener = listener;
    }

    private void addPraise(int x,int y) {
        if(this.listener != null) {
            this.listener.praise();
        }
        final ImageView imageView = new ImageView(this.context);
        int index = new Random().nextInt(HEART_RES.length);
        imageView.setImageResource(HEART_RES[index]);

        // addView without parameters gives the child FrameLayout's default LayoutParams, which is
        // why the cast below works; the width and height are then replaced.
        addView(imageView);
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(DEF_SIZE);
        layoutParams.height = SizeUtils.dp2px(DEF_SIZE);
        // The margins put the heart's top-left corner, not its centre, at the tap point.
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        imageView.setLayoutParams(layoutParams);
        // Over 1800 ms the heart grows to twice its size and fades to fully transparent, slowing
        // down towards the end.
        imageView.animate().scaleX(2f).scaleY(2f).alpha(0f).setDuration(1800).setInterpolator(new DecelerateInterpolator())
        .setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view when the animation ends keeps finished hearts from piling up
                // as children.
                removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Called once for each double-tap, before the heart is added.
     */
    public interface OnPraiseListener {
        void praise();
    }

}
