/*
 * Inflates the join-request list screen, binds its search box, list, empty placeholder and
 * pull-to-refresh layout, and turns a keyboard search into a SearchEvent posted on the default
 * EventBus. The owner must call inflateLayout first, because every other method uses the views and
 * the adapter created there. It then attaches a refresh listener, passes each refresh or load-more
 * result to setData, and closes the matching spinner with finishRefreshAndLoad. The Unbinder kept
 * from binding lets unBind release the view references when the owner is torn down.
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
import com.dortatec.hb.binddata.adapter.VerifyShopAdapter;
import com.dortatec.hb.mode.bean.ApplyJoinShopUserData;
import com.dortatec.hb.mode.event.SearchEvent;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VerifyShopFgVu implements Vu {
    private VerifyShopAdapter adapter;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    public View view;
    /**
     * Kept from ButterKnife.bind so unBind can clear the bound fields; it stays null until
     * inflateLayout runs.
     */
    private Unbinder unbinder;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_verify_shop, container, false);
        // Binding has to come before initWidget, which uses the bound views straight away.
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

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {

    }

    private void initWidget() {
        // With auto load-more the layout can start a load-more on its own when scrolled to the
        // end, so each such load must be closed with finishRefreshAndLoad(false).
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new VerifyShopAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(searchEdit);
                    // The current text, or "" when the box is empty, travels in the event, and
                    // whatever subscribes runs the search. Returning true consumes the search
                    // action.
                    EventBus.getDefault().post(new SearchEvent(getSearchKeywords()));
                    return true;
                }
                return false;
            }
        });
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter onRefreshListener) {
        fomRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Pass true after a pull-down refresh and false after a load-more; only the chosen indicator
     * is finished.
     */
    public void finishRefreshAndLoad(boolean refresh) {
        if (refresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public String getSearchKeywords() {
        // Returns "" instead of null for empty text, so subscribers always receive a non-null
        // keyword.
        return TextUtils.isEmpty(searchEdit.getText()) ? "" : searchEdit.getText().toString();
    }

    public void setData(boolean isRefresh, List<ApplyJoinShopUserData> recordList) {
        // The placeholder shows only for a refresh that brings no records; for example, a
        // load-more that returns an empty list hides it.
        noDataView.setVisibility(isRefresh && (recordList == null || recordList.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(recordList);
    }

    public void unBind() {
        // Guards against a call made before inflateLayout. A second call reaches the binding's own
        // check and throws.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
