/* Stand-in for chaychan's NumberRunningTextView (com.chaychan.viewlib), not served: a TextView whose
 * setContent(String) counts the number up from 0 with a ValueAnimator and ends showing the string
 * itself. Decimal places follow the string ("12.5" runs with one decimal); text that is no number,
 * or the same content again, is shown at once. */
package com.chaychan.viewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberRunningTextView extends TextView {

    private static final long DURATION = 1000;

    private ValueAnimator animator;

    public NumberRunningTextView(Context context) {
        this(context, null);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(final String content) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (content == null || content.contentEquals(getText())) {
            setText(content);
            return;
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(content.trim());
        } catch (NumberFormatException e) {
            setText(content);
            return;
        }
        final int scale = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                if (fraction >= 1f) {
                    setText(content);
                } else {
                    BigDecimal value = target.multiply(new BigDecimal(fraction)).setScale(scale, RoundingMode.DOWN);
                    setText(value.toPlainString());
                }
            }
        });
        animator.start();
    }
}
