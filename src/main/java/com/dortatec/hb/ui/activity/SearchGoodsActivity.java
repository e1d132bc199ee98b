/*
 * Shows goods matching the keywords entered in the vu as a pull-to-refresh, load-more list, and
 * lets the user open a purchase dialog for one row. Refresh and load-more gestures from the vu
 * both go through getGoodsList, which requests one page, merges it into dataList and hands the
 * whole list back to the vu. A BuyGoodsEvent posted on the event bus carries a row index; buyGoods
 * looks that row up in dataList, fetches the goods detail and shows it in a single reused
 * LiveBuyGoodsDialog. The bus registration made in init is undone, and the dialog dismissed, in
 * onDestroyVu.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.GoodsDetailBean;
import com.dortatec.hb.mode.bean.SearchGoodsBean;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.mode.event.BuyGoodsEvent;
import com.dortatec.hb.ui.dialog.LiveBuyGoodsDialog;
import com.dortatec.hb.ui.vu.SearchGoodsVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 搜索商品界面
 */
public class SearchGoodsActivity extends BasePresenterActivity<SearchGoodsVu> {

    /**
     * Next page to request. It starts at 1, a successful refresh resets it to 1, and it only
     * advances when a page comes back with records.
     */
    private int curPage = 1;
    /**
     * Every row received since the last successful refresh, in page order; the same list object is
     * passed to vu.setData on each response and is indexed by buyGoods.
     */
    private List<SearchGoodsData> dataList = new ArrayList<>();
    private LiveBuyGoodsDialog liveBuyGoodsDialog; //直播购买商品Dialog

    @Override
    protected Class<SearchGoodsVu> getVuClass() {
        return SearchGoodsVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        //友盟页面统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        // Unregistering matches the register call in init, so the bus stops delivering events to
        // this destroyed activity; the dialog is dismissed so it does not outlive the activity.
        bus.unregister(this);
        hideLiveBuyGoodsDialog();
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
    }


    @Override
    protected Activity getActivity() {
        return this;
    }


    private void init() {
        // Registration happens once per bind and is paired with the unregister in onDestroyVu;
        // buyGoods receives events only in between.
        bus.register(this);
        registerListener();
    }

    /**
     * 显示直播购买商品dialog
     *
     * @param goodsData 商品信息
     */
    private void showLiveBuyGoodsDialog(SearchGoodsData goodsData) {
        if (getActivity() == null) {
            return;
        }
        // The dialog is created on first use and then reused; its data is set after show() every
        // time, so opening it while it is already visible just replaces the goods it displays.
        if (liveBuyGoodsDialog == null) {
            liveBuyGoodsDialog = new LiveBuyGoodsDialog(getActivity());
        }
        if (!liveBuyGoodsDialog.isShowing()) {
            liveBuyGoodsDialog.show();
        }
        liveBuyGoodsDialog.setGoodsData(goodsData);
    }

    /**
     * 隐藏直播购买商品dialog
     */
    private void hideLiveBuyGoodsDialog() {
        if (liveBuyGoodsDialog != null
                && liveBuyGoodsDialog.isShowing()) {
            liveBuyGoodsDialog.dismiss();
        }
    }

    /**
     * 注册监听器
     */
    private void registerListener() {
        // Pulling down restarts from page 1, while pulling up requests the page held in curPage.
        vu.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getGoodsList(false);
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The page and list are reset when the refresh succeeds, so the refresh result replaces the
        // old rows instead of being appended, and a failed refresh keeps the rows still shown.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        getGoodsList(true);
    }

    /**
     * 根据商品名称搜索商品
     *
     * @param refresh 是否刷新
     */
    private void getGoodsList(boolean refresh) {
        // With no network no request runs and onFinish never fires, so the vu's refresh or load
        // indicator is stopped here instead.
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            vu.finishRefreshAndLoad(refresh);
            return;
        }
        // Page trace: after a successful refresh that returns records curPage is 2; a load-more
        // then asks for page 2 and, if it has records, leaves curPage at 3; an empty page leaves
        // curPage unchanged, so the next load-more asks for the same page again.
        NetHelper.searchGoodsByName(vu.getSearchKeywords(), refresh ? 1 : curPage).execute(new BeanCallback<SearchGoodsBean>(SearchGoodsBean.class) {
            @Override
            protected void onSuccess(SearchGoodsBean bean, Response<SearchGoodsBean> response) {
                // The response can arrive after the activity has started finishing or its vu is
                // gone, and then neither the list nor the view is touched.
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // Clearing only on a successful refresh means a failed refresh keeps the rows
                // already shown; the curPage of 1 set here becomes 2 below when page 1 has
                // records.
                if (refresh) {
                    curPage = 1;
                    dataList.clear();
                }
                if (bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                    curPage++;
                    dataList.addAll(bean.getData().getRecords());
                } else {
                    // An empty refresh shows no toast and leaves an empty list, whereas an empty
                    // load-more tells the user there is no more data.
                    if (!refresh) {
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                }
                vu.setData(refresh, dataList);
            }

            @Override
            protected void onError(SearchGoodsBean bean, Response<SearchGoodsBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (vu != null) {
                    vu.finishRefreshAndLoad(refresh);
                }
            }
        });
    }

    /**
     * 获取商品详情信息
     *
     * @param productId 商品id
     * @param shopId    店铺id
     */
    private void getGoodsDetailInfo(String productId, String shopId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // The loading dialog shown here is hidden in onFinish whether the request succeeds or
        // fails.
        showLoadingDialog();
        NetHelper.getGoodsDetailInfo(productId, shopId).execute(new BeanCallback<GoodsDetailBean>(GoodsDetailBean.class) {
            @Override
            protected void onSuccess(GoodsDetailBean bean, Response<GoodsDetailBean> response) {
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                // The fetched detail goes straight into the purchase dialog, which is shown or
                // updated with it.
                showLiveBuyGoodsDialog(bean.getData());
            }

            @Override
            protected void onError(GoodsDetailBean bean, Response<GoodsDetailBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 购买商品
     *
     * @param buyGoodsEvent 购买商品事件
     */
    @Subscribe
    public void buyGoods(BuyGoodsEvent buyGoodsEvent) {
        if (buyGoodsEvent == null || vu == null) {
            return;
        }
        // The event's index is used directly as a position in dataList, so it must refer to a row
        // of the list last given to the vu; that row's product id and seller id identify the goods
        // to fetch.
        getGoodsDetailInfo(dataList.get(buyGoodsEvent.getIndex()).getProductVo().getId(), dataList.get(buyGoodsEvent.getIndex()).getSellerVo().getSellerId());
    }
}
