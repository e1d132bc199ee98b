/*
 * Clips a RelativeLayout and everything it draws to a rounded rectangle with the fixed radius
 * RoundLinearLayout.DEF_RADIUS. onLayout sizes rectF to the measured size and rebuilds roundPath
 * from it. draw then clips the canvas to that path before anything is painted, so layout must run
 * before the first draw gives the rounded shape.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout clipped to rounded corners, like RoundLinearLayout, with its default radius.
 */
public class RoundRelativeLayout extends RelativeLayout {

    private final float roundLayoutRadius = RoundLinearLayout.DEF_RADIUS;
    private Path roundPath;
    private RectF rectF;

    private void init() {
        // With the default will-not-draw flag, Android can skip this view's draw override and call
        // dispatchDraw directly, so the clip would not be applied.
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
    }

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void setRoundPath() {
        roundPath.reset();
        roundPath.addRoundRect(rectF, roundLayoutRadius, roundLayoutRadius, Path.Direction.CW);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The rectangle starts at 0,0 because the canvas passed to draw is already translated to
        // this view's origin.
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of zero or less draws without any clip.
        if (roundLayoutRadius > 0) {
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
    }
}
