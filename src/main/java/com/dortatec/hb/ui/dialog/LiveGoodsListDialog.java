/*
 * Bottom sheet that lists shared goods during a live stream and carries out the action an item
 * asks for. setData stores a type and a list. It drives the count label, the empty view and the
 * adapter. The adapter calls operateGoods with an action code and a list position. That dispatches
 * to one of three server requests, to a buy dialog or to AddGoodsActivity. Each server path checks
 * connectivity and shows the host Activity's loading dialog, then hides it in onFinish. dataList
 * is the same list handed to the adapter, so successful requests edit items in place and then
 * refresh the list.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.binddata.adapter.LiveGoodsAdapter;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.GoodsShelfMsgData;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.ui.activity.AddGoodsActivity;
import com.dortatec.hb.ui.view.NoDataView;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 直播主播 直播用户的共享商品列表
 */
public class LiveGoodsListDialog extends BottomBaseDialog<LiveGoodsListDialog> implements LiveGoodsAdapter.OnOperateGoodsListener {
    /**
     * These list types are only stored here and handed to the adapter through setData.
     */
    public static final int T_USER_GOODS_LIST = 0;
    public static final int T_LIVER_GOODS_LIST = 1;
    public static final int T_MANAGE_GOODS_LIST = 2;
    @BindView(R.id.goodsNum)
    TextView goodsNum;
    @BindView(R.id.dividerLine)
    View dividerLine;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private Context context;
    private int type;
    private List<SearchGoodsData> dataList;
    private LiveGoodsAdapter adapter;
    /**
     * Created on first use and reused for later purchases.
     */
    private LiveBuyGoodsDialog liveBuyGoodsDialog;

    public LiveGoodsListDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View view = View.inflate(context, R.layout.dialog_live_goods_list, null);
        ButterKnife.bind(this, view);
        initWidget();
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Action codes from the adapter: 1 requests to introduce an item, 2 opens the buy dialog, 3
     * starts the introduction and 4 opens AddGoodsActivity. 5 and 6 put the item on or off the
     * shelf. Any other code is ignored. position indexes dataList, so setData must already have
     * supplied a list that covers it.
     */
    @Override
    public void operateGoods(int opType, int position) {
        switch (opType) {
            case 1:
                requestIntroduceGoods(position);
                break;
            case 2:
                showLiveBuyGoodsDialog(position);
                break;
            case 3:
                introduceGoods(position);
                break;
            case 4:
                // The activity receives the item's store id and product id, plus opType 1.
                Intent intent = new Intent(context, AddGoodsActivity.class);
                intent.putExtra("shopId", dataList.get(position).getSellerVo().getStoreId());
                intent.putExtra("goodsId", dataList.get(position).getProductVo().getId());
                intent.putExtra("opType", 1);
                context.startActivity(intent);
                break;
            case 5:
                shelfOnOffGoods(position, 1);
                break;
            case 6:
                shelfOnOffGoods(position, 0);
                break;

        }
    }

    private void initWidget() {
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new LiveGoodsAdapter(contentView.getContext(), this);
        contentView.setAdapter(adapter);
    }

    /**
     * Call only after onCreateView has run, since goodsNum, noDataView and adapter exist only from
     * then on.
     */
    public void setData(int type, List<SearchGoodsData> dataList) {
        this.type = type;
        this.dataList = dataList;
        // A null list counts as 0 items. A list of 3 fills the total_goods_num format with 3.
        goodsNum.setText(String.format(Helper.getStr(R.string.total_goods_num), dataList == null ? 0 : dataList.size()));
        noDataView.setVisibility((dataList == null || dataList.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(type, dataList);
    }

    /**
     * The buy dialog is shown before its goods are set, and this list is dismissed, so the buy
     * dialog takes its place on screen.
     */
    private void showLiveBuyGoodsDialog(int position) {
        if (liveBuyGoodsDialog == null) {
            liveBuyGoodsDialog = new LiveBuyGoodsDialog(context);
        }
        if (!liveBuyGoodsDialog.isShowing()) liveBuyGoodsDialog.show();
        liveBuyGoodsDialog.setGoodsData(dataList.get(position));
        dismiss();
    }

    private Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    //申请介绍商品
    private void requestIntroduceGoods(int position) {
        // With no connection the method shows a toast and returns before any loading dialog
        // appears.
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // The host Activity must be one of the two base activities. Any host that is not the
        // fragment-capable type is cast to BasePresenterActivity.
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }
        // Argument order is store id, product id, seller id.
        NetHelper.requestIntroduceGoods(dataList.get(position).getSellerVo().getStoreId(), dataList.get(position).getProductVo().getId(), dataList.get(position).getSellerVo().getSellerId()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean body, Response<BaseBean> response) {
                Helper.showToast(R.string.request_introduce_suc);
                // Only the item's flag changes. The list and its count stay the same, so a plain
                // adapter refresh is enough.
                dataList.get(position).getProductVo().setHasRequestedIntroduce(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(BaseBean body, Response<BaseBean> response) {
                super.onError(body, response);
                Helper.showToast(NetHelper.getMsg(body));
            }

            @Override
            public void onFinish() {
                // onFinish runs after either success or error, so the loading dialog is hidden on
                // both paths.
                super.onFinish();
                if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                    ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
                } else {
                    ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
                }
            }
        });
    }

    //直播商品开始介绍
    private void introduceGoods(int position) {
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }
        // Uses the same argument order as requestIntroduceGoods: store id, product id, seller id.
        NetHelper.introduceGoods(dataList.get(position).getSellerVo().getStoreId(), dataList.get(position).getProductVo().getId(), dataList.get(position).getSellerVo().getSellerId()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean body, Response<BaseBean> response) {
                Helper.showToast(R.string.begin_introduce);
                //向直播群发送商品介绍的自定义消息
                TimIMUtil.sendGroupCustomMsg(6
                        , TimIMUtil.getLivingImId(dataList.get(position).getSellerVo().getSellerId())
                        , JSON.toJSONString(GoodsShelfMsgData.convert2GoodsShelfMsgData(dataList.get(position).getProductVo()))
                        , null);
                // The dialog closes only on success. After an error it stays open, so the user can
                // retry.
                dismiss();
            }

            @Override
            protected void onError(BaseBean body, Response<BaseBean> response) {
                super.onError(body, response);
                Helper.showToast(NetHelper.getMsg(body));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                    ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
                } else {
                    ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
                }
            }
        });
    }

    //商品上下架
    private void shelfOnOffGoods(int position, int status) {
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }
        // The argument order differs from the other requests: seller id, store id, product id,
        // then the requested status.
        NetHelper.shelfGoods(dataList.get(position).getSellerVo().getSellerId(), dataList.get(position).getSellerVo().getStoreId(), dataList.get(position).getProductVo().getId(), status).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean body, Response<BaseBean> response) {
                // Status 1 (on shelf) shows shelf_on_suc and sets isShow true; status 0 shows
                // shelf_off_suc and sets it false.
                Helper.showToast((status == 1) ? R.string.shelf_on_suc : R.string.shelf_off_suc);
                dataList.get(position).getSellerVo().setIsShow(status == 1);
                // setData runs again with the same type and list, redrawing the count, the empty
                // view and the adapter after the flag change.
                setData(type, dataList);
            }

            @Override
            protected void onError(BaseBean body, Response<BaseBean> response) {
                super.onError(body, response);
                Helper.showToast(NetHelper.getMsg(body));
            }

            @Override
            public void onFinish() {
                // The loading dialog is hidden here whether the shelf change succeeded or failed.
                super.onFinish();
                if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                    ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
                } else {
                    ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
                }
            }
        });
    }
}
