/*
 * Shows a total-amount header, a tappable time label and a list of BenefitData rows with
 * pull-to-refresh, automatic load-more and an empty-state view. inflateLayout binds the fields and
 * sets up the list with a BenefitAdapter. The host then supplies the refresh listener and the
 * click listener for the time label, and pushes text through setTime and setTotalBenefits. After
 * each fetch it calls setData and finishRefreshAndLoad with the same isRefresh flag.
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
import com.dortatec.hb.binddata.adapter.BenefitAdapter;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BenefitData;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class MyBenefitsVu implements Vu {

    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.totalBenefits)
    TextView totalBenefits;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.time)
    TextView time;

    private BenefitAdapter adapter;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup rootView) {
        view = inflater.inflate(R.layout.activity_my_benefits, rootView, false);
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
    public void registerClickListener(View.OnClickListener onClickListener) {
        // Only the time label forwards clicks; the title bar and header are not wired here.
        time.setOnClickListener(onClickListener);
    }

    private void initWidget() {
        // Reaching the end of the list starts load-more on the refresh listener without a pull-up
        // gesture.
        fomRefreshLayout.setAutoLoadMore(true);

        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new BenefitAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
    }

    public void setTime(String strTime) {
        time.setText(strTime);
    }

    public void setTotalBenefits(double totalBenefitsValue) {
        // The price string is used as a format pattern with one double argument. It must accept a
        // floating-point value, or String.format throws IllegalFormatConversionException.
        // Formatting follows the default locale, so the decimal separator depends on the device.
        totalBenefits.setText(String.format(Helper.getStr(R.string.price), totalBenefitsValue));
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListenerAdapter) {
        fomRefreshLayout.setOnRefreshListener(refreshListenerAdapter);
    }

    /**
     * true ends a pull-down refresh and false ends a load-more. It has to match what was started,
     * or the other indicator keeps spinning.
     */
    public void finishRefreshAndLoad(boolean isRefresh) {
        if(isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setData(boolean isRefresh, List<BenefitData> benefits) {
        // The empty view appears only for a refresh with no rows. For example, isRefresh=true with
        // an empty list gives VISIBLE, while isRefresh=false with an empty list gives GONE.
        noDataView.setVisibility(isRefresh && (benefits == null || benefits.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(benefits);
    }
}
