/*
 * Manages the views of a goods list shown as a two-column grid with pull-to-refresh. inflateLayout
 * inflates fragment_goods_manage, binds the views, keeps the Unbinder and builds the RecyclerView
 * with its GoodsManageAdapter. setData, startRefresh and the listener setter work only after that.
 * The owner hooks a refresh listener, ends each refresh through finishRefreshAndLoad, feeds
 * results through setData, and calls unBind when the view goes away.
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
import butterknife.Unbinder;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.GoodsManageAdapter;
import com.dortatec.hb.mode.bean.GoodsInfo;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class GoodsManageFgVu implements Vu {
    public View view;
    /**
     * Kept from bind so unBind can release the views; null until inflateLayout runs.
     */
    private Unbinder unbinder;
    private GoodsManageAdapter adapter;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.fragment_goods_manage, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {

    }

    private void initWidget() {
        // Only pull-to-refresh stays enabled; load-more is switched off, both manual and
        // automatic.
        fomRefreshLayout.setEnableLoadmore(false);
        fomRefreshLayout.setAutoLoadMore(false);
        contentView.setItemAnimator(new DefaultItemAnimator());
        // Two columns per row.
        contentView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 2));
        adapter = new GoodsManageAdapter(contentView.getContext());
        contentView.setAdapter(adapter);

    }

    public void startRefresh() {
      fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListenerAdapter) {
      fomRefreshLayout.setOnRefreshListener(refreshListenerAdapter);
    }

    /**
     * true ends a pull-to-refresh; false ends a load-more.
     */
    public void finishRefreshAndLoad(boolean b) {
        if (b) {
          fomRefreshLayout.finishRefreshing();
        } else {
          fomRefreshLayout.finishLoadmore();
        }
    }

    public void setData(int type, String keyword, List<GoodsInfo> goodsInfoList) {
      // Passes the type, keyword and list through unchanged; the adapter decides how they are
      // shown.
      adapter.setData(type, keyword, goodsInfoList);
    }

    public void unBind() {
        // The null check makes unBind harmless before inflateLayout. A second call after binding
        // reaches the binding's unbind, which throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
