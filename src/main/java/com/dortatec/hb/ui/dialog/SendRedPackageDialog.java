/*
 * Shows a bottom-sliding dialog that holds tabs over a ViewPager of fragment pages. onCreateView
 * inflates and binds the layout and then calls initWidget, which attaches the pager adapter and
 * links the tabs to it. The adapter needs a fragment manager, so the pages are set up only when
 * the context is an AppCompatActivity.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.adapter.SendRedPackageFgPagerAdapter;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;

public class SendRedPackageDialog extends BaseDialog<SendRedPackageDialog> {

    private Context context;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rules)
    TextView rules;
    @BindView(R.id.vLine)
    TextView vLine;
    @BindView(R.id.records)
    TextView records;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public SendRedPackageDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_send_red_package, null);
        ButterKnife.bind(this, inflate);
        initWidget();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * Works on the bound views, so it depends on onCreateView having bound them first.
     */
    public void initWidget() {
        // For any other context the pager gets no adapter and the tabs stay empty.
        if (context instanceof AppCompatActivity) {
            SendRedPackageFgPagerAdapter sendRedPackageFgPagerAdapter = new SendRedPackageFgPagerAdapter(((AppCompatActivity) context)
                    .getSupportFragmentManager());
            // A limit equal to the page count keeps every page alive while switching tabs, instead
            // of rebuilding pages.
            viewPager.setOffscreenPageLimit(sendRedPackageFgPagerAdapter.getCount());
            viewPager.setAdapter(sendRedPackageFgPagerAdapter);
            // Called after setAdapter so that the tabs are built from the adapter's pages.
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
