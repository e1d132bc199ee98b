/* Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), not served: a container with one
 * content child. Pulling the content down at its top refreshes, pulling it up at its bottom loads more;
 * with auto load-more, scrolling the content to its bottom loads more. No header/footer views: the
 * content follows the finger and springs back. Over-scroll bouncing is not drawn. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int TRIGGER_DP = 60;

    private final int touchSlop;
    private final float triggerDistance;

    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore = false;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private boolean dragging;
    /** +1 while pulling down (refresh), -1 while pulling up (load more). */
    private int dragDirection;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View child = getContentView();
                    if (autoLoadMore && enableLoadmore && !refreshing && !loadingMore && child != null
                            && child.canScrollVertically(-1) && !child.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.listener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** This stand-in draws no over-scroll bounce, so there is nothing to switch. */
    public void setEnableOverScroll(boolean enableOverScroll) {
    }

    /** Enters the refreshing state and calls onRefresh once the view is attached, as the
     * library does. */
    public void startRefresh() {
        refreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    /** Enters the loading state and calls onLoadMore once the view is attached. */
    public void startLoadMore() {
        loadingMore = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadMore(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getContentView();
        if (child == null || refreshing || loadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkPull(ev.getY(), child);
                break;
            default:
                break;
        }
        return dragging;
    }

    /** Starts a drag once the finger passed the slop towards an edge the content cannot scroll past. */
    private void checkPull(float y, View child) {
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && !child.canScrollVertically(-1)) {
            dragDirection = 1;
            dragging = true;
        } else if (dy < -touchSlop && enableLoadmore && !child.canScrollVertically(1)) {
            dragDirection = -1;
            dragging = true;
        }
        if (dragging) {
            // The drag starts here, so the content does not jump by the slop.
            downY = y;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getContentView();
        if (child == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !refreshing && !loadingMore) {
                    checkPull(ev.getY(), child);
                }
                if (dragging) {
                    float offset = (ev.getY() - downY) * DRAG_RATE;
                    // The content only moves in the direction of the pull.
                    child.setTranslationY(dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean trigger = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(child.getTranslationY()) >= triggerDistance;
                    child.animate().translationY(0).setDuration(200).start();
                    if (trigger) {
                        if (dragDirection > 0) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
