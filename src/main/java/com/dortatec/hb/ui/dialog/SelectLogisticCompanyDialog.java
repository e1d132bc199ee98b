/*
 * Shows a bottom-sliding picker of logistic companies and reports the company the user confirms. A
 * caller gives the listener through setSelectLogisticCompany and the list through setData. setData
 * fills the picker with each company's name and preselects the entry whose id matches the given
 * company. Scrolling the picker updates curIndex through onValueChange, and the confirm click
 * hands dataList.get(curIndex) to the listener before the dialog closes. setData writes to the
 * bound picker, so onCreateView must have bound the views first.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dortatec.hb.R;
import com.dortatec.hb.mode.bean.LogisticCompanyInfo;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectLogisticCompanyDialog extends BottomBaseDialog<SelectLogisticCompanyDialog>
        implements NumberPickerView.OnValueChangeListener {

    /**
     * Callback that receives the company chosen when confirm is clicked.
     */
    public interface OnSelectLogisticCompany{
        void selectLogisticCompany(LogisticCompanyInfo info);
    }

    private Context context;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.logisticCompanyView)
    NumberPickerView logisticCompanyView;
    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;

    private OnSelectLogisticCompany listener;
    private List<LogisticCompanyInfo> dataList;
    /**
     * Position of the current choice in dataList. It also equals the picker value, because the
     * picker's values run from 0 to size-1 over the same list.
     */
    private int curIndex = 0;

    public SelectLogisticCompanyDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_select_logistic_company, null);
        // Binding has to come before init(), which registers this dialog on the bound picker.
        ButterKnife.bind(this, inflate);
        init();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    @OnClick({R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // With no listener or no data, the click only closes the dialog.
                if(listener != null && dataList != null && !dataList.isEmpty()){
                    listener.selectLogisticCompany(dataList.get(curIndex));
                }
                break;
        }
        // Runs for every click handled here, so the dialog closes whether or not a company was
        // reported.
        dismiss();
    }

    @Override
    public void onValueChange(NumberPickerView view, int oldVal, int newVal) {
        // newVal is the picker's index, which lines up with dataList because setData built the
        // displayed values in list order.
        curIndex = newVal;
    }

    private void init(){
        logisticCompanyView.setOnValueChangedListener(this);
    }

    public void setSelectLogisticCompany(OnSelectLogisticCompany listener){
        this.listener = listener;
    }

    public void setData(List<LogisticCompanyInfo> dataList, LogisticCompanyInfo companyInfo){
        this.dataList = dataList;
        if(dataList != null && !dataList.isEmpty()){
            // Reset so that the first company is preselected when no id matches. If several
            // entries share the id, the last one wins, because the loop keeps overwriting.
            curIndex = 0;
            List<String> displayValues = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if(companyInfo != null && !TextUtils.isEmpty(companyInfo.getId()) && companyInfo.getId().equals(dataList.get(i).getId())){
                    curIndex = i;
                }
                displayValues.add(dataList.get(i).getName());
            }
            logisticCompanyView.setDisplayedValues(displayValues.toArray(new String[displayValues.size()]));
            // For a list of four companies whose third entry matches, the range becomes 0 to 3 and
            // setValue then moves the picker to 2.
            logisticCompanyView.setMaxValue(displayValues.size()-1);
            logisticCompanyView.setValue(curIndex);
        }
    }
}
