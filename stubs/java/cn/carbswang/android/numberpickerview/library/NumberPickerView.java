/* Stand-in for carbswang's NumberPickerView (cn.carbswang.android.numberpickerview.library), not served:
 * a vertical picker wheel showing the current value in the middle, large and dark, with its neighbours
 * above and below. Dragging moves one value per row; a fling carries on by its speed; the listener hears
 * the change when the gesture ends. Values run from 0 to maxValue and index displayedValues. setValue
 * does not call the listener. */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    /** Rows shown: the value and one neighbour on each side. */
    private static final int SHOW_COUNT = 3;
    private static final int TEXT_COLOR_SELECTED = Color.parseColor("#333333");
    private static final int TEXT_COLOR_NORMAL = Color.parseColor("#999999");
    private static final int DIVIDER_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSizeSelected;
    private final float textSizeNormal;
    private final float rowHeightMin;
    private final int touchSlop;
    private final int minFlingVelocity;

    private String[] displayedValues;
    private int maxValue;
    private int value;
    private OnValueChangeListener listener;

    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** Value when the gesture began, reported as oldVal. */
    private int gestureStartValue;
    /** Drag left over after whole rows were turned into value steps, in pixels. */
    private float scrollOffset;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        textSizeSelected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm);
        textSizeNormal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);
        rowHeightMin = textSizeSelected * 2.5f;
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangedListener) {
        this.listener = onValueChangedListener;
    }

    /** Sets the texts shown for values 0..n-1; a maxValue beyond them is cut back. */
    public void setDisplayedValues(String[] newDisplayedValues) {
        displayedValues = newDisplayedValues;
        if (displayedValues != null && maxValue > displayedValues.length - 1) {
            maxValue = Math.max(0, displayedValues.length - 1);
        }
        value = clamp(value);
        invalidate();
    }

    /** Replaces the texts and the range with the new ones and shows the first value. */
    public void refreshByNewDisplayedValues(String[] display) {
        displayedValues = display;
        maxValue = display == null ? 0 : Math.max(0, display.length - 1);
        value = 0;
        scrollOffset = 0;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(0, maxValue);
        value = clamp(value);
        invalidate();
    }

    public void setValue(int value) {
        this.value = clamp(value);
        scrollOffset = 0;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    private int clamp(int v) {
        return Math.max(0, Math.min(v, maxValue));
    }

    private String textOf(int v) {
        if (displayedValues == null) {
            return String.valueOf(v);
        }
        return v < displayedValues.length && displayedValues[v] != null ? displayedValues[v] : "";
    }

    private float rowHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? h / (float) SHOW_COUNT : rowHeightMin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSizeSelected);
        float textWidth = 0;
        if (displayedValues != null) {
            for (String s : displayedValues) {
                textWidth = Math.max(textWidth, paint.measureText(s == null ? "" : s));
            }
        } else {
            textWidth = paint.measureText(String.valueOf(maxValue));
        }
        int width = (int) (textWidth + rowHeightMin) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeightMin * SHOW_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + row * SHOW_COUNT / 2f;
        paint.setColor(DIVIDER_COLOR);
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, paint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, paint);
        for (int i = -SHOW_COUNT / 2 - 1; i <= SHOW_COUNT / 2 + 1; i++) {
            int v = value + i;
            if (v < 0 || v > maxValue) {
                continue;
            }
            float y = centerY + i * row + scrollOffset;
            boolean selected = Math.abs(y - centerY) < row / 2;
            paint.setColor(selected ? TEXT_COLOR_SELECTED : TEXT_COLOR_NORMAL);
            paint.setTextSize(selected ? textSizeSelected : textSizeNormal);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(textOf(v), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || maxValue <= 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                gestureStartValue = value;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollBy(event.getY() - lastY);
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // Carry on for about a fifth of a second at the release speed.
                    scrollBy(velocity / 5);
                } else if (!dragging) {
                    // A tap on a neighbour row moves to it.
                    float row = rowHeight();
                    float centerY = getPaddingTop() + row * SHOW_COUNT / 2f;
                    int steps = Math.round((event.getY() - centerY) / row);
                    value = clamp(value + steps);
                }
                endGesture();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                return true;
            default:
                return true;
        }
    }

    /** Moves the wheel by dy pixels: down shows smaller values, up larger ones. */
    private void scrollBy(float dy) {
        float row = rowHeight();
        scrollOffset += dy;
        while (scrollOffset > row / 2 && value > 0) {
            value--;
            scrollOffset -= row;
        }
        while (scrollOffset < -row / 2 && value < maxValue) {
            value++;
            scrollOffset += row;
        }
        // At either end the wheel stops.
        scrollOffset = Math.max(-row / 2, Math.min(row / 2, scrollOffset));
        invalidate();
    }

    private void endGesture() {
        dragging = false;
        scrollOffset = 0;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        invalidate();
        if (value != gestureStartValue && listener != null) {
            listener.onValueChange(this, gestureStartValue, value);
        }
    }
}
