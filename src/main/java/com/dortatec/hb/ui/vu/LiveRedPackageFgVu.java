/*
 * Builds a screen with a vertical list that supports pull-to-refresh and automatic load-more, an
 * empty-state view, and a send button whose clicks go to a listener supplied by the caller.
 * inflateLayout must run first: it inflates the layout, binds the annotated fields through
 * ButterKnife, keeps the returned Unbinder and sets up the list with a LiveRedPackageAdapter. The
 * host then attaches a refresh listener and calls startRefresh. After each fetch it calls setData
 * and finishRefreshAndLoad, passing the same isRefresh flag to both. unBind releases the field
 * bindings once the host is finished with the view.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.LiveRedPackageAdapter;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class LiveRedPackageFgVu implements Vu {

    /**
     * Created in initWidget, so it stays null until inflateLayout has run.
     */
    private LiveRedPackageAdapter adapter;
    private Unbinder unbinder;
    public View view;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.receiveAfterFiveMinutes)
    RadioButton receiveAfterFiveMinutes;
    @BindView(R.id.receiveNow)
    RadioButton receiveNow;
    @BindView(R.id.receiveTimeGroup)
    RadioGroup receiveTimeGroup;
    @BindView(R.id.sendRedPackage)
    TextView sendRedPackage;
    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup rootView) {
        // attachToRoot is false: the view is handed to the host through getView rather than added
        // to rootView here.
        view = inflater.inflate(R.layout.fragment_live_red_package, rootView, false);
        // Binding has to come before initWidget, because initWidget uses the bound fields. The
        // Unbinder is kept so that unBind can release them later.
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
     * Only the send view forwards clicks. The radio buttons and the group get no listener here.
     */
    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        sendRedPackage.setOnClickListener(onClickListener);
    }

    private void initWidget() {
        // Lets the layout start load-more by itself as the list reaches its end, instead of
        // waiting for a pull-up gesture.
        fomRefreshLayout.setAutoLoadMore(true);

        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new LiveRedPackageAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListenerAdapter) {
        fomRefreshLayout.setOnRefreshListener(refreshListenerAdapter);
    }

    /**
     * The flag must match the operation that was started. true ends the pull-down refresh and
     * false ends load-more, so a wrong value leaves the other indicator running.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if(isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setData(boolean isRefresh, List<String> data) {
        // The empty view shows only when a refresh returns null or an empty list. For example,
        // isRefresh=false with an empty page gives GONE, so an empty load-more never shows the
        // empty state.
        noDataView.setVisibility(isRefresh && (data == null || data.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(data);
    }

    /**
     * The null check covers a call made before inflateLayout. A second call reaches unbind again,
     * and the binding class rejects that with IllegalStateException.
     */
    public void unBind() {
        if(unbinder != null) {
            unbinder.unbind();
        }
    }
}
