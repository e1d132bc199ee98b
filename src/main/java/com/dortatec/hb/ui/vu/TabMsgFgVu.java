/*
 * Holds the message tab's views. inflateLayout builds the layout, binds the annotated fields
 * through ButterKnife, then sizes the status spacer and turns on auto load-more. getView hands the
 * inflated root to the caller, and unBind releases the bindings.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TabMsgFgVu implements Vu {
    public View view;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.fansLayout)
    LinearLayout fansLayout;
    @BindView(R.id.focusLayout)
    LinearLayout focusLayout;
    @BindView(R.id.praiseLayout)
    LinearLayout praiseLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    private Unbinder unbinder;

    public TabMsgFgVu() {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so root only supplies layout params and the caller adds view to
        // it.
        view = inflater.inflate(R.layout.fragment_tab_msg, root, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after the bind call, because initWidget reads statusView and fomRefreshLayout,
        // which are null until then.
        initWidget();
    }

    private void initWidget() {
        setStatusViewHeight();
        fomRefreshLayout.setAutoLoadMore(true);
    }

    private void setStatusViewHeight() {
        // From API 19 on, statusView takes the status bar height from BarUtils. On older versions
        // it collapses to 0.
        if (Build.VERSION.SDK_INT >= 19) {
            setStatusViewHeight(BarUtils.getStatusBarHeight());
        } else {
            setStatusViewHeight(0);
        }
    }

    private void setStatusViewHeight(int height) {
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        lp.height = height;
        statusView.setLayoutParams(lp);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
    }

    public void unBind() {
        // unbinder is null if inflateLayout never ran, and the call is skipped in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
