/*
 * Lays out a page of nine course links: inflateLayout inflates the layout and binds the title bar
 * and the links, and registerClickListener gives every link the same listener. What a tap opens is
 * decided by that listener, which has to tell the links apart by the clicked view.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class EnterpriseCollegeVu implements Vu {

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;

    @BindView(R.id.liveCheckPolicy)
    TextView liveCheckPolicy;

    @BindView(R.id.liveRecommendPolicy)
    TextView liveRecommendPolicy;

    @BindView(R.id.basicCreativeSkills)
    TextView basicCreativeSkills;

    @BindView(R.id.advancedSmallVideoCreation)
    TextView advancedSmallVideoCreation;

    @BindView(R.id.accountOperationStrategy)
    TextView accountOperationStrategy;

    @BindView(R.id.advancedLive)
    TextView advancedLive;

    @BindView(R.id.takeDeliveryStrategy)
    TextView takeDeliveryStrategy;

    @BindView(R.id.liveStrategy)
    TextView liveStrategy;

    @BindView(R.id.starMapStrategy)
    TextView starMapStrategy;

    /**
     * Null until inflateLayout runs, and getView returns it as is.
     */
    public View view;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        view = layoutInflater.inflate(R.layout.activity_enterprise_college, viewGroup, false);
        // Binding must happen before registerClickListener, which dereferences every link field.
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        // The title bar gets no listener here; only the nine links do.
        liveCheckPolicy.setOnClickListener(onClickListener);
        liveRecommendPolicy.setOnClickListener(onClickListener);
        basicCreativeSkills.setOnClickListener(onClickListener);
        advancedSmallVideoCreation.setOnClickListener(onClickListener);
        accountOperationStrategy.setOnClickListener(onClickListener);
        advancedLive.setOnClickListener(onClickListener);
        takeDeliveryStrategy.setOnClickListener(onClickListener);
        liveStrategy.setOnClickListener(onClickListener);
        starMapStrategy.setOnClickListener(onClickListener);
    }
}
