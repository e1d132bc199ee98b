/* Stand-in for FlycoDialog's BasePopup (com.flyco.dialog.widget.popup.base), not served: a BaseDialog
 * without dim whose content (from onCreatePopupView) sits next to an anchor view: below it by default,
 * above it with gravity(Gravity.TOP), left edges aligned, moved by offset(x, y) in dp. */
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {

    private View anchorView;
    private int gravity = Gravity.BOTTOM;
    private float xOffset;
    private float yOffset;

    public BasePopup(Context context) {
        super(context);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /** Creates the popup's content; called once, on the first show(). */
    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        View view = onCreatePopupView();
        // Placed on every layout of a show, when both the anchor and the content have their size.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                place(v);
            }
        });
        return view;
    }

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        this.anchorView = anchorView;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        this.gravity = gravity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T offset(float xOffset, float yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return (T) this;
    }

    @Override
    public void show() {
        super.show();
        // A re-shown popup keeps its size, so force the layout that places it at the anchor.
        getContentView().requestLayout();
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    private void place(View content) {
        View root = (View) content.getParent();
        if (anchorView == null || root == null) {
            return;
        }
        int[] anchor = new int[2];
        int[] origin = new int[2];
        anchorView.getLocationOnScreen(anchor);
        root.getLocationOnScreen(origin);
        float density = content.getResources().getDisplayMetrics().density;
        float x = anchor[0] - origin[0] + xOffset * density;
        float y = anchor[1] - origin[1] + yOffset * density;
        if (gravity == Gravity.TOP) {
            y -= content.getHeight();
        } else {
            y += anchorView.getHeight();
        }
        // Keep the popup inside the window.
        x = Math.max(0, Math.min(x, root.getWidth() - content.getWidth()));
        y = Math.max(0, Math.min(y, root.getHeight() - content.getHeight()));
        content.setX(x);
        content.setY(y);
    }
}
