/*
 * Builds and drives a screen that lists red-package record entries in a two-column grid, inside a
 * pull-to-refresh container that also loads more when scrolled to the end. inflateLayout must run
 * first, because it inflates the layout, binds the annotated fields and sets up the list, and
 * every other method uses those fields. A controller attaches a RefreshListenerAdapter and calls
 * startRefresh. For each page it returns, the controller calls setData and then
 * finishRefreshAndLoad with the same isRefresh flag.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.MyRedPackageRecordsAdapter;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class MyRedPackageRecordsVu implements Vu {

    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private MyRedPackageRecordsAdapter adapter;

    @Override
    public void init(Context mContext) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_my_red_package_records, container, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    /**
     * Only the month label forwards clicks; the other bound views get no listener here.
     */
    @Override
    public void registerClickListener(View.OnClickListener listener) {
        month.setOnClickListener(listener);
    }

    @Override
    public View getView() {
        return view;
    }

    private void initWidget() {
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 2 puts each entry in one of two columns, so five entries fill three rows
        // with the last row half empty.
        contentView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 2));
        adapter = new MyRedPackageRecordsAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        fomRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * The flag picks which indicator to close: true ends the pull-down refresh and false ends the
     * load-more footer, so it has to match the action that fetched the data.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setData(boolean isRefresh, List<String> urlArray) {
        // The placeholder shows only when a refresh brings back null or no items, so (true, empty)
        // shows it. An empty load-more page keeps the earlier rows and hides it, so (false, empty)
        // hides it. The list is passed to the adapter in every case.
        noDataView.setVisibility(isRefresh && (urlArray == null || urlArray.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(urlArray);
    }
}
