/*
 * Runs the mall tab screen: a category list, a goods list with pull-to-refresh and auto load-more,
 * a goods count, a search entry and an empty-state view. inflateLayout must run first. It inflates
 * the layout, binds the annotated fields and configures both lists, and every other method except
 * init and getView reads those fields. A caller supplies the refresh listener, then reports
 * results through setData and finishRefreshAndLoad with the same isRefresh flag. That flag picks
 * both the empty-state rule and the indicator to stop. unBind clears the bound fields at the end.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.GoodsAdapter;
import com.dortatec.hb.binddata.adapter.GoodsCategoryAdapter;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.GoodsCategoryInfo;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class TabMallFgVu implements Vu {
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.searchEdit)
    TextView searchEdit;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.categoryView)
    RecyclerView categoryView;
    @BindView(R.id.goodsNum)
    TextView goodsNum;
    @BindView(R.id.goodsView)
    RecyclerView goodsView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private Unbinder unbinder;
    public View view;

    private GoodsCategoryAdapter goodsCategoryAdapter;
    private GoodsAdapter goodsAdapter;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.fragment_tab_mall, parent, false);
        // Binding must come before initWidget, which dereferences the bound fields; in the other
        // order they would still be null.
        unbinder = ButterKnife.bind(this, view);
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
    public void registerClickListener(View.OnClickListener clickListener) {
        searchLayout.setOnClickListener(clickListener);
    }

    private void initWidget() {
        setStatusViewHeight();
        // With auto load-more on, reaching the end of the list starts a load without a pull
        // gesture.
        fomRefreshLayout.setAutoLoadMore(true);

        categoryView.setItemAnimator(new DefaultItemAnimator());
        categoryView.setLayoutManager(new LinearLayoutManager(categoryView.getContext(), LinearLayoutManager.VERTICAL, false));
        // Each list gets its own vertical layout manager and adapter. The adapters are kept in
        // fields so that setGoodsCategoryList and setData can feed them later.
        goodsCategoryAdapter = new GoodsCategoryAdapter(categoryView.getContext());
        categoryView.setAdapter(goodsCategoryAdapter);

        goodsView.setItemAnimator(new DefaultItemAnimator());
        goodsView.setLayoutManager(new LinearLayoutManager(goodsView.getContext(), LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new GoodsAdapter(goodsView.getContext());
        goodsView.setAdapter(goodsAdapter);
    }

    private void setStatusViewHeight() {
        // Below KitKat the spacer collapses to zero height. From KitKat on it matches the status
        // bar height, so the content below it starts under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusViewHeight(BarUtils.getStatusBarHeight());
        } else {
            setStatusViewHeight(0);
        }
    }

    private void setStatusViewHeight(int height) {
        // Changes the height on the existing layout params and sets them back so the view is laid
        // out again. statusView must already carry layout params.
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = height;
        statusView.setLayoutParams(params);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListenerAdapter) {
        fomRefreshLayout.setOnRefreshListener(refreshListenerAdapter);
    }

    /**
     * true ends the pull-down refresh indicator and false ends the load-more indicator. The flag
     * should name the operation that was actually started.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setGoodsCategoryList(List<GoodsCategoryInfo> dataList) {
        goodsCategoryAdapter.setData(dataList);
    }

    public void setTotalGoodsNum(int totalNum) {
        // totalNum fills the format specifier in the total_goods_num string, so that resource must
        // accept one integer argument.
        goodsNum.setText(String.format(Helper.getStr(R.string.total_goods_num), totalNum));
    }

    public void setData(boolean isRefresh, List<SearchGoodsData> dataList) {
        // The empty view shows only for a refresh with a null or empty list. An empty load-more
        // page, such as isRefresh false with zero items, keeps it hidden.
        if (isRefresh && (dataList == null || dataList.isEmpty())) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
        goodsAdapter.setData(dataList);
    }

    public void unBind() {
        // The null check covers calls made before inflateLayout. A second call after binding
        // reaches a binder that is already cleared, which throws IllegalStateException.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}
