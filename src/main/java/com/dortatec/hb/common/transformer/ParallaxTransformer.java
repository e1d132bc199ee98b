/*
 * Shifts chosen child views of each pager page sideways at different rates to create a parallax
 * effect.
 */
package com.dortatec.hb.common.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ParallaxTransformer implements ViewPager.PageTransformer {

    private int[] resIds;
    private float distanceEffect;
    private float speedEffect;

    public ParallaxTransformer(float speed, float distance, int[] resIds, boolean rtl) {
        this.resIds = resIds;
        this.speedEffect = speed;
        this.distanceEffect = distance;
        if (rtl) {
            this.speedEffect = this.speedEffect * -1;
        }
    }

    @Override
    public void transformPage(View view, float position) {
        // The offset starts at width times speed and shrinks per layer: width 1000, speed 0.5 and
        // distance 0.8 give 500 * position for the first id and 400 * position for the second.
        float space = view.getWidth() * speedEffect;
        for (int i = 0; i < resIds.length; i++) {
            View target = view.findViewById(resIds[i]);
            if (target != null) {
                target.setTranslationX(space * position);
            }
            // Scaled even when the view is missing, so each id's rate depends only on its array
            // index.
            space *= distanceEffect;
        }
    }
}
