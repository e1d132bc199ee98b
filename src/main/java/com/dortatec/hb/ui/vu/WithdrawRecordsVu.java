/*
 * Builds the withdrawal records screen: a vertical RecyclerView inside a TwinklingRefreshLayout,
 * plus a view shown when there is nothing to list. inflateLayout must run first, because it
 * inflates the layout, binds the annotated fields and then sets up the list and its adapter, and
 * the other methods depend on those fields. A caller registers a refresh listener, starts a
 * refresh, hands each page of records to setData and then stops the spinner with
 * finishRefreshAndLoad.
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

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.WithdrawAdapter;
import com.dortatec.hb.mode.bean.WithdrawRecord;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class WithdrawRecordsVu implements Vu {
    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private WithdrawAdapter adapter;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.activity_withdraw_records, parent, false);
        // Binding has to happen before initWidget, which uses the bound views and would otherwise
        // hit null fields.
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
    }

    private void initWidget() {
        fomRefreshLayout.setAutoLoadMore(true);

        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(),
                LinearLayoutManager.VERTICAL, false));
        // The adapter is created once here and kept for setData, which depends on inflateLayout
        // having run first.
        adapter = new WithdrawAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    public void startRefresh(){
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        fomRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * isRefresh chooses which spinner to stop: true ends a pull-to-refresh and false ends a
     * load-more, so callers must pass the kind of request that just finished.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setData(boolean isFirstPage, List<WithdrawRecord> records) {
        // The empty view appears only for an empty first page; a null or empty list on page two
        // keeps it hidden.
        noDataView.setVisibility(isFirstPage && (records == null || records.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(records);
    }
}
