/*
 * Drives a help-center list page: a vertical RecyclerView of strings inside a
 * TwinklingRefreshLayout, plus a no-data placeholder. inflateLayout binds the views and sets up
 * the list. A caller installs the refresh listener, calls startRefresh, feeds results through
 * setData, and ends the spinner with finishRefreshAndLoad, passing the same isRefresh flag to
 * both.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.SpecificationPropAdapter;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class HelpCenterFgVu implements Vu {

    public View view;

    private SpecificationPropAdapter adapter;
    private Unbinder unbinder;

    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parentView) {
        view = inflater.inflate(R.layout.fragment_help_center, parentView, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow bind, because initWidget reads the bound views, and setData later relies on
        // the adapter it creates.
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    private void initWidget() {
        // Reaching the list's end triggers the load-more callback without a pull gesture.
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new SpecificationPropAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListenerAdapter) {
        fomRefreshLayout.setOnRefreshListener(refreshListenerAdapter);
    }

    /**
     * true ends a pull-to-refresh and false ends a load-more, so the flag must match the operation
     * that was started.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh)
            fomRefreshLayout.finishRefreshing();
        else
            fomRefreshLayout.finishLoadmore();
    }

    public void setData(boolean isRefresh, List<String> data) {
        // The placeholder shows only for a refresh with null or empty data. An empty load-more
        // page, for example isRefresh false with no items, leaves it hidden.
        noDataView.setVisibility(isRefresh && (data == null || data.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(data);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {

    }

    public void unBind() {
        if (unbinder != null)
            unbinder.unbind();
    }
}
