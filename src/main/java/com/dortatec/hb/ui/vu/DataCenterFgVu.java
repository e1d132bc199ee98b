/*
 * Shows a statistics page. inflateLayout inflates the layout and binds the text fields, keeping
 * the Unbinder, and setData writes one DataCenterInfo into them. Prices go through
 * Helper.formatPriceStr, counts are printed as whole numbers, and the live time is divided by 60.
 * unBind releases the fields, and setData may not be called after it.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.OrderManageAdapter;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.DataCenterInfo;

import java.util.Locale;

public class DataCenterFgVu implements Vu {
    public View view;

    @BindView(R.id.totalSalesMoney)
    TextView totalSalesMoney;
    @BindView(R.id.totalSalesMoneyLayout)
    LinearLayout totalSalesMoneyLayout;
    @BindView(R.id.actMoney)
    TextView actMoney;
    @BindView(R.id.couponDiscountMoney)
    TextView couponDiscountMoney;
    @BindView(R.id.totalOrderNum)
    TextView totalOrderNum;
    @BindView(R.id.fansNum)
    TextView fansNum;
    @BindView(R.id.liveTime)
    TextView liveTime;

    private Unbinder unbinder;

    private OrderManageAdapter adapter;


    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.fragment_data_center, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);

    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {

    }


    public void setData(DataCenterInfo dataCenterInfo) {
        // A null result leaves every field as it was instead of clearing it.
        if (dataCenterInfo == null) {
            return;
        }

        totalSalesMoney.setText(Helper.formatPriceStr(dataCenterInfo.getOrderTotalPrice()));
        actMoney.setText(Helper.formatPriceStr(dataCenterInfo.getOrderActualPrice()));
        couponDiscountMoney.setText(Helper.formatPriceStr(dataCenterInfo.getUseCouponPrice()));

        // Locale.CHINA fixes the digits and separators; for example, 1234 prints as "1234", with
        // no grouping.
        totalOrderNum.setText(String.format(Locale.CHINA, "%d", dataCenterInfo.getOrderTotalNum()));

        fansNum.setText(String.format(Locale.CHINA, "%d", dataCenterInfo.getFansNum()));
        // Divides by 60 as a float and keeps one decimal, rounded half-up: for example, 90 gives
        // "1.5" and 100 gives "1.7".
        liveTime.setText(String.format(Locale.CHINA, "%.1f", dataCenterInfo.getLiveTime() / 60f));
    }


    /**
     * Does nothing if inflateLayout never ran; a second call throws from the binding's unbind.
     */
    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
