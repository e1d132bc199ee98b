/*
 * One list screen serves three kinds of people list, selected by an int code: 1 praise, 2 fans, 3
 * focus. setType sets the title and shows a zero count for that kind, and setNum later shows the
 * real count. Search in the keywords box hides the keyboard and starts a refresh directly. The
 * listener passed to setOnRefreshListener is expected to read getSearchKeywords for the filter.
 * Paging and the empty placeholder work through setData and finishRefreshAndLoad, and
 * inflateLayout must run first.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.ListItemAdapter;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ListData;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

//点赞、关注、粉丝列表
public class ListVu implements Vu {
    /**
     * Root view; null until inflateLayout.
     */
    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    /**
     * Shows the count line whose wording depends on the list kind.
     */
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.keywords)
    EditText keywords;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private ListItemAdapter adapter;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_list, container, false);
        // The returned Unbinder is not kept. Binding must happen before initWidget, which uses the
        // bound views.
        ButterKnife.bind(this, view);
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
        // Reaching the list end can start a load-more without a manual pull.
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ListItemAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
        keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Instead of posting an event, it starts a
                // refresh here, so the registered listener gets the request and must pick up the
                // keywords itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(keywords);
                    startRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    // 1: praise, 2: fans, 3: focus
    public void setType(int t) {
        // A code other than 1, 2 or 3 leaves both the title and the count text unchanged.
        switch (t) {
            case 1:
                titleBarLayout.setTitle(Helper.getStr(R.string.praise));
                // Shows 0 until setNum supplies the real praise count.
                setPraiseNum(0);
                break;

            case 2:
                titleBarLayout.setTitle(Helper.getStr(R.string.fans));
                setFansNum(0);
                break;

            case 3:
                titleBarLayout.setTitle(Helper.getStr(R.string.focus));
                setFocusNum(0);
                break;
        }
    }

    public void setNum(int type, int num) {
        // Uses the same codes as setType. For example, setNum(2, 15) formats 15 into the fans_num
        // string; an unknown code changes nothing.
        switch (type) {
            case 1:
                setPraiseNum(num);
                break;

            case 2:
                setFansNum(num);
                break;

            case 3:
                setFocusNum(num);
                break;
        }
    }

    public void setPraiseNum(int num) {
        // String.format inserts num into the resource string using the default locale, so the
        // resource must hold a placeholder that accepts an integer.
        this.num.setText(String.format(Helper.getStr(R.string.praise_num), num));
    }

    public void setFansNum(int num) {
        this.num.setText(String.format(Helper.getStr(R.string.fans_num), num));
    }

    public void setFocusNum(int num) {
        this.num.setText(String.format(Helper.getStr(R.string.focus_num), num));
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listenerAdapter) {
        fomRefreshLayout.setOnRefreshListener(listenerAdapter);
    }

    /**
     * true stops the pull-down refresh and false stops load-more; pass the same flag used for the
     * request.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh)
            fomRefreshLayout.finishRefreshing();
        else
            fomRefreshLayout.finishLoadmore();
    }

    public void setData(boolean isRefresh, List<ListData> data) {
        // The placeholder is visible only after a refresh that returned null or an empty list. For
        // example, a refresh with 0 items shows it, and a load-more with 0 items hides it so
        // existing rows stay in view.
        int p = isRefresh ? (data == null || data.isEmpty() ? View.VISIBLE : View.GONE) : View.GONE;
        noDataView.setVisibility(p);
        adapter.setData(data);
    }

    public String getSearchKeywords() {
        // An empty keywords box gives "" rather than null, so a listener can always use the result
        // as a filter string.
        return TextUtils.isEmpty(keywords.getText()) ? "" : keywords.getText().toString();
    }
}
