/*
 * Bottom sheet that shows the filter options from FilterDataList.filterList in a horizontal
 * RecyclerView through a FilterAdapter. onCreateView inflates the layout, binds the views and
 * builds the adapter, and the close icon dismisses the dialog. setSelectedFilterIndex forwards the
 * chosen index to the adapter, so it can only be called after onCreateView has created that
 * adapter.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.adapter.FilterAdapter;
import com.dortatec.hb.mode.bean.FilterDataList;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * 选择分类筛选条件
 */
public class SelectFilterDialog extends BottomBaseDialog<SelectFilterDialog> {

    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.close)
    ImageView close;
    private FilterAdapter adapter;
    private Context context;

    public SelectFilterDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View mView = View.inflate(context, R.layout.dialog_select_filter, null);
        ButterKnife.bind(this, mView);
        initWidget();
        return mView;
    }


    @OnClick({R.id.close})
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    private void initWidget() {
        contentView.setItemAnimator(new DefaultItemAnimator());
        // The list is horizontal and not reversed, so items run left to right in list order.
        contentView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new FilterAdapter(context);
        adapter.setData(FilterDataList.filterList);
        contentView.setAdapter(adapter);
    }

    /**
     * Holds the last value passed to setSelectedFilterIndex; the adapter receives the same value
     * on every call.
     */
    private int selectedFilterIndex;

    /**
     * 设置选中的过滤条件
     */
    public void setSelectedFilterIndex(int filterIndex) {
        selectedFilterIndex = filterIndex;
        // adapter stays null until initWidget has run, so calling this before the view is built
        // throws a NullPointerException.
        adapter.setSelectedFilterIndex(selectedFilterIndex);
    }
}
