/*
 * Builds the shop-management screen from a layout and switches it between two states based on the
 * user's shop data. inflateLayout inflates the layout and binds the annotated view fields, so it
 * has to run before registerClickListener, setShopInfo or setShopStaticsInfo, which all touch
 * those fields. setShopInfo decides whether the entry panel or the store panel is shown, and
 * setShopStaticsInfo fills that panel's four counters. One click listener from the caller is
 * shared by every tappable section.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.viewlib.NumberRunningTextView;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ShopStaticsInfo;
import com.dortatec.hb.mode.bean.UserShopInfo;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class ShopManageVu implements Vu {

    /**
     * Root of the inflated layout; stays null until inflateLayout runs, so getView returns null
     * before that.
     */
    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.addShopLayout)
    LinearLayout addShopLayout;
    @BindView(R.id.joinShopLayout)
    LinearLayout joinShopLayout;
    /**
     * Shown only when setShopInfo finds no usable store, and hidden otherwise.
     */
    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.payBondMoney)
    TextView payBondMoney;
    @BindView(R.id.todayIncome)
    NumberRunningTextView todayIncome;
    @BindView(R.id.todayOrderNum)
    NumberRunningTextView todayOrderNum;
    @BindView(R.id.totalScanNum)
    NumberRunningTextView totalScanNum;
    @BindView(R.id.addFansNum)
    NumberRunningTextView addFansNum;
    /**
     * Counterpart of operateLayout: visible exactly when a store with a non-empty id was passed to
     * setShopInfo.
     */
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;
    @BindView(R.id.myRightsLayout)
    LinearLayout myRightsLayout;
    @BindView(R.id.goodsManageLayout)
    LinearLayout goodsManageLayout;
    @BindView(R.id.couponLayout)
    LinearLayout couponLayout;
    @BindView(R.id.orderManageLayout)
    LinearLayout orderManageLayout;
    @BindView(R.id.dataCenterLayout)
    LinearLayout dataCenterLayout;
    @BindView(R.id.financeManageLayout)
    LinearLayout financeManageLayout;
    @BindView(R.id.realNameAuthLayout)
    LinearLayout realNameAuthLayout;
    @BindView(R.id.enterpriseCollegeLayout)
    LinearLayout enterpriseCollegeLayout;
    @BindView(R.id.customerCenterLayout)
    LinearLayout customerCenterLayout;
    @BindView(R.id.verifyShop)
    LinearLayout verifyShop;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parentView) {
        view = inflater.inflate(R.layout.activity_shop_manage, parentView, false);
        // Binding assigns every @BindView field from this view; before this call they are null and
        // any method here that touches them would throw.
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        addShopLayout.setOnClickListener(listener);
        joinShopLayout.setOnClickListener(listener);
        infoLayout.setOnClickListener(listener);
        payBondMoney.setOnClickListener(listener);
        myRightsLayout.setOnClickListener(listener);
        goodsManageLayout.setOnClickListener(listener);
        couponLayout.setOnClickListener(listener);
        orderManageLayout.setOnClickListener(listener);
        dataCenterLayout.setOnClickListener(listener);
        financeManageLayout.setOnClickListener(listener);
        realNameAuthLayout.setOnClickListener(listener);
        enterpriseCollegeLayout.setOnClickListener(listener);
        customerCenterLayout.setOnClickListener(listener);
        verifyShop.setOnClickListener(listener);
    }

    //设置店铺信息
    public void setShopInfo(UserShopInfo shopInfo) {

        // A missing info object, a missing store or an empty store id all count as having no shop,
        // e.g. a store with id "" takes this branch. Only visibilities change here, so the image
        // and texts keep whatever an earlier call set.
        if (shopInfo == null
                || shopInfo.getStore() == null
                || TextUtils.isEmpty(shopInfo.getStore().getId())) {
            operateLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            verifyShop.setVisibility(View.GONE);
            return;
        }
        operateLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);
        GlideUtil.loadCircleImg(headImg, shopInfo.getStore().getLogo());
        shopName.setText(shopInfo.getStore().getStoreName());
        category.setText(shopInfo.getStore().getMajorBussiness());
        // The verify entry is shown only for a shop whose info reports isMajor, and hidden for
        // everyone else, including the no-shop case above.
        if (shopInfo.isMajor()) {
            verifyShop.setVisibility(View.VISIBLE);
        } else {
            verifyShop.setVisibility(View.GONE);
        }

    }

    public void setShopStaticsInfo(ShopStaticsInfo staticsInfo) {
        // A null result leaves the counters showing their previous values instead of clearing
        // them.
        if (staticsInfo == null) {
            return;
        }
        //今日收益
        todayIncome.setContent(Helper.formatPriceStr(staticsInfo.getPrice()));
        //今日订单数量
        todayOrderNum.setContent(staticsInfo.getCount() + "");
        //观看总量
        totalScanNum.setContent(staticsInfo.getWatchNum() + "");
        //新增粉丝
        addFansNum.setContent(staticsInfo.getFollowNum() + "");
    }
}
