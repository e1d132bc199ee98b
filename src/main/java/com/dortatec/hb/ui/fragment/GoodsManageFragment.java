/*
 * Shows a paged, searchable list of a shop's goods filtered by status, and puts goods on or off
 * the shelf on request. The refresh layout's pull and load-more callbacks both end in
 * getGoodsList, which asks for page 1 on refresh and curPage otherwise. curPage advances only when
 * a page returns rows. Bus events drive the rest. GoodsShelfEvent makes only the visible instance
 * send a shelf request, and its success posts RefreshGoodsListEvent. That event and SearchEvent
 * both restart the refresh. Bus registration runs from loadData until onDestroyVu.
 */
package com.dortatec.hb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.GoodsInfo;
import com.dortatec.hb.mode.bean.GoodsListBean;
import com.dortatec.hb.mode.event.GoodsShelfEvent;
import com.dortatec.hb.mode.event.RefreshGoodsListEvent;
import com.dortatec.hb.mode.event.SearchEvent;
import com.dortatec.hb.ui.activity.GoodsManageActivity;
import com.dortatec.hb.ui.vu.GoodsManageFgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsManageFragment extends BasePresenterV4Fragment<GoodsManageFgVu> {

    /**
     * Status filter sent with every list request and passed to the view. Unlike curPage and
     * keywords, it is saved across recreation.
     */
    private int status;//商品状态
    /**
     * Next page to request. After a refresh returns rows it is 2.
     */
    private int curPage = 1;//当前页码，默认为1
    /**
     * Null until a SearchEvent arrives. After that, the same keywords go with every refresh and
     * load-more.
     */
    private String keywords;//关键字

    /**
     * The same list instance is handed to the view every time. It is cleared on a successful
     * refresh and appended to on load-more.
     */
    private List<GoodsInfo> dataList = new ArrayList<>();//展示的数据

    @Override
    protected Class<GoodsManageFgVu> getVuClass() {
        return GoodsManageFgVu.class;
    }

    private static final String KEY_STATUS = "status";

    public static GoodsManageFragment newInstance() {
        return new GoodsManageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is the fallback when the key is absent.
            status = savedInstanceState.getInt(KEY_STATUS, status);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_STATUS, status);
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
        bus.unregister(this);
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        setEnable(v);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private void init() {
        bus.register(this);
        registerListener();
        vu.startRefresh();
    }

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
                // Load-more requests curPage and resets nothing.
                getGoodsList(false);
            }
        });
    }

    /**
     * 下拉刷新时重置数据
     */
    private void refreshData() {
        // The page and the list are reset when the answer arrives, so that the first page replaces
        // the old content and the rows stay tappable until then.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        getGoodsList(true);
    }

    /**
     * @param orientation 该参数标记数据加载方向，true为下拉刷新，false为上拉加载更多
     */
    private void getGoodsList(final boolean orientation) {
        if (getActivity() == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // The refresh or load indicator is stopped even though no request is sent, so it does
            // not keep spinning.
            vu.finishRefreshAndLoad(orientation);
            return;
        }
        // A refresh always asks for page 1, and load-more asks for curPage. For example, after a
        // refresh with rows curPage is 2, so load-more asks for page 2; if that returns rows,
        // curPage becomes 3. The cast assumes a GoodsManageActivity host.
        NetHelper.getShopGoodsList(Helper.getUserId(), ((GoodsManageActivity) getActivity()).getShopId(), status, keywords, orientation ? 1 : curPage).execute(new BeanCallback<GoodsListBean>(GoodsListBean.class) {
            @Override
            protected void onSuccess(GoodsListBean bean, Response<GoodsListBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // Resetting only on a successful refresh reply means a failed refresh keeps the
                // old rows and page.
                if (orientation) {
                    curPage = 1;
                    dataList.clear();
                }
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    ++curPage;//加载成功后才增加页码
                    dataList.addAll(bean.getData());//添加数据至列表
                } else {
                    if (!orientation) {//下拉刷新时不显示提示语
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                }
                // The view receives the whole accumulated list, even when this reply was empty.
                vu.setData(status, ((GoodsManageActivity) getActivity()).getShopId(), dataList);//设置数据
            }

            @Override
            protected void onError(GoodsListBean bean, Response<GoodsListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (vu != null) {
                    // onFinish runs after success or error, so the indicator stops in both cases.
                    vu.finishRefreshAndLoad(orientation);//刷新结束
                }
            }
        });
    }

    /**
     * 上下架商品
     *
     * @param goodsId 商品id
     * @param status  1：上架，其他：下架
     */
    private void shelfGoods(String goodsId, final int status) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity()).showLoadingDialog();
        }
        // The status parameter shadows the field. It is the target shelf state, not the list
        // filter.
        NetHelper.shelfGoods(Helper.getUserId(), ((GoodsManageActivity) getActivity()).getShopId(), goodsId, status).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                // 1 means put on the shelf, and any other value means take off.
                if (status == 1) {
                    Helper.showToast(R.string.shelf_on_suc);
                } else {
                    Helper.showToast(R.string.shelf_off_suc);
                }
                // Every registered instance receives this event, so every goods list reloads, not
                // just this one.
                EventBus.getDefault().post(new RefreshGoodsListEvent());
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() != null) {
                    ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    @Subscribe
    public void goodsShelf(GoodsShelfEvent event) {
        // Each registered instance gets this event, and the visibility check below lets only the
        // shown one send the shelf request.
        if (event == null || TextUtils.isEmpty(event.getGoodsId()) || vu == null) {
            return;
        }
        //只有可见的Fragment才执行上下架
        if (!isVisible() || !getUserVisibleHint()) {
            return;
        }
        //上下架商品
        shelfGoods(event.getGoodsId(), event.getStatus());
    }

    /**
     * 刷新商品列表
     */
    @Subscribe
    public void refreshGoodsList(RefreshGoodsListEvent event) {
        if (event == null || vu == null) {
            return;
        }
        // Restarts from page 1 with the current status and keywords.
        vu.startRefresh();
    }

    @Subscribe
    public void search(SearchEvent event) {
        if (event == null || vu == null) {
            return;
        }
        // A null or empty keyword is stored as is and sent with the next request.
        keywords = event.getKeywords();//获取搜索关键字
        vu.startRefresh();//重新搜索
    }

}
