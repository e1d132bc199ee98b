/*
 * Shows one product's name, price and description. inflateLayout builds the VIP layout and binds
 * the fields, and after that setData copies values from a SearchGoodsData into the three text
 * views.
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
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.SearchGoodsData;

public class TabVipFgVu implements Vu {
    public View view;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    private Unbinder unbinder;

    public TabVipFgVu() {
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup root) {
        view = inflater.inflate(R.layout.fragment_vip, root, false);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
    }

    public void setData(SearchGoodsData entrance) {
        // A null entrance leaves the views as they were instead of clearing them.
        if(entrance == null){
            return;
        }
        // getProductVo is read three times and must be non-null, or these lines throw
        // NullPointerException.
        name.setText(entrance.getProductVo().getProductName());
        // The price goes through the R.string.price format string, so how it is shown depends on
        // that string's placeholder.
        price.setText(String.format(Helper.getStr(R.string.price),entrance.getProductVo().getPrice()));
        desc.setText(entrance.getProductVo().getProductInfo());
    }

    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
