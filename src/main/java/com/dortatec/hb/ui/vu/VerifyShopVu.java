/*
 * Sets up the activity form of the join-request list: the same search box, list, empty placeholder
 * and pull-to-refresh layout as the fragment form, plus a title bar, inflated from its own layout.
 * inflateLayout must run first, since it binds the views and builds the adapter that every later
 * call uses. A keyboard search posts a SearchEvent with the current keywords on the default
 * EventBus. The owner feeds results back through setData and ends the spinners with
 * finishRefreshAndLoad.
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.VerifyShopAdapter;
import com.dortatec.hb.mode.bean.ApplyJoinShopUserData;
import com.dortatec.hb.mode.event.SearchEvent;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VerifyShopVu implements Vu {
    private VerifyShopAdapter adapter;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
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

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_verify_shop, container, false);
        // Binding fills the @BindView fields that initWidget uses next.
        ButterKnife.bind(this, view);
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
        // Auto load-more lets the layout trigger a load-more by itself at the end of the list, so
        // the owner's listener must handle both callbacks.
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new VerifyShopAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH comes from the search key on the soft keyboard; any other
                // action returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(searchEdit);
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
     * true closes the pull-down refresh indicator and false the load-more one; a mismatched flag
     * leaves the active indicator running.
     */
    public void finishRefreshAndLoad(boolean refresh) {
        if (refresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public String getSearchKeywords() {
        // Empty or null text maps to "", so the posted keyword is never null.
        return TextUtils.isEmpty(searchEdit.getText()) ? "" : searchEdit.getText().toString();
    }

    public void setData(boolean isRefresh, List<ApplyJoinShopUserData> recordList) {
        // The placeholder is shown only when a refresh returns null or no records; any load-more
        // result hides it.
        noDataView.setVisibility(isRefresh && (recordList == null || recordList.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(recordList);
    }
}
