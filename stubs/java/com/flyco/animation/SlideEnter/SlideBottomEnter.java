/* Stand-in for FlycoAnimation's SlideEnter.SlideBottomEnter (com.flyco.animation), not served: the view
 * slides up into place from below while fading in. */
package com.flyco.animation.SlideEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomEnter extends BaseAnimatorSet {

    @Override
    protected void setAnimation(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 250 * density, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1));
    }
}
