/*
 * A LinearLayout whose own drawing and children are clipped to a rounded rectangle. The radius
 * comes from XML, from setRoundLayoutRadius or from a 5 dp default. onLayout sizes the rectangle
 * to the measured bounds and rebuilds the path, and draw clips the canvas to that path before
 * anything is painted.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dortatec.hb.R;

public class RoundLinearLayout extends LinearLayout {

    /**
     * Converted from dp to pixels once, when the class is loaded.
     */
    public static final float DEF_RADIUS = SizeUtils.dp2px(5);
    private float roundLayoutRadius = DEF_RADIUS;
    private Path roundPath;
    private RectF rectF;

    private void init() {
        // ViewGroups are marked as not drawing by default, and then the framework may skip draw
        // altogether; clearing that flag makes sure the override below runs.
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.RoundLinearLayout,0,0);

        for (int i = 0;i < typedArray.getIndexCount();i++) {
            // attribute index 0 = corner radius
            switch (typedArray.getIndex(i)) {
                case 0:
                    // A dimension in pixels; a missing value falls back to DEF_RADIUS.
                    roundLayoutRadius = typedArray.getDimension(typedArray.getIndex(i),DEF_RADIUS);
                    break;
            }
        }
        typedArray.recycle();
    }

    public RoundLinearLayout(Context context) {
        this(context,null);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs only sets the radius, so it can run before init creates the path and
        // rectangle.
        initAttrs(context,attrs);
        init();
    }

    private void setRoundPath() {
        roundPath.reset();
        roundPath.addRoundRect(rectF,roundLayoutRadius,roundLayoutRadius, Path.Direction.CW);
    }

    public void setRoundLayoutRadius(float roundLayoutRadius) {
        this.roundLayoutRadius = roundLayoutRadius;
        setRoundPath();
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The rectangle uses local coordinates from 0,0, matching the canvas that draw receives.
        rectF.set(0,0,getMeasuredWidth(),getMeasuredHeight());
        setRoundPath();
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of 0 or less skips clipping, so the layout draws as a plain rectangle.
        if(roundLayoutRadius > 0) {
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
    }
}
