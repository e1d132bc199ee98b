/*
 * Shows a bottom sheet for buying one product during a live stream. The caller fills it with
 * setGoodsData; the user then picks specifications in the list and a quantity in CountView. buyNow
 * asks the server to confirm the order, using a ConfirmOrderParam built from goodsData, the
 * quantity and the joined specification choices. On success the sheet closes and opens
 * LiveCommitOrderDialog with the returned order info. setGoodsData writes into the bound views, so
 * it needs onCreateView to have run first.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.binddata.adapter.SpecificationAdapter;
import com.dortatec.hb.binddata.holder.SpecificationItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ConfirmOrderBean;
import com.dortatec.hb.mode.bean.ConfirmOrderInfo;
import com.dortatec.hb.mode.bean.ConfirmOrderParam;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.ui.view.CountView;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.lzy.okgo.model.Response;

public class LiveBuyGoodsDialog extends BottomBaseDialog<LiveBuyGoodsDialog> {

    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.postageInfo)
    TextView postageInfo;
    @BindView(R.id.infoLayout)
    RelativeLayout infoLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.buyNumDesc)
    TextView buyNumDesc;
    @BindView(R.id.countView)
    CountView countView;
    @BindView(R.id.buyNow)
    TextView buyNow;

    /**
     * Used to inflate the layout, to open the next dialog, and to find the host activity that owns
     * the loading dialog.
     */
    private Context context;
    //规格adapter
    private SpecificationAdapter adapter;
    //购买商品数量
    private int buyGoodsNum;
    //商品数据
    private SearchGoodsData goodsData;

    public LiveBuyGoodsDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_buy_goods, null);
        ButterKnife.bind(this, inflate);

        initWidget();
        return inflate;
    }

    /**
     * Nothing is prepared here; the content arrives through setGoodsData.
     */
    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.buyNow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buyNow:
                confirmOrder();
                break;

            default:
                break;
        }
    }

    private void initWidget() {
        // Turns off nested scrolling for the specification list inside the sheet.
        contentView.setNestedScrollingEnabled(false);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SpecificationAdapter(contentView.getContext());
        contentView.setAdapter(adapter);

        // buyGoodsNum is set only here and in setGoodsData, and confirmOrder reads it.
        countView.setOnNumChanged(new CountView.OnNumChanged() {
            @Override
            public void numChanged(int num) {
                buyGoodsNum = num;
            }
        });
    }

    public void setGoodsData(SearchGoodsData data) {
        // If product info is missing, the earlier goods and views stay as they were.
        if (data == null || data.getProductVo() == null) {
            return;
        }
        goodsData = data;
        //商品图片
        GlideUtil.loadImg(goodsImg, data.getProductVo().getImage());
        //商品名称
        goodsName.setText(data.getProductVo().getProductName());
        //商品价格
        goodsPrice.setText(String.format(Helper.getStr(R.string.price), data.getProductVo().getPrice()));
        //是否包邮或邮费
        postageInfo.setText(data.getProductVo().getIsPostage() ? Helper.getStr(R.string.free_postage) : String.format(Helper.getStr(R.string.postage_price), data.getProductVo().getPostage()));
        //规格
        adapter.setData(data.getAttrResultQueryVo() != null ? data.getAttrResultQueryVo().getAttr() : null);
        //默认购买数量为1
        buyGoodsNum = 1;
        // The count goes back to 1 for each new product, and CountView is told so that its display
        // matches.
        countView.setCurNum(buyGoodsNum);
    }

    /**
     * 扫描Activity
     *
     * @param cont 传入context
     */
    private Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    /**
     * 获取当前选中属性
     *
     * @return 属性，如果未选择属性则返回长度为0的字符串""
     */
    public String getSelectedAttribute() {
        // Walks the RecyclerView's attached child views rather than the adapter's data, and adds
        // each row's attribute followed by a comma.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contentView.getChildCount(); i++) {
            SpecificationItemHolder holder = (SpecificationItemHolder) contentView.getChildViewHolder(contentView.getChildAt(i));
            sb.append(holder.getSpecificationView().getAttribute());
            sb.append(",");
        }
        // Removes the trailing comma: rows "Red" and "L" give "Red,L," and then "Red,L". With no
        // rows the builder is empty and "" is returned.
        return TextUtils.isEmpty(sb) ? "" : sb.substring(0, sb.length() - 1);
    }

    /**
     * 显示直播购买确认订单页
     *
     * @param data 商品信息
     */
    private void showLiveCommitOrderDialog(ConfirmOrderInfo data) {
        // The dialog is shown before setInfo fills it.
        LiveCommitOrderDialog dialog = new LiveCommitOrderDialog(context);
        dialog.show();
        dialog.setInfo(data);
    }

    /**
     * 确认订单信息
     */
    private void confirmOrder() {
        // If no goods have been set, buyNow does nothing.
        if (goodsData == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // A zero or negative count is refused with a prompt, before any loading dialog appears.
        if (buyGoodsNum <= 0) {
            Helper.showToast(R.string.select_buy_goods_num);
            return;
        }
        // The host can be either base activity type, and each has its own showLoadingDialog. Any
        // host that is not a BasePresenterFgAppCompatActivity is cast to BasePresenterActivity.
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }

        ConfirmOrderParam param = new ConfirmOrderParam();
        // If a getter here throws, the loading dialog is hidden and the request below is not
        // sent.
        try {
            param.setCartNum(buyGoodsNum);
            param.setProductId(goodsData.getProductVo().getId());
            param.setSellerId(goodsData.getSellerVo().getSellerId());
            param.setStoreId(goodsData.getProductVo().getStoreId());
            // The joined specification choices, for example "Red,L", or "" when no rows are shown.
            param.setUniqueName(getSelectedAttribute());
        } catch (Exception e) {
            LogUtils.e("create confirm order param exception:" + e.getMessage());
            if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
            } else {
                ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
            }
            // Returns after hiding the loading dialog, so no request is sent with a partly built
            // param.
            return;
        }

        NetHelper.confirmOrder(param).execute(new BeanCallback<ConfirmOrderBean>(ConfirmOrderBean.class) {
            @Override
            protected void onSuccess(ConfirmOrderBean data, Response<ConfirmOrderBean> response) {
                // Skips the follow-up if the views were cleared before the response arrived.
                if (context == null || contentView == null) {
                    return;
                }
                // The sheet closes first, so only the order dialog stays on screen.
                dismiss();
                showLiveCommitOrderDialog(data.getData());
            }

            @Override
            protected void onError(ConfirmOrderBean data, Response<ConfirmOrderBean> response) {
                super.onError(data, response);
                Helper.showToast(NetHelper.getMsg(data));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the loading dialog after both success and error, using the same host-type
                // check that was used to show it.
                if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                    ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
                } else {
                    ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
                }
            }
        });
    }
}
