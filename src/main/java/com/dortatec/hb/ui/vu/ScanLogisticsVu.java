/*
 * Shows one shipment's tracking details: a round courier logo, the company name, the tracking
 * number and a vertical list of tracking entries. inflateLayout binds the views, sets up the list,
 * and wires the copy button; setExpressInfo then fills them. The copy button reads the number back
 * from the logisticsNo text view, so it copies whatever setExpressInfo last displayed.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.LogisticsAdapter;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ExpressInfo;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class ScanLogisticsVu implements Vu {
    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.logisticsCompany)
    TextView logisticsCompany;
    @BindView(R.id.logisticsNoDesc)
    TextView logisticsNoDesc;
    @BindView(R.id.logisticsNo)
    TextView logisticsNo;
    @BindView(R.id.copyLogisticsNo)
    TextView copyLogisticsNo;
    @BindView(R.id.logisticsView)
    RecyclerView logisticsView;

    /**
     * Built in initWidget, so it is null before inflateLayout; setExpressInfo must not be called
     * earlier.
     */
    private LogisticsAdapter adapter;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_scan_logistics, container, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {

    }

    private void initWidget() {
        logisticsView.setItemAnimator(new DefaultItemAnimator());
        logisticsView.setLayoutManager(new LinearLayoutManager(logisticsView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new LogisticsAdapter(logisticsView.getContext());
        logisticsView.setAdapter(adapter);

        copyLogisticsNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is copied or toasted while the number text is empty, for example before
                // setExpressInfo has run or when the shipment number was empty.
                if (!TextUtils.isEmpty(logisticsNo.getText())) {
                    Helper.copy(logisticsNo.getText().toString());
                    Helper.showToast(R.string.copy_logistics_no_suc);
                }
            }
        });
    }

    public void setExpressInfo(ExpressInfo expressInfo) {
        // A null shipment returns early and leaves whatever was shown before untouched.
        if (expressInfo == null) {
            return;
        }

        // The logo and R.drawable.icon_aircraft are both passed to GlideUtil.loadCircleImg, which
        // loads the image into the icon view.
        GlideUtil.loadCircleImg(icon, expressInfo.getLogo()
                , R.drawable.icon_aircraft);
        logisticsCompany.setText(expressInfo.getExpName());

        // Setting this text is also what enables the copy button, since its click handler reads
        // the number from this view.
        logisticsNo.setText(expressInfo.getNumber());
        // The tracking entries go straight to the adapter, which replaces the list contents.
        adapter.setData(expressInfo.getList());
    }
}
