/*
 * A title bar with a back control that finishes the hosting activity and a centred title. The
 * title text comes from the tbl_title XML attribute or from setTitle. The constructor calls init
 * first, which inflates the bar, so the title view exists before the attribute is written into it.
 */
package com.dortatec.hb.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

/**
 * Title bar with a back control and a centred title (tbl_title, or setTitle). The back control finishes the
 * activity hosting the view.
 */
public class TitleBarLayout extends FrameLayout {

    private TextView title;
    private Context context;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        // With no tbl_title in the XML, getString returns null, which leaves the title empty.
        // recycle hands the array back for reuse.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
        title.setText(a.getString(R.styleable.TitleBarLayout_tbl_title));
        a.recycle();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        title = findViewById(R.id.titleBarTitle);
        findViewById(R.id.titleBarBack).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context can be a wrapper around the activity, such as a themed one,
                // so the wrapper chain is walked instead of casting the context. When no activity
                // is found, the click does nothing.
                Activity activity = scanForActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Walks the ContextWrapper chain to the Activity, or null when there is none.
     */
    private Activity scanForActivity(Context cont) {
        if (cont instanceof Activity) {
            return (Activity) cont;
        } else if (cont instanceof ContextWrapper) {
            // Recurses through each base context until it reaches an Activity, or a context that
            // is neither an Activity nor a wrapper.
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        }
        return null;
    }
}
