/*
 * Drives the live-stream search screen: a search box, a pull-to-refresh list laid out in two
 * columns with automatic load-more, and an empty-state view. The keyboard's search action hides
 * the keyboard and triggers a refresh. The listener set through setOnRefreshListener then reads
 * getSearchKeywords and reports results back through setData and finishRefreshAndLoad. A
 * status-bar spacer is sized when the layout is inflated.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.LiveItemAdapter;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class SearchLiveVu implements Vu {
    public View view;

    /**
     * A spacer whose height setStatusViewHeight sets to the status bar height, or zero on older
     * systems.
     */
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    /**
     * Created in initWidget, so it is null until inflateLayout has run.
     */
    private LiveItemAdapter adapter;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_search_live, container, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {

    }

    private void initWidget() {
        setStatusViewHeight();

        // Load-more fires automatically at the list's end, so the refresh listener must handle
        // both refresh and load-more.
        fomRefreshLayout.setAutoLoadMore(true);

        contentView.setItemAnimator(new DefaultItemAnimator());
        // Two items per row. For example, five results fill three rows, with the last row holding
        // one item.
        contentView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 2));
        adapter = new LiveItemAdapter(contentView.getContext());
        contentView.setAdapter(adapter);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions return false and fall through to the EditText's default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(searchEdit);
                    // The search text is not handed to the refresh, so the listener fetches it
                    // through getSearchKeywords.
                    startRefresh();
                    return true;
                }

                return false;
            }
        });
    }

    private void setStatusViewHeight() {
        // From API 19 on, the spacer matches the status bar height, and earlier versions get zero
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = BarUtils.getStatusBarHeight();
            setStatusViewHeight(statusBarHeight);
        } else {
            setStatusViewHeight(0);
        }
    }

    private void setStatusViewHeight(int statusBarHeight) {
        // The existing params come from the inflated layout and are changed in place, then
        // re-applied so the height change takes effect.
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusView.setLayoutParams(layoutParams);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        fomRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Pass true after a pull-down refresh and false after a load-more. A mismatch leaves the other
     * indicator spinning.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh) {
            // 刷新
            fomRefreshLayout.finishRefreshing();
        } else {
            // 加载
            fomRefreshLayout.finishLoadmore();
        }
    }

    public String getSearchKeywords() {
        // Returns "" for empty input and never null. Text is not trimmed.
        return TextUtils.isEmpty(searchEdit.getText()) ? "" : searchEdit.getText().toString();
    }

    public void setData(boolean isEmpty, List<LiveData> data) {
        // The empty view shows only when isEmpty is true and the list is null or empty. With
        // isEmpty false, for example after an empty load-more page, it stays hidden.
        noDataView.setVisibility((isEmpty && (data == null || data.isEmpty())) ? View.VISIBLE : View.GONE);
        adapter.setData(data);
    }
}
