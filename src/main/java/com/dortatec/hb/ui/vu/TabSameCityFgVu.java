/*
 * Presents the same-city tab: a two-column grid of live items inside a pull-to-refresh layout,
 * plus a location line and a no-data view. inflateLayout must run first, because it binds every
 * view and creates the adapter that setData fills. The caller drives the refresh cycle: it sets a
 * refresh listener, starts a refresh or waits for one, and passes results to setData. setData and
 * finishRefreshAndLoad both take an isRefresh flag that tells a pull refresh apart from a
 * load-more.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.LiveItemAdapter;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class TabSameCityFgVu implements Vu {
    public View view;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.switchAddress)
    TextView switchAddress;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private Unbinder unbinder;
    private LiveItemAdapter adapter;

    public TabSameCityFgVu() {
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup root) {
        view = inflater.inflate(R.layout.fragment_tab_same_city, root, false);
        unbinder = ButterKnife.bind(this, view);
        initWidget();
    }

    private void initWidget() {
        setStatusViewHeight();
        fomRefreshLayout.setAutoLoadMore(true);
        // The adapter is created only here, so setData and the other methods need inflateLayout to
        // have run first.
        contentView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 2 lays the items out two per row.
        contentView.setLayoutManager(new GridLayoutManager(contentView.getContext(),2));
        adapter = new LiveItemAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        // Both views share one listener, which can tell which one was clicked only from the View
        // it is passed.
        location.setOnClickListener(listener);
        switchAddress.setOnClickListener(listener);
    }

    private void setStatusViewHeight() {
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

    public void startRefresh(){
        fomRefreshLayout.startRefresh();
    }
    public void setOnRefreshListener(RefreshListenerAdapter refreshListenerAdapter){
        fomRefreshLayout.setOnRefreshListener(refreshListenerAdapter);
    }

    public void finishRefreshAndLoad(boolean isRefresh){
        // true ends the pull-down refresh, and false ends the load-more at the bottom.
        if(isRefresh){
            fomRefreshLayout.finishRefreshing();
        }else{
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setCityName(boolean isAutoLocation,String cityName){
        // cityName fills the placeholder of whichever of the two format strings isAutoLocation
        // picks.
        location.setText(String.format(Helper.getStr(isAutoLocation ? R.string.auto_location_info : R.string.manual_location_info),cityName));
    }

    public void setData(boolean isRefresh, List<LiveData> list){
        // The empty view shows only on a refresh that returned nothing. isRefresh true with a null
        // or empty list gives VISIBLE. isRefresh false with an empty list gives GONE, so an empty
        // load-more does not show it.
        noDataView.setVisibility(isRefresh && (list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(list);
    }
    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
