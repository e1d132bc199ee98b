/*
 * Builds a list page of OrderData rows with pull-to-refresh, automatic load-more and an
 * empty-state view, and no clickable controls of its own. inflateLayout inflates the layout, binds
 * the fields, keeps the Unbinder and sets up the list with a MyOrderAdapter. The host attaches a
 * refresh listener and starts a refresh. After each fetch it calls setData and then
 * finishRefreshAndLoad with the same isRefresh flag. unBind releases the bindings when the page
 * goes away.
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
import com.dortatec.hb.binddata.adapter.MyOrderAdapter;
import com.dortatec.hb.mode.bean.OrderData;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class MyOrderFgVu implements Vu {

    /**
     * Created in initWidget, so it stays null until inflateLayout has run.
     */
    private MyOrderAdapter adapter;
    private Unbinder unbinder;
    public View view;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup rootView) {
        view = inflater.inflate(R.layout.fragment_my_order, rootView, false);
        // The Unbinder is kept so unBind can release the bound fields later. Binding must come
        // before initWidget, which uses them.
        unbinder = ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context context) {

    }

    /**
     * The listener is ignored; this page exposes no views for the host to handle clicks on.
     */
    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {

    }

    private void initWidget() {
        fomRefreshLayout.setAutoLoadMore(true);

        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MyOrderAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListenerAdapter) {
        fomRefreshLayout.setOnRefreshListener(refreshListenerAdapter);
    }

    /**
     * true ends the pull-down refresh and false ends load-more. Passing the wrong value leaves the
     * started indicator running.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if(isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setData(boolean isRefresh, List<OrderData> data) {
        // An empty or null load-more page hides the empty view. Only a refresh with no rows shows
        // it, for example isRefresh=true with an empty list gives VISIBLE.
        noDataView.setVisibility(isRefresh && (data == null || data.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(data);
    }

    /**
     * Skipped if inflateLayout never ran. A second call reaches unbind again, which throws
     * IllegalStateException.
     */
    public void unBind() {
        if(unbinder != null) {
            unbinder.unbind();
        }
    }
}
