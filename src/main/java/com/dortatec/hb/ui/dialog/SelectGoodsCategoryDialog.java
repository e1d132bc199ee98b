/*
 * Bottom sheet with a single NumberPickerView wheel for choosing a goods category. setData fills
 * the wheel with category names and preselects the matching category. onValueChange records the
 * wheel position in curIndex, and confirm passes the category at that index to the
 * OnSelectGoodsCategory listener before the dialog dismisses. The wheel is bound only in
 * onCreateView, so setData must be called after the view is built.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dortatec.hb.R;
import com.dortatec.hb.mode.bean.GoodsCategoryInfo;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsCategoryDialog extends BottomBaseDialog<SelectGoodsCategoryDialog> implements NumberPickerView.OnValueChangeListener {
    @BindView(R.id.selectRegion)
    TextView selectRegion;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.goodsCategoryView)
    NumberPickerView goodsCategoryView;
    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;
    private Context context;
//滚轮下标位置
    private int curIndex = 0;
    private List<GoodsCategoryInfo> goodsCategoryInfoList;

    public SelectGoodsCategoryDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setUiBeforShow() {

    }

    public interface OnSelectGoodsCategory {
        void selectGoodsCategory(GoodsCategoryInfo goodsCategoryInfo);
    }

    private OnSelectGoodsCategory listener;

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View mView = View.inflate(context, R.layout.dialog_select_goods_category, null);
        ButterKnife.bind(this, mView);
        init();
        return mView;
    }


    @OnClick({R.id.confirm})
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            // The callback needs a listener and a non-empty list; otherwise the click only
            // dismisses. curIndex is used directly as a list index, so it must stay below the list
            // size.
            if (listener != null && goodsCategoryInfoList != null && !goodsCategoryInfoList.isEmpty()) {
                listener.selectGoodsCategory(goodsCategoryInfoList.get(curIndex));
            }

        }
        dismiss();
    }


    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // The new picker value is taken directly as the index into goodsCategoryInfoList.
        this.curIndex = newVal;
    }

    private void init() {

        goodsCategoryView.setOnValueChangedListener(this);
    }


    public void setSelectGoodsCategory(OnSelectGoodsCategory listener) {
        this.listener = listener;
    }


    public void setData(List<GoodsCategoryInfo> goodsCategoryInfoList, GoodsCategoryInfo goodsCategoryInfo) {
        this.goodsCategoryInfoList = goodsCategoryInfoList;
        // The list is stored before this check, so a null or empty list disables confirm's
        // callback and leaves the wheel showing its previous entries.
        if (this.goodsCategoryInfoList == null || this.goodsCategoryInfoList.isEmpty()) return;
        // Falls back to the first entry when no category matches by id, and the last match wins if
        // several do. For example, ids 3, 7 and 9 with a selected id of 7 give curIndex 1 and a
        // maximum of 2.
        curIndex = 0;
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < goodsCategoryInfoList.size(); i++) {
            if (goodsCategoryInfo != null && goodsCategoryInfo.getId() == goodsCategoryInfoList.get(i).getId()) {
                curIndex = i;
            }
            lists.add(goodsCategoryInfoList.get(i).getCateName());
        }

        // Labels follow list order, so wheel position i shows the name of
        // goodsCategoryInfoList.get(i).
        goodsCategoryView.setDisplayedValues(lists.toArray(new String[lists.size()]));
        goodsCategoryView.setMaxValue(goodsCategoryInfoList.size() - 1);
        goodsCategoryView.setValue(curIndex);
    }
}
