/*
 * Shows a two-column grid of live items inside a pull-to-refresh layout, with a title bar and an
 * empty-state view. inflateLayout has to run first: it inflates the layout, binds the annotated
 * fields and then builds the grid and its adapter, and every other method uses those fields.
 * Callers register a refresh listener, start a refresh, pass each page of results to setData and
 * then stop the spinner with finishRefreshAndLoad, whose flag picks the refresh or the load-more
 * indicator.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.LiveItemAdapter;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class LiveListVu implements Vu {

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private LiveItemAdapter adapter;
    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.activity_live_list, parent, false);
        // Binding has to come before initWidget, because initWidget dereferences the bound refresh
        // layout and list.
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    private void initWidget() {
        // With auto load-more on, the layout also runs load-more cycles, which is why
        // finishRefreshAndLoad has a branch that finishes load-more.
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 2));
        adapter = new LiveItemAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    public void setTitle(String title) {
        titleBarLayout.setTitle(title);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        fomRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Pass the same flag that started the cycle: true ends a pull-to-refresh, false ends a
     * load-more.
     */
    public void finishRefreshAndLoad(boolean refresh) {
        if (refresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    /**
     * The empty view shows only when a refresh returns null or no items; an empty load-more page
     * keeps it hidden. The adapter receives the data either way, null included.
     */
    public void setData(boolean isRefresh, List<LiveData> data) {
        noDataView.setVisibility(isRefresh && (data == null || data.isEmpty())?
                View.VISIBLE: View.GONE);
        adapter.setData(data);
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
    }
}
