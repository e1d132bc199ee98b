/*
 * Holds the views of an order-management list screen: a refreshable RecyclerView of OrderData
 * backed by an OrderManageAdapter, a keyword box, a seller selector and a print-all button.
 * inflateLayout must run first, since it inflates the layout, binds the annotated fields and sets
 * up the list and the search action, and every other method uses those fields. Pressing the
 * keyboard's search action hides the keyboard and posts a SearchOrderEvent with the current
 * keywords on the default EventBus. Clicks on the seller selector and print-all go to the listener
 * passed to registerClickListener, and unBind releases the bindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.OrderManageAdapter;
import com.dortatec.hb.mode.bean.OrderData;
import com.dortatec.hb.mode.event.SearchOrderEvent;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderManageFgVu implements Vu {
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.seller)
    TextView seller;
    @BindView(R.id.selectSellerLayout)
    RelativeLayout selectSellerLayout;
    @BindView(R.id.keywords)
    EditText keywords;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.printAll)
    TextView printAll;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;

    /**
     * Keeps the result of ButterKnife.bind so unBind can clear the fields later; stays null until
     * inflateLayout runs.
     */
    private Unbinder unbinder;
    public View view;
    private OrderManageAdapter adapter;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_order_manage, container, false);
        // Binding has to come before initWidget, because initWidget reads the bound refresh
        // layout, list and keyword fields.
        unbinder = ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context mContext) {

    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        this.selectSellerLayout.setOnClickListener(listener);
        this.printAll.setOnClickListener(listener);
    }

    private void initWidget() {
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new OrderManageAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
        // Only the search action is consumed (returns true); returning false for any other action
        // leaves it to the editor's default handling.
        keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(keywords);
                    // The search text is read through getSearchKeywords, so an empty box posts an
                    // empty string rather than null.
                    EventBus.getDefault().post(new SearchOrderEvent(getSearchKeywords()));
                    return true;
                }
                return false;
            }
        });
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        fomRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * isRefresh selects which indicator to stop: true ends a pull-to-refresh, false ends a
     * load-more.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public View getSelectSellersView() {
        return selectSellerLayout;
    }

    public void setSeller(String title) {
        seller.setText(title);
    }

    /**
     * Returns an empty string, never null, when the box has no text.
     */
    public String getSearchKeywords() {
        return TextUtils.isEmpty(keywords.getText()) ? "" : keywords.getText().toString();
    }

    public void setData(boolean isRefresh, List<OrderData> data) {
        // The empty placeholder shows only for a refresh that returned a null or empty list. For
        // example, isRefresh=true with an empty list shows it, while isRefresh=false with an empty
        // list hides it.
        noDataView.setVisibility(isRefresh && (data == null || data.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(data);
    }

    public void unBind() {
        // The null check makes a call made before inflateLayout do nothing. A second call still
        // reaches the unbinder, whose own check throws once the bindings are cleared.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }
}
