/*
 * Builds the enterprise management screen as a Vu. inflateLayout inflates the layout, fills the
 * annotated view fields through ButterKnife and then runs initWidget, and getView hands the
 * inflated root to the caller. registerClickListener attaches one shared listener to eight of the
 * bound views. It works only after inflateLayout has filled those fields, and the listener must
 * tell the clicks apart by which view it receives.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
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
import com.dortatec.hb.ui.view.TitleBarLayout;

public class EnterpriseManageVu implements Vu {
    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.authStatus)
    TextView authStatus;
    @BindView(R.id.sevenDayAddNum)
    NumberRunningTextView sevenDayAddNum;
    @BindView(R.id.enterpriseCollege)
    ImageView enterpriseCollege;
    @BindView(R.id.goodsShareLayout)
    LinearLayout goodsShareLayout;
    @BindView(R.id.anchorCenterLayout)
    LinearLayout anchorCenterLayout;
    @BindView(R.id.salesConvertLayout)
    LinearLayout salesConvertLayout;
    @BindView(R.id.homeDisplayLayout)
    LinearLayout homeDisplayLayout;
    @BindView(R.id.msgManageLayout)
    LinearLayout msgManageLayout;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        // Passing false keeps the root out of the container, which only supplies layout
        // parameters; the caller adds getView() to the screen itself.
        view = inflater.inflate(R.layout.activity_enterprise_manage, container, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    private void initWidget() {

    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {
        // The title bar, headImg, shopName, category and sevenDayAddNum get no listener. Before
        // inflateLayout these fields are null, and this line throws a NullPointerException.
        infoLayout.setOnClickListener(clickListener);
        authStatus.setOnClickListener(clickListener);
        enterpriseCollege.setOnClickListener(clickListener);
        goodsShareLayout.setOnClickListener(clickListener);
        anchorCenterLayout.setOnClickListener(clickListener);
        salesConvertLayout.setOnClickListener(clickListener);
        homeDisplayLayout.setOnClickListener(clickListener);
        msgManageLayout.setOnClickListener(clickListener);
    }
}
