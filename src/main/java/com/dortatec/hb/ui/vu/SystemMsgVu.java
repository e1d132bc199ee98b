/*
 * Shows system messages in a vertical list inside a pull-to-refresh layout with automatic
 * load-more. inflateLayout binds the views and creates the adapter, so setData, startRefresh and
 * the refresh methods need it to have run first. The caller registers a refresh listener, loads
 * data, hands it to setData and then calls finishRefreshAndLoad to end the matching indicator. No
 * click listeners are attached.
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
import com.dortatec.hb.binddata.adapter.SystemMsgAdapter;
import com.dortatec.hb.mode.bean.MsgData;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class SystemMsgVu implements Vu {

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
     * Created once in initWidget and reused for every setData call.
     */
    private SystemMsgAdapter adapter;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parentView) {
        view = inflater.inflate(R.layout.activity_system_msg, parentView, false);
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
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SystemMsgAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }


    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        fomRefreshLayout.setOnRefreshListener(listener);
    }

    public void finishRefreshAndLoad(boolean isRefresh) {
        // true ends a pull-down refresh and false ends a load-more, so the flag has to match the
        // operation that was started.
        if (isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setData(boolean initUi, List<MsgData> data) {
        // The empty placeholder appears only when initUi is true and the list is null or empty;
        // e.g. an empty page with initUi false hides it, and any non-empty list hides it whatever
        // initUi is.
        noDataView.setVisibility(initUi && (data == null || data.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(data);
    }

}
