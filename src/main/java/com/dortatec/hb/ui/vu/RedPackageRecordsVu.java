/*
 * Shows a two-column grid of string records inside a pull-to-refresh layout that loads more pages
 * by itself, plus an empty-state view. The owner registers a refresh listener, calls startRefresh,
 * passes each result to setData and stops the spinner with finishRefreshAndLoad, using the same
 * isRefresh flag for all three steps.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.RedPackageRecordsAdapter;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class RedPackageRecordsVu implements Vu {
    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    /**
     * Created only inside initWidget during inflateLayout, so setData fails if it is called before
     * inflation.
     */
    private RedPackageRecordsAdapter adapter;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.activity_red_package_records, parent, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {

    }

    private void initWidget() {
        // Loading the next page starts on its own when the list reaches its end, and is reported
        // to the listener passed to setOnRefreshListener.
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        // The second argument sets two items per row.
        contentView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 2));
        adapter = new RedPackageRecordsAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        fomRefreshLayout.setOnRefreshListener(listener);
    }

    public void finishRefreshAndLoad(boolean isRefresh) {
        // The flag must match the operation in progress; otherwise the other indicator is stopped
        // and this one keeps spinning.
        if (isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setData(boolean isRefresh,List<String> data) {
        // The empty view appears only after a refresh that returned nothing. For example, refresh
        // with [] shows it, while load-more with [] hides it and leaves the loaded rows on screen.
        noDataView.setVisibility(isRefresh&&(data == null || data.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(data);
    }
}
