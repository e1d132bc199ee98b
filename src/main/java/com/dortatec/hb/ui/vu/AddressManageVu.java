/*
 * Builds the address-list screen. inflateLayout inflates the layout, binds the annotated view
 * fields through Butter Knife and then sets up the RecyclerView with its adapter, so every other
 * method needs inflateLayout to have run first. The caller drives the pull-to-refresh cycle: it
 * registers a refresh listener, starts a refresh, passes each result to setData and then ends the
 * spinner with finishRefreshAndLoad, using the same isRefresh flag for both calls.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.AddressItemAdapter;
import com.dortatec.hb.mode.bean.UserAddressInfo;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class AddressManageVu implements Vu {
    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.addAddress)
    TextView addAddress;

    /**
     * Created in initWidget and kept so setData can hand each result to it; null until
     * inflateLayout has run.
     */
    private AddressItemAdapter adapter;


    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.activity_address_manage, viewGroup, false);
        // Binding has to happen before initWidget, because initWidget dereferences the bound
        // refresh layout and list fields.
        ButterKnife.bind(this, view);

        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        addAddress.setOnClickListener(listener);
    }

    private void initWidget() {

        // Lets load-more fire without a manual pull; each load-more is ended with
        // finishRefreshAndLoad(false).
        fomRefreshLayout.setAutoLoadMore(true);

        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager
                .VERTICAL, false));
        adapter = new AddressItemAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }


    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter onRefreshListener) {
        fomRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * The flag must match the request that just completed: true ends the pull-down refresh and
     * false ends load-more.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    /**
     * The placeholder appears only when a refresh returns null or no rows. For example, a
     * load-more page with zero rows hides it, so the rows already shown stay as the content. The
     * type and list go to the adapter unchanged in both cases.
     */
    public void setData(boolean isRefresh, int type, List<UserAddressInfo> list) {
        noDataView.setVisibility(isRefresh && (list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(type, list);
    }
}
