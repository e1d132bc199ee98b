/*
 * Builds one coupon list page with pull-to-refresh but no load-more. inflateLayout inflates the
 * layout, binds the fields and keeps the returned Unbinder, then sets up the list and its adapter.
 * A caller registers a refresh listener, starts a refresh, feeds the result to setData and closes
 * the refresh with finishRefresh. unBind releases the bound fields, and no view method may be
 * called after it.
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
import com.dortatec.hb.binddata.adapter.CouponItemAdapter;
import com.dortatec.hb.mode.bean.CouponInfo;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class CouponFgVu implements Vu {
    public View view;


    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;


    /**
     * Returned by the bind in inflateLayout; it stays null until then, which unBind checks for.
     */
    private Unbinder unbinder;

    private CouponItemAdapter adapter;


    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.fragment_coupon, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);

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
//      无分页
        fomRefreshLayout.setAutoLoadMore(false);
        // With load-more turned off, finishRefresh is the only completion call this class offers.
        fomRefreshLayout.setEnableLoadmore(false);

        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager
                .VERTICAL, false));
        adapter = new CouponItemAdapter(contentView.getContext());
        contentView.setAdapter(adapter);

    }


    public void setOnRefreshListener(RefreshListenerAdapter l){
        fomRefreshLayout.setOnRefreshListener(l);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void finishRefresh() {
        fomRefreshLayout.finishRefreshing();
    }

    /**
     * Unlike the address list, the placeholder depends only on the list, because there is no
     * paging here. A null or empty list shows it, and three coupons, for example, hide it. The
     * type is passed to the adapter unchanged.
     */
    public void setData( int type, List<CouponInfo> list) {
        noDataView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(type, list);
    }


    /**
     * Does nothing if inflateLayout never ran. A second call reaches the binding's unbind again,
     * which throws IllegalStateException.
     */
    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
