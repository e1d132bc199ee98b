/*
 * Shows income records as a vertical list that supports pull-to-refresh and automatic load-more,
 * with a placeholder for an empty first page. inflateLayout must run before every other method,
 * because it creates the root view, binds the annotated fields and builds the adapter that the
 * other methods use. The caller registers a refresh listener, starts a refresh, and passes each
 * fetched page of BenefitData to setData. It then stops the matching spinner with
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
import com.dortatec.hb.binddata.adapter.BenefitAdapter;
import com.dortatec.hb.mode.bean.BenefitData;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

//收益记录
public class IncomeRecordsVu implements Vu {
    /**
     * Root of the inflated layout. It stays null until inflateLayout runs.
     */
    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    /**
     * Created in initWidget, so setData before inflateLayout would hit a null adapter.
     */
    private BenefitAdapter adapter;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_income_records, container, false);
        // The fields must be bound before initWidget, which uses them all. The returned Unbinder
        // is not kept.
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {

    }

    private void initWidget() {
        // Lets the refresh layout start a load-more on its own, which reaches the caller through
        // the listener given to setOnRefreshListener.
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new BenefitAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listenerAdapter) {
        fomRefreshLayout.setOnRefreshListener(listenerAdapter);
    }

    /**
     * true stops the pull-down refresh indicator and false stops the load-more indicator, so the
     * caller passes the same flag it used for the request.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh)
            fomRefreshLayout.finishRefreshing();
        else
            fomRefreshLayout.finishLoadmore();
    }

    public void setData(boolean isRefresh, List<BenefitData> data) {
        // The placeholder shows only when a refresh returns null or an empty list. For example,
        // refresh with 0 items gives VISIBLE, refresh with 3 items gives GONE, and load-more with
        // 0 items gives GONE, so earlier rows never get covered.
        int p = isRefresh ? (data == null || data.isEmpty() ? View.VISIBLE : View.GONE) : View.GONE;
        noDataView.setVisibility(p);
        // The list goes to the adapter unchanged even when it is null or empty.
        adapter.setData(data);
    }
}
