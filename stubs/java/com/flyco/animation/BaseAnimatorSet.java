/* Stand-in for FlycoAnimation's BaseAnimatorSet (com.flyco.animation), not served: an enter or exit
 * animation that builds android.animation animators for a view and plays them together. */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected long duration = 500;
    protected AnimatorSet animatorSet;

    /** Adds this animation's animators for view to animatorSet. */
    protected abstract void setAnimation(View view);

    /** Plays the animation on view from its rest state; listener (may be null) hears its end. */
    public void playOn(View view, Animator.AnimatorListener listener) {
        reset(view);
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    /** Puts view back to its rest state: opaque, not moved, not scaled, not turned. */
    public static void reset(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setRotation(0);
    }
}
