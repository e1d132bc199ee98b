/*
 * Shows a list of shops with a search box, pull-to-refresh, automatic load-more and an empty-list
 * placeholder. inflateLayout binds the views, keeps the Unbinder and sets up the list, so it must
 * be called first. Pressing the keyboard's search action hides the keyboard and posts a
 * SearchShopListEvent carrying the current keywords to EventBus's default bus. The view does not
 * reload itself; subscribers handle that. Results come back through setData and
 * finishRefreshAndLoad, and the owner releases the bindings with unBind.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.JoinShopAdapter;
import com.dortatec.hb.mode.bean.ShopInfo;
import com.dortatec.hb.mode.event.SearchShopListEvent;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//商家入驻
public class JoinShopFgVu implements Vu {
    /**
     * Root of the inflated layout; null before inflateLayout.
     */
    public View view;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    /**
     * Kept so unBind can clear the bound fields; null until inflateLayout.
     */
    private Unbinder unbinder;
    private JoinShopAdapter adapter;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_join_shop, container, false);
        // Binding has to come before initWidget, which uses the bound list, refresh layout and
        // search box.
        unbinder = ButterKnife.bind(this, view);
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
        // Reaching the end of the list can trigger a load-more without a manual pull.
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new JoinShopAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed by returning true. Any other
                // action returns false so the text field's normal handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(searchEdit);
                    // The keywords are read when the action fires; an empty box sends "".
                    SearchShopListEvent searchShopListEvent = new SearchShopListEvent(getSearchKeywords());
                    // Delivery goes to whatever subscribers are registered on the default bus;
                    // with none, the search does nothing visible beyond hiding the keyboard.
                    EventBus.getDefault().post(searchShopListEvent);
                    return true;
                }
                return false;
            }
        });
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listenerAdapter) {
        fomRefreshLayout.setOnRefreshListener(listenerAdapter);
    }

    /**
     * The flag picks which indicator to stop: true for pull-down refresh, false for load-more.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh)
            fomRefreshLayout.finishRefreshing();
        else
            fomRefreshLayout.finishLoadmore();
    }

    public String getSearchKeywords() {
        // Empty text gives "" rather than null, so the event and the callers always get a string.
        return TextUtils.isEmpty(searchEdit.getText()) ? "" : searchEdit.getText().toString();
    }

    public void setData(boolean isRefresh, List<ShopInfo> data) {
        // The placeholder is shown only for a refresh whose list is null or empty. For example, a
        // refresh with 0 shops gives VISIBLE, while a load-more with 0 shops gives GONE and keeps
        // the current rows visible.
        int p = isRefresh ? (data == null || data.isEmpty() ? View.VISIBLE : View.GONE) : View.GONE;
        noDataView.setVisibility(p);
        adapter.setData(data);
    }

    /**
     * The null check covers a call before inflateLayout. A second call after a successful one
     * reaches the binding's unbind, which throws because its target is already cleared.
     */
    public void unBind() {
        if (unbinder != null)
            unbinder.unbind();
    }
}
