/*
 * Lets the user build a list of specification entries and hand it back to the caller. It starts
 * from the list passed in under SPECIFICATION_LIST and appends one entry for each valid input from
 * the view. On save it checks that the list is non-empty and that every entry has details, then
 * returns the list as an OK result and finishes.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AttributeData;
import com.dortatec.hb.ui.vu.AddSpecificationVu;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 添加商品规格界面
 */
public class AddSpecificationActivity extends BasePresenterActivity<AddSpecificationVu> {
    /**
     * 商品规格列表
     */
    public static final String SPECIFICATION_LIST = "specificationList";
    /**
     * 商品规格列表
     */
    private ArrayList<AttributeData> dataList;

    @Override
    protected Class<AddSpecificationVu> getVuClass() {
        return AddSpecificationVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {
            case R.id.addSpecification:
                addSpecification();
                break;
            case R.id.save:
                saveSpecification();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化
     */
    private void init() {
        if (getIntent() != null) {
            // The list may be null when the caller passed none; addSpecification creates it on
            // first use.
            dataList = getIntent().getParcelableArrayListExtra(SPECIFICATION_LIST);
        }
        vu.setData(dataList);
    }

    /**
     * 添加商品规格
     */
    private void addSpecification() {
        // The view validates its input first; invalid input adds nothing.
        if (!vu.checkSpecification()) {
            return;
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Each new entry carries only the entered value. saveSpecification requires a non-empty
        // detail on every entry, and this method does not set one.
        AttributeData data = new AttributeData();
        data.setValue(vu.getSpecification());
        dataList.add(data);
        // The view gets the updated list, and its input is cleared for the next entry.
        vu.setData(dataList);
        vu.setSpecification("");
    }

    /**
     * 保存商品规格
     */
    private void saveSpecification() {
        if (dataList == null || dataList.isEmpty()) {
            showToast(R.string.need_specification_tips);
            return;
        }
        // The first entry without details stops the save with a message naming that entry's value.
        for (AttributeData data : dataList) {
            if (data.getDetail() == null || data.getDetail().isEmpty()) {
                showToast(String.format(Helper.getStr(R.string.need_specification_attribute_tips), data.getValue()));
                return;
            }
        }
        Intent intent = new Intent(this, AddGoodsActivity.class);
        // The key matches what AddGoodsActivity reads for REQUEST_ADD_SPECIFICATION_CODE, so this
        // full list replaces the caller's previous one.
        intent.putExtra(SPECIFICATION_LIST, dataList);
        setResult(RESULT_OK, intent);
        finish();
    }

}
