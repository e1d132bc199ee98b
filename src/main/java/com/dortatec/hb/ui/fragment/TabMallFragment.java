/*
 * Shows the mall tab: a category bar built from the server list plus two local entries, and a
 * paged goods list for the selected category. loadData runs init, which joins the event bus,
 * installs the refresh and load-more callbacks and requests categories; the category response
 * selects the first entry and asks the view to refresh. Refresh and load-more share curPage,
 * dataList and curGoodsCategoryId, and a RefreshGoodsEvent swaps the category. A BuyGoodsEvent
 * picks a row of dataList by index, fetches its details and shows them in a reused purchase
 * dialog.
 */
package com.dortatec.hb.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.GoodsCategoryBean;
import com.dortatec.hb.mode.bean.GoodsCategoryInfo;
import com.dortatec.hb.mode.bean.GoodsDetailBean;
import com.dortatec.hb.mode.bean.SearchGoodsBean;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.mode.event.BuyGoodsEvent;
import com.dortatec.hb.mode.event.RefreshGoodsEvent;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.SearchGoodsActivity;
import com.dortatec.hb.ui.dialog.LiveBuyGoodsDialog;
import com.dortatec.hb.ui.vu.TabMallFgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TabMallFragment extends BasePresenterV4Fragment<TabMallFgVu> {

    /**
     * Category id sent with every goods search, kept as a string; set to the first category once
     * categories load and replaced by RefreshGoodsEvent.
     */
    private String curGoodsCategoryId;

    @Override
    protected Class<TabMallFgVu> getVuClass() {
        return TabMallFgVu.class;
    }

    public static TabMallFragment newInstance() {
        return new TabMallFragment();
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        init();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        // Unregistering balances the register in init, so a torn-down view stops getting goods and
        // buy events; the dialog is dismissed before the view is unbound.
        bus.unregister(this);
        hideLiveBuyGoodsDialog();
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        setEnable(v);
        switch (v.getId()) {
            case R.id.searchLayout:
                startActivity(new Intent(getActivity(), SearchGoodsActivity.class));
                break;
            default:
                break;
        }
    }

    private void init() {
        // The bus is joined before categories are requested, so events posted while that request
        // is running still reach this fragment.
        bus.register(this);
        registerListener();
        getGoodsCategory();
    }

    private void registerListener() {
        // Pull-to-refresh restarts from page 1 through refreshData; load-more keeps the current
        // page and list and appends to them.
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
     * Created on first use and reused afterwards, so repeated buys update one dialog instead of
     * stacking new ones.
     */
    private LiveBuyGoodsDialog liveBuyGoodsDialog;

    private void showLiveBuyGoodsDialog(SearchGoodsData data) {
        if (getActivity() == null) {
            return;
        }
        if (liveBuyGoodsDialog == null) {
            liveBuyGoodsDialog = new LiveBuyGoodsDialog(getActivity());
        }
        // Showing only when hidden lets a second buy event swap the goods in an already open
        // dialog; the data is set after show in both cases.
        if (!liveBuyGoodsDialog.isShowing()) {
            liveBuyGoodsDialog.show();
        }
        liveBuyGoodsDialog.setGoodsData(data);
    }

    private void hideLiveBuyGoodsDialog() {
        if (liveBuyGoodsDialog != null && liveBuyGoodsDialog.isShowing()) {
            liveBuyGoodsDialog.dismiss();
        }
    }

    /**
     * Server categories with the two local entries inserted at the front; null until the first
     * successful category response.
     */
    private List<GoodsCategoryInfo> goodsCategoryList;

    private void getGoodsCategory() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getGoodsCategory()
                .execute(new BeanCallback<GoodsCategoryBean>(GoodsCategoryBean.class) {
                    @Override
                    protected void onSuccess(GoodsCategoryBean data, Response<GoodsCategoryBean> response) {
                        // The response can arrive after the host activity has finished or the view
                        // is gone, so nothing is touched in that case.
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()
                                || vu == null) {
                            return;
                        }
                        goodsCategoryList = data.getData();
                        // A null list from the server is treated as empty so the two local entries
                        // are still added.
                        if (goodsCategoryList == null) {
                            goodsCategoryList = new ArrayList<>();
                        }

                        // Pics hold drawable resource ids as strings
                        GoodsCategoryInfo focus = new GoodsCategoryInfo();
                        // Local entries get fixed negative ids and go in at positions 0 and 1,
                        // ahead of every server category.
                        focus.setId(-105);
                        focus.setCateName(Helper.getStr(R.string.focus));
                        focus.setPic("2131230925");
                        focus.setOnPic("2131230926");
                        goodsCategoryList.add(0, focus);

                        GoodsCategoryInfo recommendSelect = new GoodsCategoryInfo();
                        recommendSelect.setId(-106);
                        recommendSelect.setCateName(Helper.getStr(R.string.recommend_select));
                        recommendSelect.setPic("2131230951");
                        recommendSelect.setOnPic("2131230952");
                        goodsCategoryList.add(1, recommendSelect);

                        vu.setGoodsCategoryList(goodsCategoryList);

                        if (goodsCategoryList != null && !goodsCategoryList.isEmpty()) {
                            // The first entry is the focus entry inserted above, so the first
                            // search uses its id: -105 becomes the string "-105".
                            curGoodsCategoryId = goodsCategoryList.get(0).getId() + "";
                            vu.startRefresh();
                        }
                    }

                    @Override
                    protected void onError(GoodsCategoryBean data, Response<GoodsCategoryBean> response) {
                        super.onError(data, response);
                        showToast(NetHelper.getMsg(data));
                    }

                });
    }

    /**
     * Next page to request, starting at 1; reset by refreshData and advanced only when a page
     * returns records.
     */
    private int curPage = 1;
    /**
     * Every record loaded so far for the current category across pages; buy events index into it.
     */
    private List<SearchGoodsData> dataList = new ArrayList<>();

    private void refreshData() {
        // Clearing before the request means that after a refresh the view gets page 1 only.
        curPage = 1;
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }
        getGoodsList(true);
    }

    private void getGoodsList(boolean isRefresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // Offline, no callback will run, so the indicator has to be stopped here.
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
        NetHelper.searchGoodsByCategory(curGoodsCategoryId, curPage)
                .execute(new BeanCallback<SearchGoodsBean>(SearchGoodsBean.class) {
                    @Override
                    protected void onSuccess(SearchGoodsBean data, Response<SearchGoodsBean> response) {
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()
                                || vu == null) {
                            return;
                        }
                        vu.setTotalGoodsNum(data.getData() == null ? 0 : data.getData().getTotal());
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        }
                        // An empty page leaves curPage unchanged, so the next load-more asks for
                        // the same page again; the no-more-data toast is shown only for load-more.
                        // Example: a refresh returning 10 records moves curPage to 2, and a
                        // load-more that returns none keeps it at 2.
                        if (data.getData() == null || data.getData().getRecords() == null
                                || data.getData().getRecords().isEmpty()) {
                            if (!isRefresh) {
                                showToast(Helper.getStr(R.string.no_more_data));
                            }
                        } else {
                            curPage++;
                            dataList.addAll(data.getData().getRecords());
                        }
                        // The whole accumulated list is passed, not just the new page, together
                        // with whether this was a refresh.
                        vu.setData(isRefresh, dataList);
                    }

                    @Override
                    protected void onError(SearchGoodsBean data, Response<SearchGoodsBean> response) {
                        super.onError(data, response);
                        showToast(NetHelper.getMsg(data));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (vu != null) {
                            vu.finishRefreshAndLoad(isRefresh);
                        }
                    }
                });
    }

    /**
     * Fetches one product's details for its seller and shows them in the purchase dialog. The host
     * must be a HomeActivity, because the loading dialog is shown and hidden through a cast that
     * throws otherwise.
     */
    private void getGoodsDetailInfo(String productId, String userId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).showLoadingDialog();
        }
        NetHelper.getGoodsDetailInfo(productId, userId)
                .execute(new BeanCallback<GoodsDetailBean>(GoodsDetailBean.class) {
                    @Override
                    protected void onSuccess(GoodsDetailBean data, Response<GoodsDetailBean> response) {
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()
                                || vu == null) {
                            return;
                        }
                        showLiveBuyGoodsDialog(data.getData());
                    }

                    @Override
                    protected void onError(GoodsDetailBean data, Response<GoodsDetailBean> response) {
                        super.onError(data, response);
                        showToast(NetHelper.getMsg(data));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (getActivity() != null) {
                            ((HomeActivity) getActivity()).hideLoadingDialog();
                        }
                    }
                });
    }

    @Subscribe
    public void refreshGoods(RefreshGoodsEvent event) {
        // Events with an empty category id are dropped so curGoodsCategoryId is never blanked.
        if (event == null || TextUtils.isEmpty(event.getGoodsCategoryId()) || vu == null) {
            return;
        }
        // The id is stored before startRefresh so the reload that follows searches the new
        // category.
        curGoodsCategoryId = event.getGoodsCategoryId();

        vu.startRefresh();
    }

    @Subscribe
    public void buyGoods(BuyGoodsEvent event) {
        // Only the visible, resumed mall tab handles a buy event, so a hidden or covered instance
        // on the bus ignores it.
        if (event == null || vu == null || !isResumed() || !isVisible() || !getUserVisibleHint()) {
            return;
        }
        // The event index is a position in dataList; any value outside 0 to size-1 is ignored.
        if (dataList == null || event.getIndex() < 0 || event.getIndex() >= dataList.size()) {
            return;
        }
        getGoodsDetailInfo(dataList.get(event.getIndex()).getProductVo().getId(),
                dataList.get(event.getIndex()).getSellerVo().getSellerId());
    }

}
