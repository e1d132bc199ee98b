/*
 * Shows a month's benefit records in a pull-to-refresh list, with a total-benefits header, for a
 * month picked in a date dialog. init seeds year and month from the current calendar, fetches the
 * total once and starts a refresh. Each refresh, from the layout or from selectDate, resets
 * curPage, bumps requestGeneration, clears dataList and requests page 1 for the range from
 * getStartTime to getEndTime. Load-more requests curPage for the same range, and each non-empty
 * page advances curPage and is appended to dataList. A page is applied only if its captured
 * generation still equals requestGeneration, so an answer for a previous month is dropped.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BenefitData;
import com.dortatec.hb.mode.bean.BenefitRecordsBean;
import com.dortatec.hb.mode.bean.TotalBenefitsBean;
import com.dortatec.hb.ui.dialog.SelectDateDialog;
import com.dortatec.hb.ui.vu.MyBenefitsVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的权益
 */
public class MyBenefitsActivity extends BasePresenterActivity<MyBenefitsVu> implements SelectDateDialog.OnDateSelected {
    /**
     * Created on first show and then reused; it is dismissed in onDestroyVu so it is not left
     * showing over a destroyed activity.
     */
    private SelectDateDialog selectDateDialog;
    /**
     * Set by init and by selectDate; the month from init is zero-padded by formatMonth, and both
     * are joined into the display label and the query time strings.
     */
    private String year, month;//选择的年、月
    /**
     * Next page to request; reset to 1 by refreshData and advanced only after a non-empty page
     * arrives.
     */
    private int curPage = 1;
    /**
     * Incremented by every refresh; each benefits request captures it, and onSuccess ignores an
     * answer whose captured value no longer matches, e.g. a page for the old month arriving after
     * selectDate switched months.
     */
    private int requestGeneration;
    /**
     * Holds all pages loaded since the last refresh; the whole list is passed to vu.setData after
     * each page.
     */
    private List<BenefitData> dataList = new ArrayList<>();

    @Override
    protected Class<MyBenefitsVu> getVuClass() {
        return MyBenefitsVu.class;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    /**
     * activity 生命周期回调
     */
    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        hideSelectDateDialog();
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
        switch (view.getId()) {
            case R.id.time://选择时间
                showSelectDateDialog();
                break;

            default:

                break;
        }
    }

    //选择时间对话框点击回调
    @Override
    public void selectDate(String time, String year, String month, String day) {
        // Stores the picked year and month, updates the shown label, then refreshes so the list
        // reloads for the new month.
        this.year = year;
        this.month = month;
        vu.setTime(formatTime());
        refreshData();
    }

    private void init() {
        //获取当前年月
        year = Calendar.getInstance().get(Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, hence the +1: index 2 becomes 3, which formatMonth turns
        // into "03".
        month = formatMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
        vu.setTime(formatTime());
        registerListener();
        // The total is fetched only here and not on each refresh, so it is not reloaded when the
        // month changes.
        getTotalBenefits();
        vu.startRefresh();
    }

    //月份小于10的转为0x月
    private String formatMonth(int month) {
        // Pads to two digits so the date strings keep a fixed shape: 3 gives "03", 11 gives "11".
        if (month < 10) {
            return "0" + month;
        }
        return month + "";
    }

    /**
     * 格式化显示时间
     */
    private String formatTime() {
        // Seven characters when the year has four digits and the month two: 4 + 1 + 2.
        return year + "-" + month;//七位
    }

    //获取月初时间
    private String getStartTime() {
        return year + "-" + month + "-01 00:00:00";
    }

    //获取月末时间
    private String getEndTime() {
        try {
            Calendar calendar = Calendar.getInstance();
            // Parses the first day of the chosen month into the calendar, because getActualMaximum
            // depends on which month and year the calendar holds.
            calendar.setTime(new Date(Helper.parseTime(formatTime() + "-01 00:00:00")));
            // Number of days in that month, 28 to 31; February of a leap year gives 29, producing
            // an end time on day 29 at 23:59:59.
            int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            return year + "-" + month + "-" + actualMaximum + " 23:59:59";
        } catch (Exception e) {
            // On any failure the error is logged and the request goes out with an empty end time.
            LogUtils.e("获取截止时间异常：" + e.getMessage());
            return "";
        }
    }

    /**
     * 各种监听
     */
    private void registerListener() {
        vu.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more keeps dataList and does not bump the generation, so its answer is
                // dropped if a refresh starts before it returns.
                getBenefits(false);
            }
        });
    }

    /**
     * 显示选择日期对话框
     */
    private void showSelectDateDialog() {
        if (selectDateDialog == null) {
            selectDateDialog = new SelectDateDialog(this);
            selectDateDialog.setOnDateSelected(this);
        }
        if (!selectDateDialog.isShowing()) {
            selectDateDialog.show();
        }
        // The description and the hidden day column are reapplied on every call, after show().
        selectDateDialog.setDesc(Helper.getStr(R.string.select_month));
        selectDateDialog.showDay(false);
    }

    /**
     * 隐藏选择日期对话框
     */
    private void hideSelectDateDialog() {
        if (selectDateDialog != null && selectDateDialog.isShowing()) {
            selectDateDialog.dismiss();
        }
    }

    //刷新数据
    private void refreshData() {
        curPage = 1;
        requestGeneration++;
        if (dataList != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<BenefitData>();
        }
        getBenefits(true);
    }

    //获取累计权益
    private void getTotalBenefits() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getTotalBenefit("", "").execute(
                new BeanCallback<TotalBenefitsBean>(TotalBenefitsBean.class) {

                    @Override
                    protected void onSuccess(TotalBenefitsBean totalBenefitsBean, Response<TotalBenefitsBean> response) {
                        if (!isFinishing() && !isDestroyed() && vu != null) {
                            vu.setTotalBenefits(totalBenefitsBean.getData() == null ? 0 : totalBenefitsBean.getData().getNowMoneyIncome());
                        }
                    }

                    @Override
                    protected void onError(TotalBenefitsBean totalBenefitsBean, Response<TotalBenefitsBean> response) {
                        super.onError(totalBenefitsBean, response);
                        showToast(NetHelper.getMsg(totalBenefitsBean));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }
        );
    }

    /**
     * 获取权益
     *
     * @param isRefresh 是否刷新
     */
    private void getBenefits(final boolean isRefresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // Stops the indicator for whichever action started this call, since no network
            // callback will run to do it.
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
        // Captured per call and compared against the current value when the answer arrives.
        final int generation = requestGeneration;
        NetHelper.getMyBenefitsRecords(getStartTime(), getEndTime(), curPage).execute(
                new BeanCallback<BenefitRecordsBean>(BenefitRecordsBean.class) {

                    @Override
                    protected void onSuccess(BenefitRecordsBean benefitRecordsBean, Response<BenefitRecordsBean> response) {
                        if (!isFinishing() && !isDestroyed() && vu != null && generation == requestGeneration) {
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            }
                            if (benefitRecordsBean.getData() != null && benefitRecordsBean.getData().getRecords() != null && !benefitRecordsBean.getData().getRecords().isEmpty()) {
                                // The page advances only for a non-empty page, so a later
                                // load-more asks for the same page again after an empty one.
                                curPage++;
                                dataList.addAll(benefitRecordsBean.getData().getRecords());
                            } else if (!isRefresh) {
                                // An empty first page after a refresh shows no toast; only
                                // load-more reports that there is no more data.
                                showToast(Helper.getStr(R.string.no_more_data));
                            }
                            // Hands over the whole accumulated list together with isRefresh on
                            // every page.
                            vu.setData(isRefresh, dataList);
                        }
                    }

                    @Override
                    protected void onError(BenefitRecordsBean benefitRecordsBean, Response<BenefitRecordsBean> response) {
                        super.onError(benefitRecordsBean, response);
                        showToast(NetHelper.getMsg(benefitRecordsBean));
                    }

                    @Override
                    public void onFinish() {
                        // Stopping the indicator here rather than in onSuccess means it also stops
                        // after an error or a dropped stale answer.
                        super.onFinish();
                        if (vu != null) {
                            vu.finishRefreshAndLoad(isRefresh);
                        }
                    }
                }
        );
    }

}
