/*
 * Gives ViewPager pages a depth effect by shrinking them vertically and fading them as they move
 * away from the centre position. Pages within one page width of centre are interpolated linearly
 * between 0.7 and full scale and alpha; pages further out stay at the minimum.
 */
package com.dortatec.hb.common.transformer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.7f;
    private static final float MIN_ALPHA = 0.7f;
    private static final float MAX_SCALE = 1.0f;
    private static final float MAX_ALPHA = 1.0f;

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);

        } else if (position == 0) {
            page.setScaleY(MAX_SCALE);
            page.setAlpha(MAX_ALPHA);
        } else if (position <= 1) {

            // Linear blend by distance from centre: position 0.5 gives 0.7 + 0.3 * 0.5 = 0.85, and
            // position -1 also lands in this branch and gives 0.7.
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            float alphaFactor = MIN_ALPHA + (MAX_ALPHA - MIN_ALPHA) * (1 - Math.abs(position));

            page.setScaleY(scaleFactor);

            page.setAlpha(alphaFactor);
        } else {
            page.setScaleY(MIN_SCALE);

            page.setAlpha(MIN_ALPHA);
        }

    }
}
