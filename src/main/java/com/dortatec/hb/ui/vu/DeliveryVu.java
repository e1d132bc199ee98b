/*
 * Builds and drives the order-shipping screen: inflateLayout inflates the layout and binds every
 * annotated field. After that the caller wires clicks, fills the order with setOrderData and reads
 * back the tracking number. The company row click is only forwarded; the chosen name comes back
 * through setLogisticCompany before checkInput gates the ship action. Every view field stays null
 * until inflateLayout has run, so all other methods need it called first.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.OrderDataParam;
import com.dortatec.hb.ui.view.TitleBarLayout;

import java.util.Locale;

/**
 * desc 待发货
 */
public class DeliveryVu implements Vu {

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;

    @BindView(R.id.goodsImg)
    ImageView goodsImg;

    @BindView(R.id.goodsName)
    TextView goodsName;

    @BindView(R.id.specification)
    TextView specification;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.num)
    TextView num;

    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;

    @BindView(R.id.goodsInfoLayout)
    RelativeLayout goodsInfoLayout;

    @BindView(R.id.locationIcon)
    ImageView locationIcon;

    @BindView(R.id.linkManInfo)
    TextView linkManInfo;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.receiverInfoLayout)
    RelativeLayout receiverInfoLayout;

    @BindView(R.id.logisticNoDesc)
    TextView logisticNoDesc;

    @BindView(R.id.logisticNo)
    EditText logisticNo;

    @BindView(R.id.logisticCompany)
    TextView logisticCompany;

    @BindView(R.id.logisticsCompanyLayout)
    RelativeLayout logisticsCompanyLayout;

    @BindView(R.id.delivery)
    TextView delivery;

    public View view;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and whoever calls
        // getView must add the view to a hierarchy.
        view = layoutInflater.inflate(R.layout.activity_delivery, viewGroup, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        // One listener serves both the company row and the ship button, so it has to tell them
        // apart by the clicked view.
        logisticsCompanyLayout.setOnClickListener(onClickListener);
        delivery.setOnClickListener(onClickListener);
    }


    public void setOrderData(OrderDataParam param) {
        // A null order leaves every field as it was.
        if (param == null) {
            return;
        }
        // Name and phone share one line with two spaces between, e.g. name "A" and phone "123"
        // give "A  123".
        linkManInfo
                .setText(String.format(Locale.CHINA, "%s  %s", param.getRealName(), param.getUserPhone()));
        address.setText(param.getUserAddress());
        GlideUtil.loadImg(goodsImg, param.getGoodsImage());
        goodsName.setText(param.getGoodsName());
        specification.setText(param.getGoodsSuk());
        // The string resource is the format pattern and the price its only argument, so the
        // resource text decides how the price looks.
        price
                .setText(String.format(Helper.getStr(R.string.price), param.getGoodsPrice()));
        num.setText(String.format(Helper.getStr(R.string.goods_num), param.getGoodsNum()));
    }

    public String getLogisticNo() {
        // Gives an empty string, never null, when the field has no text; text made only of spaces
        // counts as filled.
        return TextUtils.isEmpty(logisticNo.getText()) ? "" : logisticNo.getText().toString();
    }

    /**
     * Checks in order and stops at the first gap with a single toast, so a missing tracking number
     * is reported before a missing company.
     */
    public boolean checkInput() {
        if (TextUtils.isEmpty(getLogisticNo())) {
            Helper.showToast(R.string.hint_input_logistic_no);
            return false;
        }
        if (TextUtils.isEmpty(logisticCompany.getText())) {
            Helper.showToast(R.string.hint_select_logistic_company);
            return false;
        }
        return true;
    }

    public void setLogisticCompany(String company) {
        logisticCompany.setText(company);
    }

}
